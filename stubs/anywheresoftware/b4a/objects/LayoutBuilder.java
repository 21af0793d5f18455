// Stand-in for the B4A runtime's layout loader. The designer's format is not rebuilt: a layout is the asset
// "<name in lower case>.bal", a text file with one view a line:
//   Type | name | parent (- for the panel it is loaded into) | left | top | width | height | key=value | ...
// Sizes are dips, "N%x" / "N%y" of the panel's width / height, or sums and differences of those ("100%x-60").
// Keys: text, hint, color (background), textcolor, textsize, gravity (center, right), visible.
// Each view, tagged with its name, is put into the activity's field _<name> and raises <name>_click, _checkedchange
// and _touch while enabled.
package anywheresoftware.b4a.objects;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class LayoutBuilder {
    public static void loadLayout(String layout, BA ba, ViewGroup root) throws Exception {
        HashMap<String, ViewGroup> panels = new HashMap<>();
        panels.put("-", root);
        // Percent sizes come from the width and height in the root's layout params, not from its
        // measured size, so params of MATCH_PARENT (-1) would make every %x size negative.
        int width = root.getLayoutParams().width, height = root.getLayoutParams().height;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                ba.context.getAssets().open(layout.toLowerCase(BA.cul) + ".bal"), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null; ) {
                // Blank lines and lines starting with # are skipped, so a layout file can carry
                // notes of its own.
                if (line.trim().isEmpty() || line.startsWith("#")) {
                    continue;
                }
                String[] f = line.split("\\|");
                for (int i = 0; i < f.length; i++) {
                    f[i] = f[i].trim();
                }
                View v = create(f[0], ba);
                String name = f[1].toLowerCase(BA.cul);
                v.setTag(name);
                int w = size(f[5], width, height), h = size(f[6], width, height);
                // The inner BALayout is child 0 of the scroll view, which is the panel
                // ScrollViewWrapper.getPanel hands back, and it gets the scroll view's own width
                // and height.
                if (v instanceof ScrollView) {
                    BALayout inner = new BALayout(ba.context);
                    ((ScrollView) v).addView(inner, new FrameLayout.LayoutParams(w, h));
                }
                for (int i = 7; i < f.length; i++) {
                    set(v, f[i].substring(0, f[i].indexOf('=')), f[i].substring(f[i].indexOf('=') + 1));
                }
                // The parent is looked up by its lower-case name among panels added on earlier
                // lines, so a panel must come before its children; a name not yet seen gives null
                // and the addView call throws.
                panels.get(f[2].toLowerCase(BA.cul)).addView(v,
                        new BALayout.LayoutParams(size(f[3], width, height), size(f[4], width, height), w, h));
                if (v instanceof BALayout) {
                    panels.put(name, (ViewGroup) v);
                }
                bind(v, name, ba);
            }
        }
    }

    private static View create(String type, BA ba) {
        switch (type) {
            case "Panel": return new BALayout(ba.context);
            case "Label": return new TextView(ba.context);
            case "Button": return new Button(ba.context);
            case "EditText": return new EditText(ba.context);
            case "CheckBox": return new CheckBox(ba.context);
            case "ImageView": return new ImageView(ba.context);
            case "ScrollView": return new ScrollView(ba.context);
            case "ProgressBar": return new ProgressBar(ba.context, null, android.R.attr.progressBarStyleHorizontal);
            default: throw new IllegalArgumentException("unknown view type " + type);
        }
    }

    private static int size(String value, int width, int height) {
        int total = 0;
        // Each minus becomes "+-" so that one split on plus keeps the signs: "100%x-60" gives
        // "100%x" and "-60", which on a root 720 wide is 720 plus DipToCurrent(-60).
        for (String term : value.replace("-", "+-").split("\\+")) {
            if (term.endsWith("%x")) {
                total += Math.round(width * Float.parseFloat(term.substring(0, term.length() - 2)) / 100);
            } else if (term.endsWith("%y")) {
                total += Math.round(height * Float.parseFloat(term.substring(0, term.length() - 2)) / 100);
            } else if (!term.isEmpty()) {
                total += Common.DipToCurrent(Integer.parseInt(term));
            }
        }
        return total;
    }

    private static void set(View v, String key, String value) {
        switch (key) {
            case "text": ((TextView) v).setText(value); break;
            case "color": v.setBackgroundColor(Color.parseColor(value)); break;
            case "hint": ((TextView) v).setHint(value); break;
            case "textcolor": ((TextView) v).setTextColor(Color.parseColor(value)); break;
            case "textsize": ((TextView) v).setTextSize(Float.parseFloat(value)); break;
            case "gravity": ((TextView) v).setGravity(value.equals("center") ? Gravity.CENTER
                    : Gravity.RIGHT | Gravity.CENTER_VERTICAL); break;
            case "visible": v.setVisibility(Boolean.parseBoolean(value) ? View.VISIBLE : View.GONE); break;
            default: throw new IllegalArgumentException("unknown layout key " + key);
        }
    }

    @SuppressWarnings("unchecked")
    private static void bind(View v, final String name, final BA ba) throws Exception {
        try {
            Field field = ba.activity.getClass().getField("_" + name);
            AbsObjectWrapper<View> wrapper = (AbsObjectWrapper<View>) field.getType().getDeclaredConstructor().newInstance();
            wrapper.setObject(v);
            field.set(ba.activity, wrapper);
        } catch (NoSuchFieldException e) {
            // a view that the code only handles events of
        }
        if (ba.subExists(name + "_click")) {
            v.setOnClickListener(x -> {
                if (x.isEnabled()) {
                    ba.raiseEvent(x, name + "_click");
                }
            });
        }
        if (v instanceof CheckBox && ba.subExists(name + "_checkedchange")) {
            ((CheckBox) v).setOnCheckedChangeListener((b, checked) -> ba.raiseEvent(b, name + "_checkedchange", checked));
        }
        if (ba.subExists(name + "_touch")) {
            v.setOnTouchListener((x, e) -> x.isEnabled() && ba.raiseEvent(x, name + "_touch", e.getAction(), e.getX(), e.getY()) != null);
        }
    }
}
