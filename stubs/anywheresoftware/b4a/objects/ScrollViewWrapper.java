// Stand-in for the B4A runtime: a vertical scroll view around one panel.
package anywheresoftware.b4a.objects;

import android.widget.ScrollView;

public class ScrollViewWrapper extends ViewWrapper<ScrollView> {
    public PanelWrapper getPanel() {
        PanelWrapper panel = new PanelWrapper();
        panel.setObject(getObject().getChildAt(0));
        return panel;
    }
}
