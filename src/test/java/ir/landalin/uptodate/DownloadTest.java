/*
 * Tests the download panel of `mainact`: the activation and server checks it makes first,
 * downloading all sixteen archives from the server folder, stopping at the first archive that
 * fails, and skipping archives already in the app folder. Dialogs are answered through `answer`,
 * and completion is detected by the `doncom` file that appears when the download finishes.
 */
package ir.landalin.uptodate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class DownloadTest extends AppTest {
    /**
     * Dialog text expected both when the server cannot be reached and when an archive fails to
     * download.
     */
    static final String CHECK_INTERNET = "\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u0639\u062f\u0645 \u062d\u0644 \u0645\u0634\u06a9\u0644 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f";

    @Test
    public void checksActivationAndTheServerFirst() throws Exception {
        // With no licence, the panel only shows a toast; no dialog is involved.
        useLicence(false);
        mainact m = launch(mainact.class);
        m._panel3.getObject().performClick();
        assertEquals(ProcessTest.ACTIVATE_FIRST, toast());

        useLicence(true);
        // A null server url makes the first check fail with the `CHECK_INTERNET` dialog.
        mainact._serverurl = null;
        answered = null;
        answer(DialogInterface.BUTTON_POSITIVE);
        m._panel3.getObject().performClick();
        waitUntil(() -> answered != null);
        assertEquals(CHECK_INTERNET, answered.toString());

        useServer();
        // With the server back, the next dialog is answered with its neutral button, which starts
        // the internal storage settings screen.
        answer(DialogInterface.BUTTON_NEUTRAL);
        m._panel3.getObject().performClick();
        waitUntil(() -> answered != CHECK_INTERNET && answered.toString().startsWith("\u0644\u0637\u0641\u0627 \u0642\u0628\u0644"));
        assertEquals("android.settings.INTERNAL_STORAGE_SETTINGS", lastStarted().getAction());
    }

    @Test
    public void downloadsEachArchiveThenMarksTheDatabaseDone() throws Exception {
        // Archives are named 1.zip to 16.zip, and each one's content names its number, so a mix-up
        // shows in the comparison below.
        for (int i = 1; i <= 16; i++) {
            Files.write(new File(serverFolder, i + ".zip").toPath(), ("archive " + i).getBytes());
        }
        useLicence(true);
        mainact m = launch(mainact.class);
        answer(DialogInterface.BUTTON_POSITIVE);
        m._panel3.getObject().performClick();
                waitUntil(() -> new File(dir(), "doncom").exists());
        for (int i = 1; i <= 16; i++) {
            assertEquals("archive " + i, new String(Files.readAllBytes(new File(dir(), i + ".zip").toPath())));
        }
        assertEquals("\u062f\u0627\u0646\u0644\u0648\u062f \u067e\u0627\u06cc\u06af\u0627\u0647 \u062f\u0627\u062f\u0647 \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f", toast());
        // Once finished, the panel is disabled, its done label shows, the bar reads 100 and the
        // counter reads "16/16".
        assertFalse(m._panel3.getObject().isEnabled());
        assertTrue(m._label7db.getObject().isShown());
        assertEquals(100, m._progressbar1.getObject().getProgress());
        assertEquals("16/16", m._label7.getObject().getText().toString());
        assertEquals(80, m._panel3.getHeight());
    }

    @Test
    public void stopsAtAnArchiveThatFailsToDownload() throws Exception {
        // Removing 2.zip makes the second download fail. The first button answers the opening
        // dialog and the second answers the error.
        Files.write(new File(serverFolder, "1.zip").toPath(), "archive 1".getBytes());
        new File(serverFolder, "2.zip").delete();
        useLicence(true);
        mainact m = launch(mainact.class);
        answered = null;
        answer(DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_POSITIVE);
        m._panel3.getObject().performClick();
        waitUntil(() -> CHECK_INTERNET.equals(String.valueOf(answered)));
        assertEquals(CHECK_INTERNET, String.valueOf(answered));
        assertTrue(new File(dir(), "1.zip").exists());
        // The download stops at archive 2, so no later archive or `doncom` file appears, and the
        // panel is enabled again for a retry.
        assertFalse(new File(dir(), "2.zip").exists() || new File(dir(), "doncom").exists());
        assertTrue(m._panel3.getObject().isEnabled());
        assertEquals(80, m._panel3.getHeight());
    }

    @Test
    public void resumesAfterTheArchivesAlreadyOnDisk() throws Exception {
        // Archives 1 to 14 already exist locally with different content. Only 15 and 16 should be
        // fetched, and 14 should keep its local bytes.
        for (int i = 1; i <= 16; i++) {
            Files.write(new File(serverFolder, i + ".zip").toPath(), ("archive " + i).getBytes());
            if (i <= 14) {
                Files.write(new File(dir(), i + ".zip").toPath(), ("kept " + i).getBytes());
            }
        }
        useLicence(true);
        mainact m = launch(mainact.class);
        answer(DialogInterface.BUTTON_POSITIVE);
        m._panel3.getObject().performClick();
        waitUntil(() -> new File(dir(), "doncom").exists());
        assertEquals("kept 14", new String(Files.readAllBytes(new File(dir(), "14.zip").toPath())));
        assertEquals("archive 15", new String(Files.readAllBytes(new File(dir(), "15.zip").toPath())));
        assertEquals("archive 16", new String(Files.readAllBytes(new File(dir(), "16.zip").toPath())));
    }
}
