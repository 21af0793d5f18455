package ir.landalin.uptodate;

import android.app.Activity;

// The contact screen: it opens; what it shows is not part of these files.
public class contact extends Activity {
public static Class<?> getObject() {
return contact.class;
}
}
