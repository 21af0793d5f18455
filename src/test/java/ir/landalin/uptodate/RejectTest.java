/*
 * Robolectric tests of the reject screen, each reaching it through open(), which walks from
 * mainact's drawer as a user would. The licence state is set with useLicence before a fresh
 * open(), and the tests then check the screen's first state, the revoke dialog's countdown and
 * phone check, the menu image and the link and share labels. showDialog clicks _button1 and idles
 * the main looper, so the dialog's content is in place before a test reads it.
 */
package ir.landalin.uptodate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class RejectTest extends AppTest {
    /** Opens the revoke screen as a user does: the main screen, its drawer, panel3r. */
    static reject open() {
        mainact m = launch(mainact.class);
        MainScreenTest.click(m, "panel1mainnn");
        MainScreenTest.click(m, "panel3r");
        // reject is launched with the Intent that the panel3r click started.
        return launch(reject.class, lastStarted());
    }

    static AlertDialog showDialog(reject r) {
        r._button1.getObject().performClick();
        // Runs what the click posted to the main looper before the latest dialog and its views are
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void opensWithTheLicenceState() throws Exception {
        useLicence(true);
        reject r = open();
        assertTrue(r._button1.getObject().isEnabled());
        // The multiplier is a float, so it is compared within 0.001.
        assertEquals(1.2f, r._label2.getObject().getLineSpacingMultiplier(), 0.001);
        // The image is a fifth of the panel's width.
        assertEquals(r._panel1.getWidth() / 5, r._imageview1.getWidth());
        useLicence(false);
        // A fresh screen is opened after the licence is cleared, and its button is then disabled.
        assertFalse(open()._button1.getObject().isEnabled());
    }

    @Test
    public void revokesOnlyWithTheStoredPhone() throws Exception {
        useLicence(false);
        open();
        // The sub is called directly because the button is disabled here, and the layout's click
        // listener ignores disabled views.
        reject._button1_click();
        assertEquals("\u0644\u0627\u06cc\u0633\u0646\u0633\u06cc \u0628\u0631\u0627\u06cc \u062c\u062f\u0627\u0633\u0627\u0632\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f", toast());

        useLicence(true);
        // An empty doncom file is created so that the successful revoke below can be shown to
        // delete it.
        new File(dir(), "doncom").createNewFile();
        reject r = open();
        AlertDialog d = showDialog(r);
        assertEquals("15", r._lblseconds.getText());
        // The countdown starts at 15, so 16 seconds on the main looper run it out: the dialog
        // closes itself and the label reads 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        assertFalse(d.isShowing());
        assertEquals("0", r._lblseconds.getText());

        d = showDialog(r);
        // A number other than the one accepted below brings the error toast and no revoke.
        r._edittext1cd.setText("09350000000");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a", toast());

        d = showDialog(r);
        r._edittext1cd.setText("09121234567");
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The successful revoke ends by starting mainact, and waitUntil keeps checking until that
        // start is seen.
        waitUntil(() -> ActiveTest.lastStartedIs(mainact.class));
        assertFalse(new File(dir(), "licence.txt").exists() || new File(dir(), "doncom").exists());
        assertEquals("\u062c\u062f\u0627\u0633\u0627\u0632\u06cc \u0644\u0627\u06cc\u0633\u0646\u0633 \u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f", toast());
    }

    @Test
    public void menuImageOpensTheDrawer() {
        reject r = open();
        MainScreenTest.click(r, "imagetopmenu");
        assertTrue(r._panelrightmain.getObject().isShown());
    }

    @Test
    public void linksOpenTheirPagesAndShare() {
        reject r = open();
        String[][] links = {{"label3", "https://t.me/examplesupport"}, {"label10", "https://t.me/examplesupport"},
                {"label4", "https://t.me/examplechannel"}, {"label6", "https://t.me/examplechannel"},
                {"label5", "https://instagram.com/_u/exampleaccount"}, {"label8", "https://instagram.com/_u/exampleaccount"}};
        // Each pair of labels must open the same page with ACTION_VIEW.
        for (String[] link : links) {
            MainScreenTest.click(r, link[0]);
            Intent i = lastStarted();
            assertEquals(Intent.ACTION_VIEW, i.getAction());
            assertEquals(link[1], i.getDataString());
        }
        // Both share labels send plain text that contains the app's link.
        for (String share : new String[] {"label7", "label9"}) {
            MainScreenTest.click(r, share);
            Intent i = lastStarted();
            assertEquals(Intent.ACTION_SEND, i.getAction());
            assertEquals("text/plain", i.getType());
            assertTrue(i.getStringExtra(Intent.EXTRA_TEXT).contains("http://app.example"));
        }
    }
}
