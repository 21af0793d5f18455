/*
 * Runs the screen where a user gives up a stored license. It shows a right-side navigation drawer
 * over a scrolling layout. If the stored license matches, its button opens a timed dialog that
 * asks for a phone number, then posts that number with a device id to a server. After a successful
 * reply it deletes the license file and seven stored files, then starts mainact. Android lifecycle
 * callbacks are passed to the runtime in processBA, which raises events such as activity_create
 * that reach the matching underscore-prefixed static methods, and those methods reach every view
 * through mostCurrent. Startup runs onCreate, then WaitForLayout polls until the layout has a
 * size, then afterFirstLayout raises globals, activity_create and activity_resume in that order.
 */
package ir.landalin.uptodate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.dialogs.InputDialog;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SlidingMenuWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import de.amberhome.navdrawer.NavigationDrawer;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class reject extends Activity implements B4AActivity {
    /**
     * Reset to false in each onCreate and set true by WaitForLayout once the layout has a nonzero
     * width, so afterFirstLayout() runs at most once per created instance.
     */
    static boolean afterFirstLayout;
    public static final boolean fullScreen = true;
    public static final boolean includeTitle = false;
    /**
     * Set in onCreate and onResume and cleared in onPause. The static subs and the helper
     * Runnables read all views through it, so they have no instance to act on while it is null.
     */
    public static reject mostCurrent;
    /**
     * Set by onPause when the activity pauses without finishing. The next onCreate finishes that
     * older instance if it is a different object, and onDestroy clears the field.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Built in the first onCreate of the process and reused by every later instance. Every event,
     * hook and WaitFor in this class goes through it.
     */
    public static BA processBA;
    /**
     * True only for the first activity_create in the process. It is passed to that event as the
     * first-time flag and cleared right after.
     */
    static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
    public static JavaObject _javahelper = null;
    /**
     * Left uninitialized until ResumableSub_Button1_Click resets it and fills it with the seven
     * _storedfilename values just before its delete loop.
     */
    public static List _downloadedfilenames = null;
    public static String _storedfilename0 = "";
    public static String _storedfilename1 = "";
    public static String _storedfilename2 = "";
    public static String _storedfilename3 = "";
    public static String _storedfilename4 = "";
    public static String _storedfilename5 = "";
    public static String _storedfilename6 = "";
    /**
     * These four strings are assigned in _process_globals. _serverurl is the post target. The key
     * and value decide whether button1 is enabled, and _licensefilename names the file whose
     * existence gates both map reads and which is deleted after a successful post.
     */
    public static String _serverurl = "";
    public static String _licensekey = "";
    public static String _licensevalue = "";
    public static String _licensefilename = "";
    ActivityWrapper _activity;
    BA activityBA;
    BALayout layout;
    ArrayList<B4AMenuItem> menuItems;
    /**
     * Cache the subExists lookups so each is done once per instance; null means not yet checked.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    public Common __c = null;
    public CanvasWrapper.BitmapWrapper _bitmap = null;
    public SlidingMenuWrapper _slidingmenu = null;
    public TypefaceWrapper _boldtypeface = null;
    public TypefaceWrapper _regulartypeface = null;
    public ImageViewWrapper _imagetopmenu = null;
    public ButtonWrapper _menubutton = null;
    public LabelWrapper _titlelabel = null;
    public LabelWrapper _captionlabel = null;
    public ScrollViewWrapper _scrollview1right = null;
    public PanelWrapper _panel1r = null;
    public PanelWrapper _panelrightmain = null;
    public LabelWrapper _label1r = null;
    public LabelWrapper _label2r = null;
    public LabelWrapper _label3r = null;
    public LabelWrapper _label4r = null;
    public LabelWrapper _label5r = null;
    public LabelWrapper _label6r = null;
    public LabelWrapper _label7r = null;
    public LabelWrapper _label8r = null;
    public PanelWrapper _panelmain = null;
    public PanelWrapper _panelc = null;
    public NavigationDrawer _navigationdrawer = null;
    public PanelWrapper _navigationcontentpanel = null;
    public PanelWrapper _panel7r = null;
    public PanelWrapper _panel6r = null;
    public PanelWrapper _panel1 = null;
    public ImageViewWrapper _imageview1 = null;
    public LabelWrapper _label1 = null;
    public LabelWrapper _label2 = null;
    public LabelWrapper _label4 = null;
    public LabelWrapper _label5 = null;
    public LabelWrapper _label7 = null;
    public LabelWrapper _label3 = null;
    public LabelWrapper _label6 = null;
    public LabelWrapper _label8 = null;
    public LabelWrapper _label9 = null;
    public LabelWrapper _label10 = null;
    public ButtonWrapper _button1 = null;
    /**
     * Both start empty, are initialized in _activity_create, and are replaced by maps read from
     * internal storage when the license file exists. When they stay empty, GetDefault falls back
     * to its default value.
     */
    public Map _licensemap = null;
    public Map _tellnumbermap = null;
    public LabelWrapper _lblseconds = null;
    public LabelWrapper _label1cd = null;
    public EditTextWrapper _edittext1cd = null;
    public ScrollViewWrapper _scrollview1 = null;
    public main _main = null;
    public splash _splash = null;
    public mainact _mainact = null;
    public uptodateact _uptodateact = null;
    public active _active = null;
    public pay _pay = null;
    public httputils2service _httputils2service = null;
    public starter _starter = null;
    public activation _activation = null;
    public downloadservice _downloadservice = null;
    public contact _contact = null;
    public about _about = null;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        mostCurrent = this;
        // The first instance in the process builds processBA and loads the event subs. Later
        // instances instead finish a different paused predecessor, so only one reject instance
        // stays alive.
        if (processBA == null) {
            processBA = new BA(getApplicationContext(), null, null, "ir.landalin.uptodate", "ir.landalin.uptodate.reject");
            processBA.loadHtSubs(getClass());
            BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
        } else if (previousOne != null) {
            Activity activity = previousOne.get();
            if (activity != null && activity != this) {
                BA.LogInfo("Killing previous instance (reject).");
                activity.finish();
            }
        }
        // Events are treated as paused until afterFirstLayout has built the activity context and
        // raised resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView a few lines down, or Android throws. This
        // line and the next give a full-screen window with no title.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Drops the old activity's context reference so nothing uses it before afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
        this.layout = new BALayout(this);
        setContentView(this.layout);
        afterFirstLayout = false;
        WaitForLayout waitForLayout = new WaitForLayout();
        // The first 5 ms poll is posted here only when startFromActivity returns true; otherwise
        // waitForLayout has only been handed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, waitForLayout, false)) {
            BA.handler.postDelayed(waitForLayout, 5L);
        }
    }

    private void afterFirstLayout() {
        // Does nothing if another instance became current while this one waited for its layout.
        if (this == mostCurrent) {
            activityBA = new BA(this, layout, processBA, "ir.landalin.uptodate", "ir.landalin.uptodate.reject");
            processBA.sharedProcessBA.activityBA = new WeakReference<>(activityBA);
            // Restarts view id numbering for the views this activity creates.
            ViewWrapper.lastId = 0;
            _activity = new ActivityWrapper(activityBA, "activity");
            Msgbox.isDismissing = false;
            if (BA.isShellModeRuntimeCheck(processBA)) {
                if (isFirst) {
                    processBA.raiseEvent2(null, true, "SHELL", false);
                }
                processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.uptodate.reject", processBA, activityBA,
                        _activity, Common.Density, mostCurrent);
                _activity.reinitializeForShell(activityBA, "activity");
            }
            // Order matters: main's process globals first, then this screen's globals, which
            // create the wrappers, then activity_create, which uses those wrappers.
            initializeProcessGlobals();
            initializeGlobals();
            BA.LogInfo("** Activity (reject) Create, isFirst = " + isFirst + " **");
            processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
            isFirst = false;
            // The resume event is raised only if this is still the current instance after create.
            if (this == mostCurrent) {
                processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (reject) Resume **");
                processBA.raiseEvent(null, "activity_resume");
                // On API 11 and later the options menu is rebuilt through reflection, so items
                // added during create appear.
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        Activity.class.getMethod("invalidateOptionsMenu").invoke(this, (Object[]) null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void addMenuItem(B4AMenuItem item) {
        // Created lazily; onCreateOptionsMenu turns the collected items into real menu entries.
        if (menuItems == null) {
            menuItems = new ArrayList<>();
        }
        menuItems.add(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        boolean handled = false;
        super.onCreateOptionsMenu(menu);
        try {
            // Enables the home button only when a home-click handler exists. Reflection keeps the
            // call off API levels that lack ActionBar.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class)
                        .invoke(getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that handles the menu replaces the item list. With no hook and no items the
        // method returns false, so no menu is shown.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[]{menu})) {
            handled = true;
        } else if (menuItems != null) {
            for (B4AMenuItem item : menuItems) {
                MenuItem menuItem = menu.add(item.title);
                if (item.drawable != null) {
                    menuItem.setIcon(item.drawable);
                }
                if (Build.VERSION.SDK_INT >= 11) {
                    try {
                        if (item.addToBar) {
                            MenuItem.class.getMethod("setShowAsAction", int.class).invoke(menuItem, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The event name is lowercased, so a click raises "<name>_click" in the lowercase
                // form the sub lookup uses.
                menuItem.setOnMenuItemClickListener(new B4AMenuItemsClickListener(item.eventName.toLowerCase(BA.cul)));
            }
            handled = true;
        }
        return handled;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled;
        // The action-bar home id is routed to the home-click event. Any other item goes to the
        // default handling.
        if (item.getItemId() == android.R.id.home) {
            processBA.raiseEvent(null, "activity_actionbarhomeclick");
            handled = true;
        } else {
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        processBA.runHook("onprepareoptionsmenu", this, new Object[]{menu});
        // Always returns true, so the menu is always shown once the hook has had a chance to
        // change it.
        return true;
    }

    @Override
    protected void onStart() {
        super.onStart();
        processBA.runHook("onstart", this, null);
    }

    @Override
    protected void onStop() {
        super.onStop();
        processBA.runHook("onstop", this, null);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (processBA.subExists("activity_windowfocuschanged")) {
            processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
        }
    }

    public static Class<?> getObject() {
        return reject.class;
    }

    @Override
    public boolean onKeyDown(int kc, KeyEvent event) {
        boolean handled = true;
        // If the hook handles the key, the method returns true. Otherwise a keypress handler, when
        // present, gets the key before the default handling.
        if (!processBA.runHook("onkeydown", this, new Object[]{kc, event})) {
            if (onKeySubExist == null) {
                onKeySubExist = processBA.subExists("activity_keypress");
            }
            if (onKeySubExist) {
                // On API 18 and later, Back is posted to the handler and reported as handled at
                // once, so the event and any finish() run after this callback returns.
                if (kc == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= 18) {
                    HandleKeyDelayed delayed = new HandleKeyDelayed();
                    delayed.kc = kc;
                    BA.handler.post(delayed);
                    return handled;
                }
                // Other keys are raised synchronously. They reach super.onKeyDown only when the
                // handler explicitly returns false and the key is not Back.
                if (new HandleKeyDelayed().runDirectly(kc)) {
                    return handled;
                }
            }
            handled = super.onKeyDown(kc, event);
        }
        return handled;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean handled;
        if (processBA.runHook("onkeyup", this, new Object[]{keyCode, event})) {
            handled = true;
        } else {
            if (onKeyUpSubExist == null) {
                onKeyUpSubExist = processBA.subExists("activity_keyup");
            }
            if (onKeyUpSubExist) {
                Boolean consumed = (Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
                // A null result (no value returned) or true counts as consumed; only an explicit
                // false passes the key to super.
                if (consumed == null || consumed) {
                    return true;
                }
            }
            handled = super.onKeyUp(keyCode, event);
        }
        return handled;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent() calls return the newest one.
        setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[]{intent});
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the current instance that has finished afterFirstLayout reports a pause.
        // mostCurrent is cleared only after the pause event, so the handler still sees the views.
        if (_activity != null && this == mostCurrent) {
            // Dismisses any open message box before the pause is reported.
            Msgbox.dismiss(true);
            BA.LogInfo("** Activity (reject) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
            if (mostCurrent != null) {
                processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
            }
            processBA.setActivityPaused(true);
            mostCurrent = null;
            // A pause without finishing, such as a rotation, keeps this instance so the next
            // onCreate can finish it.
            if (!activityBA.activity.isFinishing()) {
                previousOne = new WeakReference<>(this);
            }
            Msgbox.isDismissing = false;
            processBA.runHook("onpause", this, null);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared so the next onCreate does not try to finish a destroyed instance.
        previousOne = null;
        processBA.runHook("ondestroy", this, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // A null activityBA means the first layout has not finished. afterFirstLayout raises
        // resume itself in that case, so posting here would raise it twice.
        if (activityBA != null) {
            ResumeMessage message = new ResumeMessage(mostCurrent);
            BA.handler.post(message);
        }
        processBA.runHook("onresume", this, null);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Results go to the runtime first, which dispatches them to whatever started the request.
        processBA.onActivityResult(requestCode, resultCode, intent);
        processBA.runHook("onactivityresult", this, new Object[]{requestCode, resultCode});
    }

    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[]) null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Raises one permission-result event per permission, with its name and whether it was
        // granted; the loop reads both arrays with the same index.
        for (int i = 0; i < permissions.length; i++) {
            Object[] args = {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null, null, 0, "activity_permissionresult", true, args);
        }
    }

    public static void initializeProcessGlobals() {
        try {
            // Delegates to the main class found by package name. Any failure is rethrown
            // unchecked, so creation stops instead of running with uninitialized process globals.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals")
                    .invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static String _activity_create(boolean _firsttime) throws Exception {
        // Must run first: it loads the layouts whose views the following lines size and style.
        _setupnavigation();
        // Places a square image 8 px from the top, starting two fifths across. For a panel width
        // of 500 that gives left 200 and a 100 by 100 image.
        mostCurrent._imageview1.SetLayoutAnimated(0, (int) (mostCurrent._panel1.getWidth() / 5.0 * 2.0),
                8, (int) (mostCurrent._panel1.getWidth() / 5.0),
                (int) (mostCurrent._panel1.getWidth() / 5.0));
        mostCurrent._label2.setTypeface(mostCurrent._regulartypeface.getObject());
        _setlabellinespacing(mostCurrent._label2, 1.2F);
        mostCurrent._label2.SetTextSizeAnimated(1000, 14.0F);
        mostCurrent._label2.SetTextSizeAnimated(300, 10.0F);
        // four labels side by side across panel1 with 10px gaps
        mostCurrent._label4.SetLayout(10, mostCurrent._label4.getTop(),
                (int) ((mostCurrent._panel1.getWidth() - 50) / 4.0), mostCurrent._label4.getHeight());
        // The 50 is five 10 px gaps. For a panel width of 530 each label is (530-50)/4 = 120 wide,
        // with lefts of 10, 140, 270 and 400.
        mostCurrent._label5.SetLayout((int) (20.0 + (mostCurrent._panel1.getWidth() - 50) / 4.0),
                mostCurrent._label4.getTop(), (int) ((mostCurrent._panel1.getWidth() - 50) / 4.0),
                mostCurrent._label4.getHeight());
        mostCurrent._label7.SetLayout((int) (30.0 + (mostCurrent._panel1.getWidth() - 50) / 4.0 * 2.0),
                mostCurrent._label4.getTop(), (int) ((mostCurrent._panel1.getWidth() - 50) / 4.0),
                mostCurrent._label4.getHeight());
        mostCurrent._label3.SetLayout((int) (40.0 + (mostCurrent._panel1.getWidth() - 50) / 4.0 * 3.0),
                mostCurrent._label4.getTop(), (int) ((mostCurrent._panel1.getWidth() - 50) / 4.0),
                mostCurrent._label4.getHeight());
        // The second-row labels copy the first-row lefts, except label9, which sits 15 px left of
        // label7.
        mostCurrent._label6.setLeft(mostCurrent._label4.getLeft());
        mostCurrent._label8.setLeft(mostCurrent._label5.getLeft());
        mostCurrent._label9.setLeft(mostCurrent._label7.getLeft() - 15);
        mostCurrent._label10.setLeft(mostCurrent._label3.getLeft());
        mostCurrent._label6.setTypeface(mostCurrent._boldtypeface.getObject());
        mostCurrent._label8.setTypeface(mostCurrent._boldtypeface.getObject());
        mostCurrent._label9.setTypeface(mostCurrent._boldtypeface.getObject());
        mostCurrent._label10.setTypeface(mostCurrent._boldtypeface.getObject());
        mostCurrent._button1.setTypeface(mostCurrent._boldtypeface.getObject());
        // Initialized before the file check so GetDefault works even when no file is read.
        mostCurrent._tellnumbermap.Initialize();
        if (File.Exists(File.getDirInternal(), _licensefilename)) {
            mostCurrent._tellnumbermap = File.ReadMap(File.getDirInternal(), "tellnumer");
        }
        Common.Log(BA.ObjectToString(mostCurrent._tellnumbermap.GetDefault("tellnum", "000000")));
        // Initialized before the file check, so when the license file is missing the comparison
        // below sees the default "" rather than an uninitialized map.
        mostCurrent._licensemap.Initialize();
        if (File.Exists(File.getDirInternal(), _licensefilename)) {
            mostCurrent._licensemap = File.ReadMap(File.getDirInternal(), _licensefilename);
        }
        // A missing key yields the default "", so a missing file or any value that differs from
        // _licensevalue disables button1. The button's state machine checks the license again.
        if (!mostCurrent._licensemap.GetDefault(_licensekey, "").equals(_licensevalue)) {
            mostCurrent._button1.setEnabled(false);
        }
        return "";
    }

    public static String _activity_pause(boolean _userclosed) throws Exception {
        return "";
    }

    public static String _activity_resume() throws Exception {
        // Re-applies the bold typeface to these drawer labels on every resume, not only on create.
        mostCurrent._label2r.setTypeface(mostCurrent._boldtypeface.getObject());
        mostCurrent._label3r.setTypeface(mostCurrent._boldtypeface.getObject());
        mostCurrent._label4r.setTypeface(mostCurrent._boldtypeface.getObject());
        mostCurrent._label5r.setTypeface(mostCurrent._boldtypeface.getObject());
        return "";
    }

    public static void _autoclose(InputDialog.CustomLayoutDialog _timeddialog, LabelWrapper _updatelabel,
            boolean[] _disable) throws Exception {
        // Starts the countdown. The sub returns at its first Sleep, so the caller continues
        // immediately.
        new ResumableSub_AutoClose(null, _timeddialog, _updatelabel, _disable).resume(processBA, null);
    }

    public static void _button1_click() throws Exception {
        // Starts the click state machine at state 0; it returns to the caller at its first
        // WaitFor.
        new ResumableSub_Button1_Click(null).resume(processBA, null);
    }

    /**
     * Empty handler; the dialog_ready and dialog_result events are awaited with WaitFor inside
     * ResumableSub_Button1_Click.
     */
    public static void _dialog_ready(PanelWrapper _dialogpanel) throws Exception {}

    public static void _dialog_result(int _result) throws Exception {}

    /**
     * Empty handler; the jobdone event is awaited with WaitFor inside ResumableSub_Button1_Click.
     */
    public static void _jobdone(httpjob _job) throws Exception {}

    public static String _getdeviceid() throws Exception {
        Phone _p = new Phone();
        Reflection _r = new Reflection();
        Phone.PhoneId _phoneid = new Phone.PhoneId();
        String _id;
        // Reads SDK_INT through reflection. Below API 9 the android_id setting is used directly.
        if ((int) BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION", "SDK_INT")) < 9) {
            _id = _p.GetSettings("android_id");
        } else {
            _id = BA.ObjectToString(_r.GetStaticField("android.os.Build", "SERIAL"));
            // When the serial reads "unknown", the android_id setting is used instead.
            if (_id.toLowerCase().equals("unknown")) {
                _id = _p.GetSettings("android_id");
            }
        }
        // A null or empty id falls back to the phone's device id, so a non-empty source is
        // preferred in the order serial, android_id, device id.
        return _id == null || _id.toLowerCase().equals("") ? _phoneid.GetDeviceId() : _id;
    }

    /**
     * Raised by initializeGlobals on every create, so each instance starts with fresh, unbound
     * wrappers. Both typefaces are built from the same asset, one bold and one normal.
     */
    public static String _globals() throws Exception {
        mostCurrent._bitmap = new CanvasWrapper.BitmapWrapper();
        mostCurrent._slidingmenu = new SlidingMenuWrapper();
        mostCurrent._boldtypeface = new TypefaceWrapper();
        mostCurrent._boldtypeface.setObject(
                TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets(""), Typeface.BOLD));
        mostCurrent._regulartypeface = new TypefaceWrapper();
        mostCurrent._regulartypeface.setObject(
                TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets(""), Typeface.NORMAL));
        mostCurrent._imagetopmenu = new ImageViewWrapper();
        mostCurrent._menubutton = new ButtonWrapper();
        mostCurrent._titlelabel = new LabelWrapper();
        mostCurrent._captionlabel = new LabelWrapper();
        mostCurrent._scrollview1right = new ScrollViewWrapper();
        mostCurrent._panel1r = new PanelWrapper();
        mostCurrent._panelrightmain = new PanelWrapper();
        mostCurrent._label1r = new LabelWrapper();
        mostCurrent._label2r = new LabelWrapper();
        mostCurrent._label3r = new LabelWrapper();
        mostCurrent._label4r = new LabelWrapper();
        mostCurrent._label5r = new LabelWrapper();
        mostCurrent._label6r = new LabelWrapper();
        mostCurrent._label7r = new LabelWrapper();
        mostCurrent._label8r = new LabelWrapper();
        mostCurrent._panelmain = new PanelWrapper();
        mostCurrent._panelc = new PanelWrapper();
        mostCurrent._navigationdrawer = new NavigationDrawer();
        mostCurrent._navigationcontentpanel = new PanelWrapper();
        mostCurrent._panel7r = new PanelWrapper();
        mostCurrent._panel6r = new PanelWrapper();
        mostCurrent._panel1 = new PanelWrapper();
        mostCurrent._imageview1 = new ImageViewWrapper();
        mostCurrent._label1 = new LabelWrapper();
        mostCurrent._label2 = new LabelWrapper();
        mostCurrent._label4 = new LabelWrapper();
        mostCurrent._label5 = new LabelWrapper();
        mostCurrent._label7 = new LabelWrapper();
        mostCurrent._label3 = new LabelWrapper();
        mostCurrent._label6 = new LabelWrapper();
        mostCurrent._label8 = new LabelWrapper();
        mostCurrent._label9 = new LabelWrapper();
        mostCurrent._label10 = new LabelWrapper();
        mostCurrent._button1 = new ButtonWrapper();
        mostCurrent._licensemap = new Map();
        mostCurrent._tellnumbermap = new Map();
        mostCurrent._lblseconds = new LabelWrapper();
        mostCurrent._label1cd = new LabelWrapper();
        mostCurrent._edittext1cd = new EditTextWrapper();
        mostCurrent._scrollview1 = new ScrollViewWrapper();
        return "";
    }

    public static String _imagetopmenu_click() throws Exception {
        // Slides the drawer in from the right edge, where _setupnavigation attached it.
        mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
        return "";
    }

    /**
     * Opens a fixed address through an ACTION_VIEW intent; label3 opens the same address.
     */
    public static String _label10_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        _itn.Initialize("android.intent.action.VIEW", "https://t.me/examplesupport");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    public static String _label3_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        _itn.Initialize("android.intent.action.VIEW", "https://t.me/examplesupport");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    /**
     * Opens a fixed address through an ACTION_VIEW intent; label6 opens the same address.
     */
    public static String _label4_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        _itn.Initialize("android.intent.action.VIEW", "https://t.me/examplechannel");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    /**
     * Opens a fixed profile address through an ACTION_VIEW intent; label8 opens the same address.
     */
    public static String _label5_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        _itn.Initialize("android.intent.action.VIEW", "https://instagram.com/_u/exampleaccount");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    public static String _label6_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        _itn.Initialize("android.intent.action.VIEW", "https://t.me/examplechannel");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    public static String _label7_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        // Builds a plain-text SEND intent with fixed text and an empty subject and starts it
        // directly, without a chooser.
        _itn.Initialize("android.intent.action.SEND", "");
        _itn.SetType("text/plain");
        _itn.PutExtra("android.intent.extra.TEXT",
                "\u0622\u062e\u0631\u06cc\u0646 \u0646\u0633\u062e\u0647 \u0622\u067e\u062a\u0648\u062f\u06cc\u062a 2018 - UpToDate     http://app.example");
        _itn.PutExtra("android.intent.extra.SUBJECT", "");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    public static String _label8_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        _itn.Initialize("android.intent.action.VIEW", "https://instagram.com/_u/exampleaccount");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    public static String _label9_click() throws Exception {
        IntentWrapper _itn = new IntentWrapper();
        // Same share intent as label7, but the text is only the address.
        _itn.Initialize("android.intent.action.SEND", "");
        _itn.SetType("text/plain");
        _itn.PutExtra("android.intent.extra.TEXT", "http://app.example");
        _itn.PutExtra("android.intent.extra.SUBJECT", "");
        Common.StartActivity(processBA, _itn.getObject());
        return "";
    }

    public static String _panelmenu_touch(int _action, float _x, float _y) throws Exception {
        return "";
    }

    /**
     * Runs once per process through main's initializeProcessGlobals. The string values come from
     * BA.__b calls and cannot be read from this code.
     */
    public static String _process_globals() throws Exception {
        _javahelper = new JavaObject();
        // Created here but not initialized; the click state machine initializes it before adding
        // to it.
        _downloadedfilenames = new List();
        _storedfilename0 = BA.__b(new byte[]{}, 863270);
        _storedfilename1 = BA.__b(new byte[]{}, 996050);
        _storedfilename2 = BA.__b(new byte[]{}, 64743);
        _storedfilename3 = BA.__b(new byte[]{}, 234734);
        _storedfilename4 = BA.__b(new byte[]{}, 203106);
        _storedfilename5 = BA.__b(new byte[]{}, 145984);
        _storedfilename6 = BA.__b(new byte[]{}, 458287);
        _serverurl = BA.__b(new byte[]{}, 555557);
        _licensekey = BA.__b(new byte[]{}, 769272);
        _licensevalue = BA.__b(new byte[]{}, 659781);
        _licensefilename = BA.__b(new byte[]{}, 758623);
        return "";
    }

    public static String _setlabellinespacing(LabelWrapper _lb, float _mltp) throws Exception {
        Reflection _r = new Reflection();
        _r.Target = _lb.getObject();
        // Calls TextView.setLineSpacing(add, mult) through reflection with 1 px extra and the
        // given multiplier; 1.2 gives 1.2 times the normal line height plus 1 px.
        _r.RunMethod3("setLineSpacing", BA.NumberToString(1), "java.lang.float", BA.NumberToString(_mltp),
                "java.lang.float");
        return "";
    }

    public static String _setupnavigation() throws Exception {
        // Attaches a drawer to the activity's root panel that opens from the right and is 75% of
        // the screen width.
        mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA, "navi",
                AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(),
                mostCurrent._activity.getObject()), Common.PerXToCurrent(75.0F, mostCurrent.activityBA),
                mostCurrent._navigationdrawer.GRAVITY_RIGHT);
        // Alpha 150 of 255 leaves the drawer partly see-through.
        mostCurrent._navigationdrawer.getNavigationPanel().setColor(Colors.ARGB(150, 236, 239, 241));
        mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightM", mostCurrent.activityBA);
        mostCurrent._panelrightmain.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
        // Swiping inside a 10 dip strip at the right edge can pull the drawer open.
        mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT, Common.DipToCurrent(10));
        mostCurrent._navigationcontentpanel.Initialize(mostCurrent.activityBA, "");
        // The content panel fills the whole screen, 100% by 100%, and is sent behind the drawer.
        mostCurrent._navigationdrawer.getContentPanel()
                .AddView(mostCurrent._navigationcontentpanel.getObject(), 0, 0,
                Common.PerXToCurrent(100.0F, mostCurrent.activityBA),
                Common.PerYToCurrent(100.0F, mostCurrent.activityBA));
        mostCurrent._navigationcontentpanel.SendToBack();
        // Layout order matters: the two scroll views used below are bound only by this load and
        // the earlier drawer load.
        mostCurrent._navigationcontentpanel.LoadLayout("RejectScrollFrm", mostCurrent.activityBA);
        mostCurrent._scrollview1.getPanel().LoadLayout("reject", mostCurrent.activityBA);
        // The inner panel is made a quarter taller than the visible scroll view. A height of 800
        // gives 800*5/4.0 = 1000, leaving 200 px to scroll.
        mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._scrollview1.getHeight() * 5 / 4.0));
        mostCurrent._scrollview1right.getPanel().LoadLayout("RightMSroll", mostCurrent.activityBA);
        // The drawer scroll view is matched to the drawer width read after the drawer layout is
        // loaded.
        mostCurrent._scrollview1right.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
        mostCurrent._navigationcontentpanel.setColor(Colors.RGB(234, 234, 234));
        return "";
    }

    public static Bitmap getRoundBitmap(Bitmap bitmap) {
        // The output is always 1000 by 1000. The source is stretched to fill that square, so its
        // aspect ratio is not kept.
        Bitmap output = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Path path = new Path();
        // The circle is centred at 499.5 with radius 500, so it touches all four edges. Everything
        // outside it stays transparent.
        path.addCircle((1000 - 1.0F) / 2.0F, (1000 - 1.0F) / 2.0F, Math.min(1000, 1000) / 2.0F,
                Path.Direction.CCW);
        canvas.clipPath(path);
        canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new Rect(0, 0, 1000, 1000),
                null);
        return output;
    }

    public static Drawable getRoundDrawable(Drawable drawable) {
        // The cast requires a BitmapDrawable; any other drawable throws ClassCastException.
        Bitmap roundBitmap = getRoundBitmap(((BitmapDrawable) drawable).getBitmap());
        return new BitmapDrawable(roundBitmap);
    }

    /**
     * The click flow as a state machine. Each WaitFor stores the next state and returns, and the
     * runtime calls resume again with the awaited result in result[0].
     */
    public static class ResumableSub_Button1_Click extends BA.ResumableSub {
        /**
         * Bounds and step of the delete loop, kept as fields so they survive between resume calls.
         */
        int limit28;
        int step28;
        InputDialog.CustomLayoutDialog _cd = null;
        Object _sf = null;
        PanelWrapper _dialogpanel = null;
        /**
         * One-element array shared with ResumableSub_AutoClose; setting its element to true tells
         * the countdown the dialog was answered.
         */
        boolean[] _disable = null;
        int _result = 0;
        String _tellnum = "";
        httpjob _j = null;
        httpjob _job = null;
        int _i = 0;
        reject parent;

        public ResumableSub_Button1_Click(reject parent) {
            this.parent = parent;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        continue;
                    case 1:
                        state = 24;
                        // A matching license leads to the dialog at state 3. Otherwise state 23
                        // shows a toast and the flow ends.
                        if (reject.mostCurrent._licensemap.GetDefault(reject._licensekey, "").equals(reject._licensevalue)) {
                            state = 3;
                            continue;
                        }
                        state = 23;
                        continue;
                    case 3:
                        state = 4;
                        _cd = new InputDialog.CustomLayoutDialog();
                        _sf = _cd.ShowAsync("", "", "Cancel", "", reject.mostCurrent.activityBA,
                                (Bitmap) Common.Null, true);
                        // Resumes at state 25 with the dialog's panel once dialog_ready fires.
                        Common.WaitFor("dialog_ready", reject.processBA, this, _sf);
                        state = 25;
                        return;
                    case 4:
                        state = 21;
                        // Only a positive answer goes on. Cancel, including the countdown closing
                        // the dialog with CANCEL, falls through to the end.
                        if (_result == DialogResponse.POSITIVE) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        state = 7;
                        _tellnum = BA.ObjectToString(reject.mostCurrent._tellnumbermap.GetDefault("tellnum", "000000"));
                        Common.Log("" + _tellnum);
                        continue;
                    case 7:
                        state = 20;
                        // The typed number passes when it is a substring of the stored number,
                        // which defaults to "000000" when none was stored.
                        if (_tellnum.contains(reject.mostCurrent._edittext1cd.getText())) {
                            state = 9;
                            continue;
                        }
                        state = 19;
                        continue;
                    case 9:
                        state = 10;
                        Common.Log("");
                        // Shows a progress dialog, then posts the typed number and the device id
                        // as a form string to _serverurl.
                        Common.ProgressDialogShow(reject.mostCurrent.activityBA, BA.ObjectToCharSequence(""));
                        _j = new httpjob();
                        _j._initialize(reject.processBA, "", reject.getObject());
                        _j._poststring(reject._serverurl,
                                "phonrej=" + reject.mostCurrent._edittext1cd.getText() + "&udidrej="
                                + reject._getdeviceid());
                        // Resumes at state 27 with the finished job.
                        Common.WaitFor("jobdone", reject.processBA, this, _j);
                        state = 27;
                        return;
                    case 10:
                        state = 17;
                        if (_j._success) {
                            state = 12;
                        }
                        continue;
                    case 12:
                        state = 13;
                        // _job is the job delivered by jobdone at state 27.
                        Common.Log(_job._getstring());
                        File.Delete(File.getDirInternal(), "");
                        Common.Log("" + BA.ObjectToString(File.Exists(File.getDirInternal(), "")));
                        // Initialize resets the list before the seven names are added, so repeated
                        // runs do not add duplicates.
                        reject._downloadedfilenames.Initialize();
                        reject._downloadedfilenames.AddAll(Common.ArrayToList(new String[]{reject._storedfilename0,
                                reject._storedfilename1, reject._storedfilename2, reject._storedfilename3,
                                reject._storedfilename4, reject._storedfilename5, reject._storedfilename6}));
                        continue;
                    case 13:
                        // delete every stored file in the list (indexes 0 to 6)
                        state = 16;
                        step28 = 1;
                        limit28 = 8;
                        // The counter runs from 2 to 8 inclusive with step 1, which is 7 passes,
                        // and each pass reads index _i - 2.
                        _i = 2;
                        state = 28;
                        continue;
                    case 15:
                        state = 29;
                        // Deletes the stored file named at the current index from internal
                        // storage.
                        File.Delete(File.getDirInternal() + "", BA.ObjectToString(reject._downloadedfilenames.Get(_i - 2)));
                        continue;
                    case 16:
                        state = 17;
                        File.Delete(File.getDirInternal(), "doncom");
                        File.Delete(File.getDirInternal(), "");
                        // Removing the license file means the next _activity_create finds no
                        // license and disables button1.
                        File.Delete(File.getDirInternal(), reject._licensefilename);
                        Common.ProgressDialogHide();
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u062c\u062f\u0627\u0633\u0627\u0632\u06cc \u0644\u0627\u06cc\u0633\u0646\u0633 \u0628\u0627\u0645\u0648\u0641\u0642\u06cc\u062a \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),
                                true);
                        // After the cleanup this screen starts mainact.
                        Common.StartActivity(reject.processBA, mainact.getObject());
                        continue;
                    case 17:
                        state = 20;
                        continue;
                    case 19:
                        state = 20;
                        // Shown when the typed number is not part of the stored one; the flow then
                        // ends without posting.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),
                                true);
                        continue;
                    case 20:
                        state = 21;
                        continue;
                    case 21:
                        state = 24;
                        continue;
                    case 23:
                        state = 24;
                        // Shown when no matching license is stored; the flow ends without opening
                        // the dialog.
                        Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0627\u06cc\u0633\u0646\u0633\u06cc \u0628\u0631\u0627\u06cc \u062c\u062f\u0627\u0633\u0627\u0632\u06cc \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f"),
                                false);
                        continue;
                    case 24:
                        state = -1;
                        continue;
                    case 25:
                        state = 4;
                        _dialogpanel = (PanelWrapper) result[0];
                        // Loads the dialog's layout into its panel, styles its label and focuses
                        // the number field.
                        _dialogpanel.LoadLayout("rejectcd", reject.mostCurrent.activityBA);
                        reject.mostCurrent._label1cd.setTypeface(reject.mostCurrent._boldtypeface.getObject());
                        reject.mostCurrent._edittext1cd.RequestFocus();
                        _disable = new boolean[]{false};
                        // The countdown starts with a fresh false flag and runs alongside this
                        // flow until the result arrives.
                        reject._autoclose(_cd, reject.mostCurrent._lblseconds, _disable);
                        Common.WaitFor("dialog_result", reject.processBA, this, _sf);
                        state = 26;
                        return;
                    case 26:
                        state = 4;
                        // Stores the answer and raises the flag, so the countdown stops at its
                        // next tick instead of closing an answered dialog.
                        _result = (Integer) result[0];
                        _disable[0] = true;
                        continue;
                    case 27:
                        state = 10;
                        _job = (httpjob) result[0];
                        continue;
                    case 28:
                        state = 16;
                        // The test allows either step direction. With step 1 the loop runs while
                        // _i <= 8, then leaves for state 16.
                        if (step28 > 0 && _i <= limit28 || step28 < 0 && _i >= limit28) {
                            state = 15;
                        }
                        continue;
                    case 29:
                        state = 28;
                        // Advances the counter and goes back to the bound test at state 28.
                        _i = _i + step28;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Counts down on the given label once per second. When the count reaches zero it closes the
     * dialog with CANCEL, unless the shared flag shows the dialog was already answered.
     */
    public static class ResumableSub_AutoClose extends BA.ResumableSub {
        reject parent;
        InputDialog.CustomLayoutDialog _timeddialog;
        LabelWrapper _updatelabel;
        boolean[] _disable;

        public ResumableSub_AutoClose(reject parent, InputDialog.CustomLayoutDialog _timeddialog,
                LabelWrapper _updatelabel, boolean[] _disable) {
            this.parent = parent;
            this._timeddialog = _timeddialog;
            this._updatelabel = _updatelabel;
            this._disable = _disable;
        }

        @Override
        public void resume(BA ba, Object[] result) throws Exception {
            while (true) {
                switch (state) {
                    case -1:
                        return;
                    case 0:
                        state = 1;
                        // The label itself holds the counter: it starts at 15, and each pass
                        // sleeps 1000 ms and subtracts 1, so about 15 s pass before the dialog
                        // closes.
                        _updatelabel.setText(BA.ObjectToCharSequence(15));
                        continue;
                    case 1:
                        state = 10;
                        // The label text is parsed on every pass, so text that is not a number
                        // would throw NumberFormatException.
                        if (Double.parseDouble(_updatelabel.getText()) > 0.0) {
                            state = 3;
                        }
                        continue;
                    case 3:
                        state = 4;
                        // Sleep returns control; the runtime resumes at state 11, which moves on
                        // to the flag check at state 4.
                        Common.Sleep(reject.mostCurrent.activityBA, this, 1000);
                        state = 11;
                        return;
                    case 4:
                        state = 9;
                        if (_disable[0]) {
                            state = 6;
                        }
                        continue;
                    case 6:
                        // dialog already answered: stop the countdown
                        state = 9;
                        return;
                    case 9:
                        state = 1;
                        // NumberFormat with 0 and 0 drops the decimals, so 15 becomes "14".
                        _updatelabel.setText(BA.ObjectToCharSequence(Common.NumberFormat(Double.parseDouble(_updatelabel.getText())
                                - 1.0, 0, 0)));
                        continue;
                    case 10:
                        state = -1;
                        // Closing with CANCEL makes ResumableSub_Button1_Click read a non-positive
                        // result and end.
                        _timeddialog.CloseDialog(reject.mostCurrent.activityBA, DialogResponse.CANCEL);
                        continue;
                    case 11:
                        state = 4;
                        continue;
                    default:
                        continue;
                }
            }
        }
    }

    /**
     * Holds its activity weakly so a pending message does not keep a destroyed instance alive. It
     * raises resume only if that instance is still current when the message runs.
     */
    private static class ResumeMessage implements Runnable {
        private final WeakReference<Activity> activity;

        public ResumeMessage(Activity activity) {
            this.activity = new WeakReference<>(activity);
        }

        @Override
        public void run() {
            reject current = reject.mostCurrent;
            if (current != null && current == activity.get()) {
                reject.processBA.setActivityPaused(false);
                BA.LogInfo("** Activity (reject) Resume **");
                if (current == reject.mostCurrent) {
                    reject.processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
                }
            }
        }
    }

    /**
     * Raises the keypress event for a key. It is used directly for most keys, and through the
     * handler for Back on API 18 and later.
     */
    private class HandleKeyDelayed implements Runnable {
        int kc;

        @Override
        public void run() {
            runDirectly(kc);
        }

        public boolean runDirectly(int keyCode) {
            boolean handled = false;
            Boolean consumed = (Boolean) reject.processBA.raiseEvent2(reject.this._activity, false, "activity_keypress",
                    false, keyCode);
            // Only an explicit false lets the key through. For Back that finishes the activity and
            // counts as handled; for other keys onKeyDown falls back to super. A null or true
            // result counts as handled.
            if (consumed != null && !consumed) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    reject.this.finish();
                    handled = true;
                }
            } else {
                handled = true;
            }
            return handled;
        }
    }

    private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
        private final String eventName;

        public B4AMenuItemsClickListener(String eventName) {
            this.eventName = eventName;
        }

        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // Raises "<eventName>_click" with the item title as sender, and always reports the
            // click as consumed.
            reject.processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
            return true;
        }
    }

    static class WaitForLayout implements Runnable {
        @Override
        public void run() {
            // Stops polling once the first layout has run or no instance is current.
            if (!reject.afterFirstLayout && reject.mostCurrent != null) {
                // A width of 0 means the layout has not been measured yet, so the check is
                // repeated 5 ms later.
                if (reject.mostCurrent.layout.getWidth() == 0) {
                    BA.handler.postDelayed(this, 5L);
                } else {
                    // Sets the layout params to the measured size before create runs, so the sizes
                    // computed in _activity_create and _setupnavigation use known dimensions.
                    reject.mostCurrent.layout.getLayoutParams().height = reject.mostCurrent.layout.getHeight();
                    reject.mostCurrent.layout.getLayoutParams().width = reject.mostCurrent.layout.getWidth();
                    reject.afterFirstLayout = true;
                    reject.mostCurrent.afterFirstLayout();
                }
            }
        }
    }
}
