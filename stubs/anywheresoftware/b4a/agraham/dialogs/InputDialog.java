// Stand-in for the Dialogs library: a dialog that shows a panel for a layout of the caller's.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.widget.FrameLayout;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.PanelWrapper;

public class InputDialog {
    /** Raises dialog_ready(panel) once shown and dialog_result(button) once answered, with the object ShowAsync returns as sender. */
    public static class CustomLayoutDialog {
        private AlertDialog dialog;
        private boolean answered;

        public Object ShowAsync(String title, String positive, String cancel, String negative, final BA ba, Bitmap icon,
                boolean cancelable) {
            BALayout panel = new BALayout(ba.context);
            panel.setLayoutParams(new FrameLayout.LayoutParams(Common.PerXToCurrent(80, ba), Common.DipToCurrent(180)));
            DialogInterface.OnClickListener listener = (d, which) -> CloseDialog(ba, which);
            dialog = Msgbox.builder(ba.activity, title, positive, cancel, negative, listener).setView(panel).show();
            PanelWrapper wrapper = new PanelWrapper();
            wrapper.setObject(panel);
            ba.raiseEventFromUI(this, "dialog_ready", wrapper);
            return this;
        }

        public void CloseDialog(BA ba, int result) {
            if (!answered) {
                answered = true;
                dialog.dismiss();
                ba.raiseEventFromUI(this, "dialog_result", result);
            }
        }
    }
}
