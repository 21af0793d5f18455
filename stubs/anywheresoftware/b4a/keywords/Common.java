// Stand-in for the B4A runtime's keywords: logging, toasts, dialogs, activities, waits and delayed calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.collections.List;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;

public class Common {
    public static final Object Null = null;
    public static final Colors Colors = new Colors();
    public static final DialogResponse DialogResponse = new DialogResponse();
    public static float Density = 1;
    private static ProgressDialog progressDialog;

    public static void Log(String text) {
        Log.i("B4A", text);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    private static Activity activityOf(BA ba) {
        BA shown = ba.activity != null ? ba : ba.getActivityBA();
        return shown == null ? null : shown.activity;
    }

    /** Starts an activity given by its class or by an Intent. */
    public static void StartActivity(BA ba, Object activity) {
        Intent intent = activity instanceof Intent ? (Intent) activity : new Intent(BA.applicationContext, (Class<?>) activity);
        Activity current = activityOf(ba);
        if (current != null) {
            current.startActivity(intent);
        } else {
            BA.applicationContext.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }

    public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
        Msgbox2(message, title, "OK", "", "", null, ba);
    }

    /** A modal dialog: returns DialogResponse.POSITIVE, CANCEL or NEGATIVE. */
    public static int Msgbox2(CharSequence message, CharSequence title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) {
        // The icon argument is never used in this stub, whereas B4A's Msgbox2 shows it in the
        // dialog.
        final int[] answer = {0};
        DialogInterface.OnClickListener listener = (d, which) -> answer[0] = which;
        Msgbox.showModal(Msgbox.builder(activityOf(ba), title, positive, cancel, negative, listener).setMessage(message)
                .create(), answer);
        return answer[0];
    }

    public static void ProgressDialogShow(BA ba, CharSequence text) {
        ProgressDialogShow2(ba, text, true);
    }

    public static void ProgressDialogShow2(BA ba, CharSequence text, boolean cancelable) {
        ProgressDialogHide();
        progressDialog = ProgressDialog.show(activityOf(ba), "", text, true, cancelable);
    }

    public static void ProgressDialogHide() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (RuntimeException e) {
                // its activity's window is gone already
            }
            progressDialog = null;
        }
    }

    /** The ResumableSub resumes when the event is raised with this sender (any sender when null). */
    public static void WaitFor(String event, BA ba, BA.ResumableSub rs, Object senderFilter) {
        ba.waitFor(event, rs, senderFilter);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
        BA.handler.postDelayed(() -> {
            try {
                rs.resume(ba, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }, milliseconds);
    }

    /** Raises the sub in the module given by its class, through that module's processBA, on the main thread. */
    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        // Unlike B4A, which starts the target activity or service when it is not running, this
        // stub never starts it: it only posts the sub to the class's static processBA, which must
        // already be set.
        callSubDelayed(component, sub, argument);
    }

    public static void CallSubDelayed3(BA ba, Object component, String sub, Object argument1, Object argument2) {
        callSubDelayed(component, sub, argument1, argument2);
    }

    private static void callSubDelayed(final Object component, final String sub, final Object... arguments) {
        BA.handler.post(() -> {
            try {
                BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
                target.raiseEvent2(arguments[0], true, sub, false, arguments);
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
    }

    public static List ArrayToList(Object[] array) {
        List list = new List();
        list.setObject(new ArrayList<Object>(Arrays.asList(array)));
        return list;
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        DecimalFormat format = new DecimalFormat();
        format.setGroupingUsed(false);
        format.setMinimumIntegerDigits(minimumIntegers);
        format.setMaximumFractionDigits(maximumFractions);
        return format.format(number);
    }

    public static int DipToCurrent(int dip) {
        return Math.round(dip * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getWidth() * percent / 100);
    }

    public static int PerYToCurrent(float percent, BA ba) {
        return Math.round(ba.vg.getHeight() * percent / 100);
    }
}
