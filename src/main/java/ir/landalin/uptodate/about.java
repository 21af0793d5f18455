package ir.landalin.uptodate;

import android.app.Activity;

// The about screen: it opens; what it shows is not part of these files.
public class about extends Activity {
public static Class<?> getObject() {
return about.class;
}
}
