// Stand-in for the B4A runtime's modal dialogs: a dialog waits for its answer while the main looper's messages go on.
package anywheresoftware.b4a;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import anywheresoftware.b4a.keywords.constants.DialogResponse;

import java.lang.reflect.Method;

public class Msgbox {
    public static boolean isDismissing;
    private static Dialog shown;
    private static int[] pending;

    /** A dialog that can't be cancelled, with its buttons: positive always ("OK" where its text is empty), cancel and
     *  negative only where they have text. */
    public static AlertDialog.Builder builder(Activity activity, CharSequence title, String positive, String cancel,
            String negative, DialogInterface.OnClickListener listener) {
        AlertDialog.Builder b = new AlertDialog.Builder(activity).setTitle(title).setCancelable(false)
                .setPositiveButton(positive.length() == 0 ? "OK" : positive, listener);
        if (cancel.length() > 0) {
            b.setNeutralButton(cancel, listener);
        }
        if (negative.length() > 0) {
            b.setNegativeButton(negative, listener);
        }
        return b;
    }

    /** Shows the dialog and dispatches the main looper's messages until answer[0] is set. */
    public static void showModal(Dialog dialog, int[] answer) {
        shown = dialog;
        pending = answer;
        dialog.show();
        try {
            MessageQueue queue = Looper.myQueue();
            Method next = MessageQueue.class.getDeclaredMethod("next");
            next.setAccessible(true);
            while (answer[0] == 0) {
                Message msg = (Message) next.invoke(queue);
                if (msg == null) {
                    break;
                }
                msg.getTarget().dispatchMessage(msg);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        } finally {
            shown = null;
        }
    }

    public static void dismiss(boolean closing) {
        if (shown != null) {
            pending[0] = DialogResponse.CANCEL;
            shown.dismiss();
        }
    }
}
