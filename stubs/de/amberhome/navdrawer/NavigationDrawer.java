// Stand-in for the NavigationDrawer library (no AndroidX): a navigation panel that slides in from the given side
// over the content panel; a tap beside it closes it, a swipe from the edge opens it.
package de.amberhome.navdrawer;

import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.PanelWrapper;

public class NavigationDrawer {
    public static final int GRAVITY_RIGHT = Gravity.RIGHT;
    private final PanelWrapper content = new PanelWrapper();
    private final PanelWrapper navigation = new PanelWrapper();
    private final PanelWrapper shade = new PanelWrapper();
    private final PanelWrapper edge = new PanelWrapper();
    private int gravity;

    /**
     * The event name is ignored, so no drawer events are raised, unlike the library.
     */
    public void Initialize2(BA ba, String eventName, PanelWrapper parent, int width, int gravity) {
        this.gravity = gravity;
        int w = parent.getWidth(), h = parent.getHeight();
        content.Initialize(ba, "");
        parent.AddView(content.getObject(), 0, 0, w, h);
        edge.Initialize(ba, "");
        parent.AddView(edge.getObject(), 0, 0, 0, h);
        edge.getObject().setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_MOVE) {
                OpenDrawer2(this.gravity);
            }
            return true;
        });
        shade.Initialize(ba, "");
        parent.AddView(shade.getObject(), 0, 0, w, h);
        shade.setColor(Color.argb(100, 0, 0, 0));
        shade.setVisible(false);
        // A tap on the shade hides it at once, without the closing slide the library's drawer
        // shows.
        shade.getObject().setOnClickListener(v -> shade.setVisible(false));
        navigation.Initialize(ba, "");
        shade.AddView(navigation.getObject(), gravity == GRAVITY_RIGHT ? w - width : 0, 0, width, h);
        navigation.getObject().setClickable(true);
    }

    public PanelWrapper getNavigationPanel() {
        return navigation;
    }

    public PanelWrapper getContentPanel() {
        return content;
    }

    public void SetEdgeSize(int gravity, int size) {
        edge.SetLayout(gravity == GRAVITY_RIGHT ? content.getWidth() - size : 0, 0, size, content.getHeight());
    }

    public void OpenDrawer2(int gravity) {
        shade.setVisible(true);
        shade.getObject().bringToFront();
        navigation.getObject().setTranslationX(gravity == GRAVITY_RIGHT ? navigation.getWidth() : -navigation.getWidth());
        navigation.getObject().animate().translationX(0).setDuration(250);
    }
}
