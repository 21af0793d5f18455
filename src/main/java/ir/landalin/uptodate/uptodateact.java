package ir.landalin.uptodate;

import android.app.Activity;

// The uptodateact screen: it opens; what it shows is not part of these files.
public class uptodateact extends Activity {
public static Class<?> getObject() {
return uptodateact.class;
}
}
