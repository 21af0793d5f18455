// Stand-in for the B4A runtime: a view, placed by its left, top, width and height.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;

    private ViewGroup.LayoutParams lp() {
        return getObject().getLayoutParams();
    }

    private BALayout.LayoutParams place() {
        return lp() instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) lp() : new BALayout.LayoutParams(0, 0, 0, 0);
    }

    private void relayout() {
        getObject().setLayoutParams(lp());
    }

    public int getLeft() {
        return place().left;
    }

    public void setLeft(int left) {
        place().left = left;
        relayout();
    }

    public int getTop() {
        return place().top;
    }

    public void setTop(int top) {
        place().top = top;
        relayout();
    }

    public int getWidth() {
        return lp().width;
    }

    public void setWidth(int width) {
        lp().width = width;
        relayout();
    }

    public int getHeight() {
        return lp().height;
    }

    public void setHeight(int height) {
        lp().height = height;
        relayout();
    }

    public void SetLayout(int left, int top, int width, int height) {
        place().left = left;
        place().top = top;
        lp().width = width;
        lp().height = height;
        relayout();
    }

    /**
     * The duration is ignored and the view jumps to its new place, where B4A animates the move.
     */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        SetLayout(left, top, width, height);
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Only showing fades in here; hiding is immediate, where B4A fades the view out too.
     */
    public void SetVisibleAnimated(int duration, boolean visible) {
        setVisible(visible);
        if (visible) {
            getObject().setAlpha(0);
            getObject().animate().alpha(1).setDuration(duration);
        }
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void RequestFocus() {
        getObject().requestFocus();
    }

    public void SendToBack() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        parent.removeView(getObject());
        parent.addView(getObject(), 0);
    }
}
