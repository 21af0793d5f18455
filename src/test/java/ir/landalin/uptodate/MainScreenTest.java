/*
 * Checks the main screen `mainact`. It starts with its panels enabled and the drawer closed. The
 * activation file and the `doncom` file turn the done labels on and the panels off. Views keep the
 * same objects across pause and resume. Back must be pressed twice to close. The drawer items
 * start their screens. Views are found by tag in the same way a tap would reach them.
 */
package ir.landalin.uptodate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainScreenTest extends AppTest {
    @Test
    public void opensWithThePanelsAndTheDrawer() throws Exception {
        // With no licence and no `doncom` file, both done labels stay hidden and the panels stay
        // usable.
        useLicence(false);
        mainact m = launch(mainact.class);
        assertTrue(m._panel2.getObject().isShown() && m._panel3.getObject().isShown() && m._panel4.getObject().isShown());
        assertTrue(m._panel2.getObject().isEnabled() && m._panel3.getObject().isEnabled());
        assertFalse(m._label5active.getObject().isShown() || m._label7db.getObject().isShown());
        // The drawer panel is sized to match its scroll view and is hidden until opened.
        assertEquals(m._panelrightmain.getWidth(), m._scrollview1right.getWidth());
        assertFalse(m._panelrightmain.getObject().isShown());
    }

    @Test
    public void showsActivationAndDownloadFromTheirFiles() throws Exception {
        // Each marker file controls its own panel: the licence disables activation, and `doncom`
        // disables downloading.
        useLicence(true);
        new File(dir(), "doncom").createNewFile();
        mainact m = launch(mainact.class);
        assertTrue(m._label5active.getObject().isShown() && m._label7db.getObject().isShown());
        assertFalse(m._panel2.getObject().isEnabled() || m._panel3.getObject().isEnabled());
    }

    @Test
    public void keepsItsViewsWhenResumed() {
        ActivityController<mainact> c = Robolectric.buildActivity(mainact.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View panel3 = c.get()._panel3.getObject();
        // Pause and resume must not rebuild the layout; the same panel object is expected
        // afterwards.
        c.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(panel3, c.get()._panel3.getObject());
    }

    @Test
    public void backShowsTheHintThenCloses() {
        mainact m = launch(mainact.class);
        // The first back press only shows the hint toast. The second comes well within two
        // seconds, so the screen finishes.
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0645\u062c\u062f\u062f\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f", toast());
        assertFalse(m.isFinishing());
        m.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(m.isFinishing());
    }

    @Test
    public void menuButtonOpensTheDrawer() {
        mainact m = launch(mainact.class);
        click(m, "panel1mainnn");
        assertTrue(m._panelrightmain.getObject().isShown());
    }

    @Test
    public void activateOpensTheActivationScreenOrSaysItIsDone() throws Exception {
        useLicence(false);
        mainact m = launch(mainact.class);
        // Without a licence, panel 2 opens `active`. With one, it shows a toast, and the null from
        // `lastStarted` confirms that nothing new was started after the earlier drain.
        m._panel2.getObject().performClick();
        assertEquals(active.class.getName(), lastStarted().getComponent().getClassName());
        useLicence(true);
        m._panel2.getObject().performClick();
        assertEquals("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a", toast());
        assertEquals(null, lastStarted());
    }

    @Test
    public void drawerItemsOpenTheirScreens() {
        mainact m = launch(mainact.class);
        // The drawer has to be opened first. Each click then starts one screen, and the last item
        // starts a VIEW intent for a fixed web address.
        click(m, "panel1mainnn");
        click(m, "panel3r");
        assertEquals(reject.class.getName(), lastStarted().getComponent().getClassName());
        click(m, "panel4r");
        assertEquals(contact.class.getName(), lastStarted().getComponent().getClassName());
        click(m, "panel5r");
        assertEquals(about.class.getName(), lastStarted().getComponent().getClassName());
        click(m, "panel6r");
        Intent web = lastStarted();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("http://vendor.example/?cat=2", web.getDataString());
    }

    /** Clicks the view of that name, as a user's tap would. */
    static void click(android.app.Activity a, String name) {
        // Relies on each view carrying its name as its tag.
        a.getWindow().getDecorView().findViewWithTag(name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
