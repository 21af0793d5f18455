/*
 * Tests the processing panel of `mainact`. It refuses until the app is activated and the download
 * is marked done. Then it unzips 1.zip to 16.zip in order into the app folder, deleting each
 * archive, and starts `uptodateact`. An archive that fails to unzip is kept, and no screen is
 * started.
 */
package ir.landalin.uptodate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class ProcessTest extends AppTest {
    /**
     * Toast text for "not activated yet"; `DownloadTest` uses the same value for its download
     * panel.
     */
    static final String ACTIVATE_FIRST = "\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f";

    @Test
    public void unzipsEachArchiveInOrderThenOpensTheDatabase() throws Exception {
                // The first click fails the activation check. The second passes it but fails
                // because the `doncom` file is missing.
                useLicence(false);
        mainact m = launch(mainact.class);
        m._panel4.getObject().performClick();
        assertEquals(ACTIVATE_FIRST, toast());
        useLicence(true);
        m._panel4.getObject().performClick();
        assertEquals("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u067e\u0627\u06cc\u06af\u0627\u0647 \u062f\u0627\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f", toast());

        new File(dir(), "doncom").createNewFile();
        // Each archive holds one entry, `db/partN.txt`, so each extracted file shows which archive
        // produced it.
        for (int i = 1; i <= 16; i++) {
            try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(new File(dir(), i + ".zip")))) {
                zip.putNextEntry(new ZipEntry("db/part" + i + ".txt"));
                zip.write(("part " + i).getBytes());
            }
        }
        m._panel4.getObject().performClick();
        // The counter reads "1/16" right after the click, so work on the first archive is shown
        // before anything finishes.
        assertEquals("1/16", m._label9.getObject().getText().toString());
        assertTrue(m._progressbar2.getObject().isShown());
        // `uptodateact` starts only after the last archive. By then every zip has been deleted and
        // its entry extracted under the files folder.
        waitUntil(() -> uptodateact.class.getName().equals(className(lastStarted())));
        for (int i = 1; i <= 16; i++) {
            assertFalse(new File(dir(), i + ".zip").exists());
            assertTrue(new File(dir(), "db/part" + i + ".txt").exists());
        }
        assertEquals("\u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0627\u06cc\u0627\u0646 \u06cc\u0627\u0641\u062a", toast());
        assertFalse(m._label9.getObject().isShown() || m._progressbar2.getObject().isShown());
        assertEquals(100, m._progressbar2.getObject().getProgress());
    }

    @Test
    public void keepsAnArchiveThatFailsToUnzip() throws Exception {
        useLicence(true);
        new File(dir(), "doncom").createNewFile();
        // The archive is cut to its first 50 bytes of a 1000-byte entry, so unzipping it fails.
        java.io.ByteArrayOutputStream archive = new java.io.ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(archive)) {
            zip.putNextEntry(new ZipEntry("db/part1.txt"));
            zip.write(new byte[1000]);
        }
        java.nio.file.Files.write(new File(dir(), "1.zip").toPath(), java.util.Arrays.copyOf(archive.toByteArray(), 50));
        mainact m = launch(mainact.class);
        m._panel4.getObject().performClick();
        // Nothing else in this test shows a toast, so the first non-null toast is the failure
        // result.
        waitUntil(() -> toast() != null);
        assertEquals("\u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f", toast());
        assertTrue(new File(dir(), "1.zip").exists());
        assertEquals(null, lastStarted());
    }

    static String className(android.content.Intent i) {
        return i == null ? null : i.getComponent().getClassName();
    }
}
