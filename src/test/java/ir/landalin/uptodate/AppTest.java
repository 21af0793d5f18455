/*
 * Shared base for the screen tests. It starts the local HTTP server once per run, runs `mainact`
 * once so the process globals exist, and points every screen's url fields at that server before
 * each test. The helpers launch activities and idle the main looper, poll the looper until a
 * condition holds, answer dialogs as they appear, and read the latest toast or started intent. A
 * daemon watchdog halts the JVM if one test runs past 90 seconds.
 */
package ir.landalin.uptodate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import com.sun.net.httpserver.HttpServer;

import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.VendorServer;

/** Starts the screens as Android would, answers their dialogs, and serves the vendor's stand-in server. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /**
     * Folder whose files the server serves; tests drop the archives and price here.
     */
    static java.io.File serverFolder;
    static String server;
    /**
     * Message of the last dialog that `answer` clicked; tests reset it to null before waiting on
     * it.
     */
    static CharSequence answered;
    /**
     * Volatile because the watchdog thread reads it while the test thread sets it; zero means no
     * test has started.
     */
    private static volatile long deadline;

    static {
        // Checks once a second. When a test passes its deadline, it writes every thread's stack to
        // `target/hung-test.txt` and calls `halt(3)`, which ends the JVM without running shutdown
        // hooks.
        Thread watchdog = new Thread(() -> {
            while (true) {
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    return;
                }
                if (deadline > 0 && System.currentTimeMillis() > deadline) {
                    StringBuilder dump = new StringBuilder("A test hung for 90 s: stopped.\n");
                    Thread.getAllStackTraces().forEach((t, trace) -> dump.append(t).append('\n')
                            .append(java.util.Arrays.toString(trace).replace(", ", "\n  ")).append('\n'));
                    try {
                        Files.write(java.nio.file.Paths.get("target", "hung-test.txt"), dump.toString().getBytes());
                    } catch (java.io.IOException e) {
                        // the halt below says enough
                    }
                    Runtime.getRuntime().halt(3);
                }
            }
        });
        // As a daemon, the watchdog does not keep the JVM alive after the tests end.
        watchdog.setDaemon(true);
        watchdog.start();
    }

    @Before
    public void startServer() throws Exception {
        deadline = System.currentTimeMillis() + 90_000;
        // The server is static, so it is created only for the first test. Port 0 lets the system
        // pick a free port, which is then read back into `server`.
        if (server == null) {
            serverFolder = Files.createTempDirectory("vendor").toFile();
            Files.write(new java.io.File(serverFolder, "price").toPath(), "120000".getBytes());
            HttpServer s = VendorServer.start(serverFolder, 0);
            server = "http://127.0.0.1:" + s.getAddress().getPort() + "/";
        }
        // Runs before `useServer`, so the process globals set up by the first launch cannot
        // overwrite the url fields set below.
        if (mainact.processBA == null) {
            launch(mainact.class); // the process globals run once, before a test sets its own fields
        }
        useServer();
    }

    static <T extends Activity> T launch(Class<T> cls) {
        return launch(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // One second of idle time lets the work that startup posted to the main looper run before
        // the activity is returned.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    /** Runs the main looper until the condition holds (background requests answer meanwhile). */
    static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // Gives up after 1000 rounds of about 10 ms, roughly ten seconds. It does not fail on
        // timeout, so the caller's assertion reports the problem, and a last `idle` delivers any
        // final posted call.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the next modal dialogs, one button each (DialogInterface.BUTTON_*), as each shows. */
    static void answer(final int... buttons) {
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            // This initializer runs when `answer` is called, so a dialog already showing at that
            // moment is never clicked. Only a newer one is.
            Dialog before = ShadowDialog.getLatestDialog();
            int tries, next;

            @Override
            public void run() {
                Dialog d = ShadowDialog.getLatestDialog();
                // Progress dialogs are skipped, and so are dialogs that have been dismissed. Each
                // new dialog takes the next button in order.
                if (d != before && d instanceof AlertDialog && !(d instanceof ProgressDialog) && d.isShowing()) {
                    answered = shadowOf((AlertDialog) d).getMessage();
                    before = d;
                    ((AlertDialog) d).getButton(buttons[next++]).performClick();
                }
                // Re-posts itself about every 5 ms until every button has been used or 2000 tries
                // have passed, about ten seconds.
                if (next < buttons.length && tries++ < 2000) {
                    try {
                        Thread.sleep(5);
                    } catch (InterruptedException e) {
                        throw new RuntimeException(e);
                    }
                    handler.post(this);
                }
            }
        });
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Drains the queue of started activities and returns the last one, or null when nothing was
     * started since the previous drain.
     */
    static Intent lastStarted() {
        Intent last = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            last = i;
        }
        return last;
    }

    static java.io.File dir() {
        return RuntimeEnvironment.getApplication().getFilesDir();
    }

    /** The test's own activation key, value and file name in every screen's fields; written, with its phone. */
    static void useLicence(boolean written) throws Exception {
        // Gives `mainact`, `active` and `reject` the same key, value and file name, so one file
        // written here counts as activation on every screen.
        mainact._activationkey = active._storekey = reject._licensekey = "licence";
        mainact._activationvalue = active._storevalue = reject._licensevalue = "granted";
        mainact._activationfilename = active._storefilename = reject._licensefilename = "licence.txt";
        java.io.File file = new java.io.File(dir(), "licence.txt");
        if (written) {
            Files.write(file.toPath(), "licence=granted\n".getBytes());
            Files.write(new java.io.File(dir(), "tellnumer").toPath(), "tellnum=09121234567\n".getBytes());
        } else {
            // Only the licence file is deleted; any `tellnumer` file from an earlier test stays.
            file.delete();
        }
    }

    /** Points the screens' hidden URL fields at the stand-in server. */
    static void useServer() {
        // `_serverurl` is also reset here, because some tests set it to null.
        mainact._serverurl = active._serverurl = active._codeurl = active._payurl = active._priceurl = reject._serverurl = server;
        mainact._downloadbaseurl = server;
        mainact._archiveextension = ".zip";
    }
}
