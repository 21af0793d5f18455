// Stand-in for the B4A runtime: a view that shows text.
package anywheresoftware.b4a.objects;

import android.graphics.Typeface;
import android.util.TypedValue;
import android.widget.TextView;

public class TextViewWrapper<T extends TextView> extends ViewWrapper<T> {
    public String getText() {
        return getObject().getText().toString();
    }

    public void setText(CharSequence text) {
        getObject().setText(text);
    }

    public void setTypeface(Typeface typeface) {
        getObject().setTypeface(typeface);
    }

    /**
     * Ignores the duration and resizes at once, where B4A animates.
     */
    public void SetTextSizeAnimated(int duration, float size) {
        getObject().setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }
}
