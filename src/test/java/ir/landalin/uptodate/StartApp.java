/*
 * Launches mainact, optionally against a server named by a system property, and prints its view
 * tree depth first. Named views are indented one step deeper than the named view that holds them.
 */
package ir.landalin.uptodate;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;

/** The start: launches the main screen as Android would and prints each of its views: name, text, visible, enabled. */
public class StartApp extends AppTest {
    @Test
    public void start() {
        // With -Dserver set, the inherited server field takes that value before useServer()
        // switches the app to it.
        if (System.getProperty("server") != null) {
            server = System.getProperty("server");
            useServer();
        }
        mainact screen = launch(mainact.class);
        System.out.println("mainact shows:");
        print(screen.getWindow().getDecorView(), "");
    }

    private static void print(View v, String indent) {
        // Only views tagged with a String, the names the layout loader gives, are printed and
        // deepen the indent; other containers are walked through at the same indent.
        if (v.getTag() instanceof String) {
            System.out.println(indent + v.getTag() + (v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "")
                    + (v.isShown() ? " visible" : " hidden") + (v.isEnabled() ? " enabled" : " disabled"));
            indent += "  ";
        }
        // The ViewGroup check in the condition stops the loop at once for views that have no
        // children.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            print(((ViewGroup) v).getChildAt(i), indent);
        }
    }
}
