// Stand-in for the B4A runtime's File: files in the app's own folder. A null, empty or folder name names no file.
package anywheresoftware.b4a.objects.streams;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.Map;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

public class File {
    public static class InputStreamWrapper extends AbsObjectWrapper<InputStream> {
    }

    public static class OutputStreamWrapper extends AbsObjectWrapper<OutputStream> {
        public void Close() throws IOException {
            getObject().close();
        }
    }

    public static String getDirInternal() {
        return BA.applicationContext.getFilesDir().toString();
    }

    private static java.io.File file(String dir, String name) {
        return name == null || name.isEmpty() ? null : new java.io.File(dir, name);
    }

    /**
     * A folder gives false here, where B4A's File.Exists gives true for any existing path, folders
     * included.
     */
    public static boolean Exists(String dir, String name) {
        java.io.File f = file(dir, name);
        return f != null && f.isFile();
    }

    public static boolean Delete(String dir, String name) {
        return Exists(dir, name) && file(dir, name).delete();
    }

    public static OutputStreamWrapper OpenOutput(String dir, String name, boolean append) throws IOException {
        OutputStreamWrapper out = new OutputStreamWrapper();
        out.setObject(new FileOutputStream(file(dir, name), append));
        return out;
    }

    public static InputStreamWrapper OpenInput(String dir, String name) throws IOException {
        InputStreamWrapper in = new InputStreamWrapper();
        in.setObject(new FileInputStream(file(dir, name)));
        return in;
    }

    public static void Copy2(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        in.close();
    }

    public static String ReadString(String dir, String name) throws IOException {
        return new String(java.nio.file.Files.readAllBytes(file(dir, name).toPath()), StandardCharsets.UTF_8);
    }

    public static void WriteString(String dir, String name, String text) throws IOException {
        java.io.File f = file(dir, name);
        // A null, empty or folder name writes nothing and raises no error here, where B4A fails on
        // such a name.
        if (f != null && !f.isDirectory()) {
            try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
                w.write(text);
            }
        }
    }

    /** Keeps the map in a plain key=value file. */
    public static void WriteMap(String dir, String name, Map map) throws IOException {
        java.io.File f = file(dir, name);
        // As in WriteString, a name that names no file is skipped silently instead of failing as
        // in B4A.
        if (f != null && !f.isDirectory()) {
            try (Writer w = new OutputStreamWriter(new FileOutputStream(f), StandardCharsets.UTF_8)) {
                Properties p = new Properties();
                for (java.util.Map.Entry<Object, Object> e : map.getObject().entrySet()) {
                    p.setProperty(String.valueOf(e.getKey()), String.valueOf(e.getValue()));
                }
                p.store(w, null);
            }
        }
    }

    public static Map ReadMap(String dir, String name) throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(file(dir, name))) {
            p.load(new java.io.InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map map = new Map();
        map.Initialize();
        for (String key : p.stringPropertyNames()) {
            map.Put(key, p.getProperty(key));
        }
        return map;
    }
}
