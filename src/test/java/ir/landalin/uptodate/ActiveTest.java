/*
 * Drives the activation screen `active` against the local test server: price display, the code or
 * email-and-phone form, the help dialog, the payment screen and the device id. Each test launches
 * the screen, queues dialog answers with `answer` before the click that raises them, and then
 * checks toasts, dialog text, files in the app folder or the last started intent.
 */
package ir.landalin.uptodate;

import static android.content.DialogInterface.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class ActiveTest extends AppTest {
    @Test
    public void showsThePriceOrTheServerError() throws Exception {
        // `AppTest` serves a price file that holds "120000", so the label shows that text once the
        // background price request returns.
        active a = launch(active.class);
        waitUntil(() -> a._label4.getText().equals("120000"));
        assertEquals("120000", a._label4.getText());

        // Points the price request at a local port that is expected to refuse the connection. The
        // error dialog is answered as it shows, and its text is checked by its start.
        active._priceurl = "http://127.0.0.1:1/";
        answered = null;
        answer(BUTTON_POSITIVE);
        launch(active.class);
        waitUntil(() -> answered != null);
        assertTrue(answered.toString().startsWith("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637"));
    }

    @Test
    public void checkboxSwitchesBetweenCodeAndEmailWithPhone() {
        active a = launch(active.class);
        a._checkbox1.getObject().setChecked(true);
        assertTrue(a._edittextcode.getObject().isShown());
        assertFalse(a._edittextemail.getObject().isShown() || a._edittexttell.getObject().isShown());
        a._checkbox1.getObject().setChecked(false);
        assertFalse(a._edittextcode.getObject().isShown());
        assertTrue(a._edittextemail.getObject().isShown() && a._edittexttell.getObject().isShown());
    }

    @Test
    public void codeIsCheckedWithTheServerAfterTheTerms() throws Exception {
        // With the checkbox on, only the code field is used.
        active a = launch(active.class);
        a._checkbox1.getObject().setChecked(true);
        // No `waitUntil` follows this click, so a two-character code is rejected by a toast
        // without waiting for any request.
        a._edittextcode.setText("12");
        answer(BUTTON_POSITIVE);
        a._button1.getObject().performClick();
        assertEquals("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a", toast());

        // A five-character code reaches the server, which refuses it. The phone file is still
        // written, but no licence file is.
        a._edittextcode.setText("12345");
        answer(BUTTON_POSITIVE);
        a._button1.getObject().performClick();
        waitUntil(() -> a._label4qw.getObject().isShown());
        assertEquals("\u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a", toast());
        assertTrue(new File(dir(), "tellnumer").exists());
        assertFalse(new File(dir(), "licence.txt").exists());
    }

    @Test
    public void phoneIsSentWithTheDeviceIdThenPaymentOpens() throws Exception {
        active a = launch(active.class);
        // A phone of four digits fails the screen's own check with a dialog. After the full
        // eleven-digit phone is entered, the pay screen starts, and its data carries the phone and
        // `_getdeviceid()`.
        a._edittextemail.setText("a@b.ir");
        a._edittexttell.setText("0912");
        answered = null;
        answer(BUTTON_POSITIVE, BUTTON_POSITIVE);
        a._button1.getObject().performClick();
        assertEquals("\u0628\u0631\u0627\u06cc \u0627\u0645\u06a9\u0627\u0646 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0628\u0647\u062a\u0631 \u062e\u0631\u06cc\u062f \u0628\u0627\u06cc\u062f \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f", answered.toString());

        a._edittexttell.setText("09121234567");
        answer(BUTTON_POSITIVE);
        a._button1.getObject().performClick();
        waitUntil(() -> lastStartedIs(pay.class));
        assertTrue(active._paydata.contains("&tell=09121234567&udid=" + active._getdeviceid() + "&device="));
    }

    @Test
    public void helpLinkShowsTheHelp() {
        active a = launch(active.class);
        answer(BUTTON_POSITIVE);
        a._label3.getObject().performClick();
        assertTrue(answered.toString().startsWith("\u062f\u0631 \u0635\u0648\u0631\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642"));
    }

    @Test
    public void closedPaymentScreenAsksTheVerdict() throws Exception {
        launch(active.class);
        // `pay` loads `active._paydata` and, on closing, reads the phone from `tellnumer`, so both
        // are set before the pay screen is built.
        active._paydata = server + "pay?tell=09121234567";
        Files.write(new File(dir(), "tellnumer").toPath(), "tellnum=09121234567".getBytes());
        ActivityController<pay> page = Robolectric.buildActivity(pay.class).setup();
        WebView web = (WebView) ((ViewGroup) page.get().findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(active._paydata, shadowOf(web).getLastLoadedUrl());
        // `finish` has to come before `pause`: `pay.onPause` asks for the verdict only when
        // `isFinishing()` is true. The server's answer then ends in the toast that is waited for.
        page.get().finish();
        page.pause();
        waitUntil(() -> "\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0646\u0628\u0648\u062f\u0647 \u0627\u0633\u062a \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f".equals(toast()));
    }

    @Test
    public void closesOnRequestAndNamesTheDevice() throws Exception {
        active a = launch(active.class);
        active._closeactivity();
        assertTrue(a.isFinishing());
        Context c = RuntimeEnvironment.getApplication();
        // The `ANDROID_ID` setting is used when it is set. When it is empty, the telephony device
        // id is returned.
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2");
        assertEquals("a1b2", active._getdeviceid());
        Settings.Secure.putString(c.getContentResolver(), Settings.Secure.ANDROID_ID, "");
        shadowOf((TelephonyManager) c.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("356938035643809");
        assertEquals("356938035643809", active._getdeviceid());
    }

    /**
     * `lastStarted` drains the started-activity queue, so a second call with no new start in
     * between returns false.
     */
    static boolean lastStartedIs(Class<?> cls) {
        Intent i = lastStarted();
        return i != null && cls.getName().equals(i.getComponent().getClassName());
    }
}
