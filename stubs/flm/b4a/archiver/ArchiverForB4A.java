// Stand-in for the Archiver library: unzips with java.util.zip on a background thread, then raises
// <event>_unzipdone(success, number of files) on the main thread.
package flm.b4a.archiver;

import anywheresoftware.b4a.BA;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ArchiverForB4A {
    public void AsyncUnZip(final BA ba, final String dir, final String file, final String destDir, final String eventName) {
        new Thread(() -> {
            int files = 0;
            boolean success = true;
            try (ZipInputStream zip = new ZipInputStream(new FileInputStream(new File(dir, file)))) {
                for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                    File out = new File(destDir, e.getName());
                    if (e.isDirectory()) {
                        out.mkdirs();
                        continue;
                    }
                    out.getParentFile().mkdirs();
                    try (OutputStream o = new FileOutputStream(out)) {
                        zip.transferTo(o);
                    }
                    files++;
                }
            } catch (Exception e) {
                success = false;
            }
            ba.raiseEventFromDifferentThread(this, null, 0, eventName + "_unzipdone", false, new Object[] {success, files});
        }).start();
    }
}
