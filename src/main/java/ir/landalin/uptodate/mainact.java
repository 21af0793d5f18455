/*
 * Main screen activity with a right-side navigation drawer. It checks a stored activation map,
 * downloads up to 16 numbered data archives one after another, then unpacks them in order and
 * opens uptodateact. The Android lifecycle methods turn each callback into processBA events such
 * as globals, activity_create, activity_resume, activity_pause, key and permission events. The
 * static underscore subs handle those events and reach the views through mostCurrent, which is set
 * on create and resume and cleared on pause. Downloading is a resumable state machine that waits
 * for a server check, then hands each archive URL to downloadservice with this class and the
 * prefix dd as target, so _dd_complete saves each file and requests the next. Unpacking chains the
 * same way from _panel4_click to _unzipd_unzipdone, and the marker file doncom written after the
 * last download is what resume and panel4 read to treat the download as finished.
 */
package ir.landalin.uptodate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class mainact extends Activity implements B4AActivity{
	/**
	 * The live instance. onCreate and onResume set it and onPause clears it, so from pause until
	 * the next resume the static subs see no current instance.
	 */
	public static mainact mostCurrent;
	/**
	 * Set once WaitForLayout has measured the layout. It stops further polling and keeps
	 * afterFirstLayout from running twice for one creation.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create in this process has been raised. It is passed to
	 * activity_create as the first-time flag and then cleared.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide event context, built on the first onCreate only. Later recreations of the
	 * activity reuse it.
	 */
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Instance kept when it was paused without finishing. The next onCreate finishes it if it is a
     * different activity.
     */
    public static WeakReference<Activity> previousOne;
    public static JavaObject sharedJavaObject = null;
public static String _downloadbaseurl = "";
public static String _serverurl = "";
public static String _activationkey = "";
public static String _activationvalue = "";
public static String _activationfilename = "";
public static String _archiveextension = "";
public static anywheresoftware.b4a.phone.Phone.PhoneWakeState _phonewakestate = null;
/**
 * Number of the archive being downloaded, from 1 to 16. The resumable sub can reach 17 when all 16
 * files exist, and both it and _dd_complete turn 17 back into 16.
 */
public static int _downloadindex = 0;
/**
 * Number of the archive being unpacked, kept as a string and parsed with Double.parseDouble
 * whenever it is compared or advanced.
 */
public static String _unzipindex = "";
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.keywords.constants.TypefaceWrapper _typeface = null;
public de.amberhome.navdrawer.NavigationDrawer _navigationdrawer = null;
public anywheresoftware.b4a.objects.PanelWrapper _contentpanel = null;
public ir.landalin.uptodate.doubletaptoclose _doubletaptoclose = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1right = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelrightmain = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5active = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7db = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9procc = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public flm.b4a.archiver.ArchiverForB4A _archiver = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper _bitmap = null;
public anywheresoftware.b4a.objects.SlidingMenuWrapper _slidingmenu = null;
public anywheresoftware.b4a.objects.ImageViewWrapper _imageview = null;
public anywheresoftware.b4a.objects.ButtonWrapper _button = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel = null;
public anywheresoftware.b4a.objects.LabelWrapper _subtitlelabel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _mainpanel = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7r = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panelmain = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel7r = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel6r = null;
public anywheresoftware.b4a.objects.ScrollViewWrapper _scrollview1 = null;
public ir.landalin.uptodate.main _main = null;
public ir.landalin.uptodate.splash _splash = null;
public ir.landalin.uptodate.uptodateact _uptodateact = null;
public ir.landalin.uptodate.active _active = null;
public ir.landalin.uptodate.pay _pay = null;
public ir.landalin.uptodate.reject _reject = null;
public ir.landalin.uptodate.httputils2service _httputils2service = null;
public ir.landalin.uptodate.starter _starter = null;
public ir.landalin.uptodate.activation _activation = null;
public ir.landalin.uptodate.downloadservice _downloadservice = null;
public ir.landalin.uptodate.contact _contact = null;
public ir.landalin.uptodate.about _about = null;

// Checks activation and the server connection, then starts downloading the data archives.
public static class ResumableSub_Panel3_Click extends BA.ResumableSub {
public ResumableSub_Panel3_Click(ir.landalin.uptodate.mainact parent) {
this.parent = parent;
}
ir.landalin.uptodate.mainact parent;
/**
 * Loop bounds and counter are fields rather than locals because resume returns at the WaitFor and
 * is entered again later. Only fields keep their values between those calls.
 */
int limit23;
int step23;
anywheresoftware.b4a.objects.collections.Map _ma = null;
ir.landalin.uptodate.httpjob _j = null;
ir.landalin.uptodate.httpjob _job = null;
int _res = 0;
int _i = 0;
ir.landalin.uptodate.downloadservice._downloaddata _dd = null;
anywheresoftware.b4a.objects.IntentWrapper _startintent = null;

/**
 * Each case runs one step and sets the next state. A break goes round the switch again, and a
 * return leaves until the framework calls resume again. Path: 0 builds an empty map, 1 and 3 load
 * the activation file if present, 4 compares the activation entry, 6 starts the server check, 34
 * and 7 examine it, 9 asks the user, 12 to 24 pick and request the first missing archive, and 30
 * releases the check job.
 */
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
break;

case 1:
this.state = 4;
// Without the activation file the map stays empty, and the check in state 4 sees only the default
// value.
if (File.Exists(File.getDirInternal(),_activationfilename)) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
_ma = File.ReadMap(File.getDirInternal(),_activationfilename);
Common.Log(BA.ObjectToString(_ma));
break;

case 4:
this.state = 33;
// The user counts as activated only when the stored value under the activation key equals the
// expected value. Otherwise state 32 shows a toast and the sub ends.
if (_ma.GetDefault((Object)(_activationkey),"").equals((Object)(_activationvalue))) { 
this.state = 6;
}else {
this.state = 32;
}
break;

case 6:
this.state = 7;
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0628\u0631\u0631\u0633\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631 ..."));
_j = new ir.landalin.uptodate.httpjob();
_j._initialize(processBA,"",mainact.getObject());
_j._download(_serverurl);
// Suspends here. State 34 is set before returning, so the next resume call starts by reading the
// finished job from result.
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 34;
return;

case 7:
this.state = 30;
// Failure goes to state 29, which shows the connection error dialog. Both branches pass through
// state 30, so the check job is released either way.
if (_j._success) { 
this.state = 9;
}else {
this.state = 29;
}
break;

case 9:
this.state = 10;
Common.Log("connected");
// Keeps the device awake for the whole download. It is released in _dd_complete when the last
// archive is saved or a download fails, or in state 26 when the user chooses settings.
_phonewakestate.KeepAlive(processBA,true);
// Msgbox2 waits for the user's answer. The cancel button, labelled Setting, leads to state 26, and
// a positive answer leads to state 12; any other answer goes straight to state 27.
_res = Common.Msgbox2(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0642\u0628\u0644 \u0627\u0632 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0632 \u0648\u062c\u0648\u062f 1.5 \u06af\u06cc\u06af\u0627\u0628\u0627\u06cc\u062a \u0641\u0636\u0627\u06cc \u062e\u0627\u0644\u06cc \u0628\u0631 \u0631\u0648\u06cc \u06af\u0648\u0634\u06cc \u0627\u0637\u0645\u06cc\u0646\u0627\u0646 \u062d\u0627\u0635\u0644 \u06a9\u0646\u06cc\u062f \u0647\u0645\u0686\u0646\u06cc\u0646 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u062f\u0627\u0646\u0644\u0648\u062f \u0627\u0632 \u0627\u067e\u0644\u06cc\u06a9\u06cc\u0634\u0646 \u062e\u0627\u0631\u062c \u0646\u0634\u0648\u06cc\u062f"),BA.ObjectToCharSequence(""),"","Setting","",(Bitmap) Common.Null,mostCurrent.activityBA);
break;

case 10:
this.state = 27;
if (_res == Common.DialogResponse.POSITIVE) {
this.state = 12;
}
else if (_res == Common.DialogResponse.CANCEL) {
this.state = 26;
}
break;

case 12:
this.state = 13;
// Makes room for the download progress views. _dd_complete shrinks both panels by the same 130
// when the download ends or fails.
mostCurrent._panel3.setHeight(mostCurrent._panel3.getHeight()+130);
mostCurrent._panel4.setTop(mostCurrent._panel4.getTop()+130);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u062f\u0627\u0646\u0644\u0648\u062f ..."),false);
_downloadindex = 1;
break;

case 13:
this.state = 20;
// Scans archives 1 to 16 and leaves _downloadindex one past the last file that already exists. For
// example, files 1, 2 and 3 present give 4, so the download resumes at archive 4; with none
// present it stays 1.
step23 = 1;
limit23 = 16;
_i = 1;
this.state = 35;
break;

case 15:
this.state = 16;
break;

case 16:
this.state = 19;
// A file name is the archive number followed by _archiveextension, the same name _dd_complete
// writes.
if (File.Exists(File.getDirInternal(),BA.NumberToString(_i)+_archiveextension)) { 
this.state = 18;
}
break;

case 18:
this.state = 19;
_downloadindex = _i+1;
break;

case 19:
this.state = 36;
break;

case 20:
this.state = 21;
mostCurrent._label7.setText(BA.ObjectToCharSequence(BA.NumberToString(_downloadindex)+"/16"));
Common.Log(_downloadbaseurl+BA.NumberToString(_downloadindex)+_archiveextension);
_dd = new ir.landalin.uptodate.downloadservice._downloaddata();
break;

case 21:
this.state = 24;
// With all 16 files present the scan leaves 17, which names no archive, so it is reduced to 16
// before the request is built.
if (_downloadindex==17) { 
this.state = 23;
}
break;

case 23:
this.state = 24;
_downloadindex = 16;
break;

case 24:
this.state = 27;
_dd.url = _downloadbaseurl+BA.NumberToString(_downloadindex)+_archiveextension;
_dd.EventName = "dd";
_dd.Target = mainact.getObject();
// Downloading runs in downloadservice. EventName dd and Target mainact match the _dd_progress and
// _dd_complete handlers in this class.
Common.CallSubDelayed2(processBA,downloadservice.getObject(),"StartDownload",_dd);
break;

case 26:
this.state = 27;
_phonewakestate.ReleaseKeepAlive();
_startintent = new anywheresoftware.b4a.objects.IntentWrapper();
// Opens the system storage settings so the user can free space before trying again.
_startintent.Initialize("android.settings.INTERNAL_STORAGE_SETTINGS","");
Common.StartActivity(processBA,_startintent.getObject());
break;

case 27:
this.state = 30;
break;

case 29:
this.state = 30;
Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u0639\u062f\u0645 \u062d\u0644 \u0645\u0634\u06a9\u0644 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"),mostCurrent.activityBA);
break;

case 30:
this.state = 33;
// Reached from both the success and the failure branch, so the check job is released once in
// either case.
_j._release();
break;

case 32:
this.state = 33;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),false);
break;

case 33:
this.state = -1;
break;

case 34:
this.state = 7;
// Resumed by WaitFor. result[0] is the finished check job, whose response text is logged.
_job = (ir.landalin.uptodate.httpjob) result[0];
Common.Log(_job._getstring());
break;

case 35:
this.state = 20;
// Loop test written for either step sign. With step 1 and limit 16 it continues while _i is at
// most 16, after which state 20 runs once.
if ((step23 > 0 && _i <= limit23) || (step23 < 0 && _i >= limit23)) this.state = 15;
break;

case 36:
this.state = 35;
_i = _i + step23;
break;
}
}
}
}

/**
 * Forwards a menu item click to processBA as the item's event name plus _click, with the item
 * title as the sender.
 */
private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
	private final String eventName;
	public B4AMenuItemsClickListener(String eventName) {
		this.eventName = eventName;
	}
	public boolean onMenuItemClick(android.view.MenuItem item) {
		processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
		return true;
	}
}
    @Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		// Set first so that WaitForLayout and afterFirstLayout can tell whether this instance is
		// still the current one.
		mostCurrent = this;
		// The first creation in the process builds the shared processBA and records the display
		// density. A recreated activity reuses processBA and instead finishes any earlier instance
		// that paused without finishing.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.uptodate", "ir.landalin.uptodate.mainact");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (mainact).");
				p.finish();
			}
		}
        // Stays marked as paused until afterFirstLayout sets it back before raising
        // activity_resume.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features have to be requested before setContentView below, otherwise Android
		// throws an exception.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Clears the old activity context, so nothing finds a stale one until afterFirstLayout
        // stores the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted 5 ms later only when startFromActivity returns true.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
            // A width of 0 means the layout has not been measured yet, so the poll repeats every 5
            // ms.
            if (mostCurrent.layout.getWidth() == 0) {
                BA.handler.postDelayed(this, 5);
                return;
            }
			// Fixes the layout params to the measured size before any views are added to it.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while polling was going on. Only the current
        // instance builds its context.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.uptodate", "ir.landalin.uptodate.mainact");

        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.uptodate.mainact", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Globals are raised before activity_create, so the wrappers created in _globals exist
        // when _activity_create and _initnavigationdrawer use them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (mainact) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If onPause ran during activity_create, mostCurrent no longer points here and the resume
		// part is skipped.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (mainact) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called by reflection because it exists only from API 11 onward.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
    }

	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // Enables the action bar home button only when a handler for it exists. Reflection
            // keeps this working on API levels without ActionBar, where the exception is only
            // logged.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A hook that returns true takes over menu creation entirely.
        if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;

        // With no items added, returning false keeps the menu from being shown.
        if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= 11) {
				try {
                    // Items flagged addToBar are shown in the action bar when there is room for
                    // them.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
            // The event name is lowercased with BA.cul to match the lowercase sub names.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        return true;
    }   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored, and the menu is always allowed to show.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // The event is raised only when a handler sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
    /**
     * Class object that other code uses to start or target this activity, as _dd.Target does.
     */
    public static Class<?> getObject() {
		return mainact.class;
	}
	/**
	 * Cached results of subExists, looked up on the first key event and reused afterwards.
	 */
	private Boolean onKeySubExist = null;
	private Boolean onKeyUpSubExist = null;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// Back on API 18 and later is reported as consumed at once and handled on a later
			// handler pass. runDirectly then decides from the event result whether to finish.
			if (keyCode == KeyEvent.KEYCODE_BACK && android.os.Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				// Other keys are handled at once. A false result falls through to the default key
				// handling.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null or true result consumes the key. A false result on back finishes the
			// activity, while other keys go back to onKeyDown for default handling.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
				finish();
				return true;
			}
            return false;
		}
		
	}
    @Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			// As with key presses, a null or true result consumes the key-up event.
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Stores the new intent so later getIntent calls return it rather than the launching
		// intent.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout has finished has no activity context to
        // report to.
        if (_activity == null)
            return;
		// An older instance being paused after a newer one took over raises nothing.
		if (this != mostCurrent)
			return;
		// Closes any open message box before activity_pause is raised.
		anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (mainact) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Kept only when the system pauses the activity without finishing it, so the next onCreate
        // can finish this instance.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // activityBA is still null on the first resume, when afterFirstLayout raises
        // activity_resume itself. Later resumes post ResumeMessage instead.
        if (activityBA != null) {
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     private static class ResumeMessage implements Runnable {
    	 private final WeakReference<Activity> activity;
    	 public ResumeMessage(Activity activity) {
    		 this.activity = new WeakReference<Activity>(activity);
    	 }
		public void run() {
			// Skips the resume event if a pause or a newer instance came in before the post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (mainact) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		// The result goes to processBA first, then to the hooks, which receive only the two codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
    private static void initializeGlobals() {
        processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    public void onRequestPermissionsResult(int requestCode,
        String permissions[], int[] grantResults) {
        // Raises one activity_permissionresult event per permission, carrying its name and whether
        // it was granted.
        for (int i = 0;i < permissions.length;i++) {
            Object[] o;
            if (grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED)
                o = new Object[] {permissions[i], true};
            else
                o = new Object[] {permissions[i], false};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
            
    }
/**
 * Calls initializeProcessGlobals on the package's main class by reflection. Any failure is
 * rethrown as a RuntimeException and propagates out of afterFirstLayout.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
/**
 * Builds the drawer and content layouts, then sets up the exit hint that _activity_keypress shows
 * on back. uptodateact is started right away when the file check in the internal directory
 * succeeds.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
_initnavigationdrawer();
mostCurrent._doubletaptoclose._initialize(processBA,"\u0628\u0631\u0627\u06cc \u062e\u0631\u0648\u062c \u0645\u062c\u062f\u062f\u0627 \u06a9\u0644\u06cc\u06a9 \u06a9\u0646\u06cc\u062f");
if (File.Exists(File.getDirInternal(),"")) { 
Common.StartActivity(processBA,uptodateact.getObject());};
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
/**
 * Back shows the exit hint and returns true, so HandleKeyDelayed does not finish the activity.
 * Other keys return false and get the default handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
boolean _handled = false;
if (_keycode == KeyEvent.KEYCODE_BACK) {
mostCurrent._doubletaptoclose._showexithint();
_handled = true;
}
return _handled;
}
/**
 * Runs on every resume. It applies the bold typeface to the labels, then reflects saved progress:
 * a matching activation entry shows label5active and disables panel2, and the doncom marker from
 * _dd_complete shows label7db and disables panel3.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ma = null;
mostCurrent._label2r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label3r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label4r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label5r.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label2.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label3.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label4.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label6.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label8.setTypeface(mostCurrent._typeface.getObject());
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
if (File.Exists(File.getDirInternal(),_activationfilename)) { 
_ma = File.ReadMap(File.getDirInternal(),_activationfilename);
Common.Log(BA.ObjectToString(_ma));
 };
if (_ma.GetDefault((Object)(_activationkey),"").equals((Object)(_activationvalue))) { 
mostCurrent._label5active.setVisible(true);
mostCurrent._panel2.setEnabled(false);
 };
if (File.Exists(File.getDirInternal(),"doncom")) { 
mostCurrent._label7db.setVisible(true);
mostCurrent._panel3.setEnabled(false);
 };
return "";
}
/**
 * Handler for the dd completion event of one archive. On failure it releases the job and the wake
 * lock and undoes the 130 enlargement, while archives already saved stay on disk, so a later
 * panel3 click resumes after them.
 */
public static String  _dd_complete(ir.landalin.uptodate.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper _out = null;
ir.landalin.uptodate.downloadservice._downloaddata _dd = null;
Common.Log("Job completed: "+BA.ObjectToString(_job._success));
if (!_job._success) { 
_job._release();
_phonewakestate.ReleaseKeepAlive();
Common.ProgressDialogHide();
mostCurrent._panel3.setHeight(mostCurrent._panel3.getHeight()-130);
mostCurrent._panel4.setTop(mostCurrent._panel4.getTop()-130);
Common.Msgbox(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u062e\u0648\u062f \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u0639\u062f\u0645 \u062d\u0644 \u0645\u0634\u06a9\u0644 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631"),mostCurrent.activityBA);
return "";
}
_out = new anywheresoftware.b4a.objects.streams.File.OutputStreamWrapper();
// Keeps 17, which names no archive, from being used as a file name.
if (_downloadindex==17) { 
_downloadindex = 16;
}
// Saves the body under the archive number plus extension in the internal directory, overwriting
// any existing file. This is the same name the resumable sub scans for.
_out = File.OpenOutput(File.getDirInternal(),BA.NumberToString(_downloadindex)+_archiveextension,false);
File.Copy2(_job._getinputstream().getObject(),_out.getObject());
_out.Close();
_job._release();
// Chains the downloads: archive 3 finished gives 4, a new label text and a new request. After
// archive 16 the else branch finishes the whole download.
if (_downloadindex<16) { 
_downloadindex = _downloadindex+1;
mostCurrent._label7.setText(BA.ObjectToCharSequence(BA.NumberToString(_downloadindex)+"/16"));
Common.Log(_downloadbaseurl+BA.NumberToString(_downloadindex)+_archiveextension);
_dd = new ir.landalin.uptodate.downloadservice._downloaddata();
_dd.url = _downloadbaseurl+BA.NumberToString(_downloadindex)+_archiveextension;
_dd.EventName = "dd";
_dd.Target = mainact.getObject();
Common.CallSubDelayed2(processBA,downloadservice.getObject(),"StartDownload",_dd);
}else {
_phonewakestate.ReleaseKeepAlive();
Common.ProgressDialogHide();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u062f\u0627\u0646\u0644\u0648\u062f \u067e\u0627\u06cc\u06af\u0627\u0647 \u062f\u0627\u062f\u0647 \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f"),true);
// doncom marks the download as complete for _activity_resume and _panel4_click.
File.WriteString(File.getDirInternal(),"doncom","");
mostCurrent._panel3.setEnabled(false);
mostCurrent._label7db.setVisible(true);
mostCurrent._panel3.setHeight(mostCurrent._panel3.getHeight()-130);
mostCurrent._panel4.setTop(mostCurrent._panel4.getTop()-130);
mostCurrent._label5.setVisible(false);
}
return "";
}

/**
 * Percent is progress divided by total times 100; for example, 512 of 2048 bytes gives 25. label5
 * shows both counts in kilobytes with no fraction digits.
 */
public static String  _dd_progress(long _progress,long _total) throws Exception{
mostCurrent._progressbar1.setProgress((int) ((_progress/(double)_total)*100));
mostCurrent._label5.setText(BA.ObjectToCharSequence(Common.NumberFormat(_progress/(double)1024,0,0)+""+Common.NumberFormat(_total/(double)1024,0,0)+""));
return "";
}
/**
 * Creates the per-activity view wrappers and resets _downloadindex to 0 and _unzipindex to 1 each
 * time the activity is created. Where a wrapper is assigned twice, the later object is the one
 * kept.
 */
public static String  _globals() throws Exception{
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._typeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets(""),Typeface.BOLD));
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._doubletaptoclose = new ir.landalin.uptodate.doubletaptoclose();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1right = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panelrightmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label5active = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7db = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9procc = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
_downloadindex = 0;
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
_unzipindex = BA.NumberToString(1);
mostCurrent._archiver = new flm.b4a.archiver.ArchiverForB4A();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progressbar2 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._bitmap = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.BitmapWrapper();
mostCurrent._slidingmenu = new anywheresoftware.b4a.objects.SlidingMenuWrapper();
mostCurrent._typeface = new anywheresoftware.b4a.keywords.constants.TypefaceWrapper();
mostCurrent._typeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets(""),Typeface.BOLD));
mostCurrent._imageview = new anywheresoftware.b4a.objects.ImageViewWrapper();
mostCurrent._button = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._subtitlelabel = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._subtitlelabel2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._scrollview1right = new anywheresoftware.b4a.objects.ScrollViewWrapper();
mostCurrent._panel1r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panelrightmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label1r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8r = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panelmain = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._mainpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._navigationdrawer = new de.amberhome.navdrawer.NavigationDrawer();
mostCurrent._contentpanel = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel7r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel6r = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._scrollview1 = new anywheresoftware.b4a.objects.ScrollViewWrapper();
return "";
}
/**
 * Wraps the activity in a right-side drawer 75% of the screen wide, with a semi-transparent
 * navigation panel loaded from RightM and a 10 dip swipe edge. The content panel fills the screen
 * behind other views and loads MainScrollFrm. The inner scroll panel is made 5/4 of the scroll
 * view's height, so 800 px gives 1000.
 */
public static String  _initnavigationdrawer() throws Exception{
mostCurrent._navigationdrawer.Initialize2(mostCurrent.activityBA,"navi",anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), mostCurrent._activity.getObject()),Common.PerXToCurrent(75,mostCurrent.activityBA),mostCurrent._navigationdrawer.GRAVITY_RIGHT);
mostCurrent._navigationdrawer.getNavigationPanel().setColor(Colors.ARGB(150,236,239,241));
mostCurrent._navigationdrawer.getNavigationPanel().LoadLayout("RightM",mostCurrent.activityBA);
mostCurrent._panelrightmain.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._navigationdrawer.SetEdgeSize(mostCurrent._navigationdrawer.GRAVITY_RIGHT,Common.DipToCurrent(10));
mostCurrent._contentpanel.Initialize(mostCurrent.activityBA,"");
mostCurrent._navigationdrawer.getContentPanel().AddView(mostCurrent._contentpanel.getObject(),0,0,Common.PerXToCurrent(100,mostCurrent.activityBA),Common.PerYToCurrent(100,mostCurrent.activityBA));
mostCurrent._contentpanel.SendToBack();
mostCurrent._contentpanel.LoadLayout("MainScrollFrm",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().LoadLayout("",mostCurrent.activityBA);
mostCurrent._scrollview1.getPanel().setHeight((int) (mostCurrent._scrollview1.getHeight()*5/(double)4));
mostCurrent._scrollview1right.getPanel().LoadLayout("RightMSroll",mostCurrent.activityBA);
mostCurrent._scrollview1right.setWidth(mostCurrent._navigationdrawer.getNavigationPanel().getWidth());
mostCurrent._contentpanel.setColor(Colors.RGB(234,234,234));
return "";
}
/**
 * The body is empty. The resumable sub gets the finished job through WaitFor in state 34 instead.
 */
public static void  _jobdone(ir.landalin.uptodate.httpjob _j) throws Exception{
}
/**
 * Opens the drawer from the right edge, matching the GRAVITY_RIGHT it was built with.
 */
public static String  _panel1mainnn_click() throws Exception{
mostCurrent._navigationdrawer.OpenDrawer2(mostCurrent._navigationdrawer.GRAVITY_RIGHT);
return "";
}
/**
 * Opens the activation screen unless the stored activation already matches, in which case it only
 * shows a toast.
 */
public static String  _panel2_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ma = null;
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
if (File.Exists(File.getDirInternal(),_activationfilename)) { 
_ma = File.ReadMap(File.getDirInternal(),_activationfilename);
Common.Log(BA.ObjectToString(_ma));
 };
if (_ma.GetDefault((Object)(_activationkey),"").equals((Object)(_activationvalue))) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a"),false);
 }else {
Common.StartActivity(processBA,active.getObject());
 };
return "";
}
/**
 * Starts the download state machine. The first resume runs up to the WaitFor for the server check
 * and then returns.
 */
public static void  _panel3_click() throws Exception{
ResumableSub_Panel3_Click rsub = new ResumableSub_Panel3_Click(null);
rsub.resume(processBA, null);
}
public static String  _panel3r_click() throws Exception{
Common.StartActivity(processBA,reject.getObject());
return "";
}
/**
 * Unpacking needs both a matching activation entry and the doncom marker. Each missing step gets
 * its own toast.
 */
public static String  _panel4_click() throws Exception{
anywheresoftware.b4a.objects.collections.Map _ma = null;
int _i = 0;
_ma = new anywheresoftware.b4a.objects.collections.Map();
_ma.Initialize();
if (File.Exists(File.getDirInternal(),_activationfilename)) { 
_ma = File.ReadMap(File.getDirInternal(),_activationfilename);
Common.Log(BA.ObjectToString(_ma));
 };
if (_ma.GetDefault((Object)(_activationkey),"").equals((Object)(_activationvalue))) { 
if (File.Exists(File.getDirInternal(),"doncom")) { 
// Holds the wake lock until _unzipd_unzipdone either fails or passes archive 16.
_phonewakestate.KeepAlive(processBA,true);
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634"),false);
{
final int step44 = 1;
final int limit44 = 16;
_i = 1;
for (;_i <= limit44 ;_i = _i + step44 ) {
// Unzip starts with the first archive present; _unzipd_unzipdone continues with the next ones.
if (File.Exists(File.getDirInternal(),BA.NumberToString(_i)+_archiveextension)) { 
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u062f\u0631 \u062d\u0627\u0644 \u067e\u0631\u062f\u0627\u0632\u0634"),false);
mostCurrent._label9.setText(BA.ObjectToCharSequence(BA.NumberToString(_i)+"/"+BA.NumberToString(16)));
mostCurrent._label9.setVisible(true);
// Grows panel4 by 35 for the unpack progress views. _unzipd_unzipdone shrinks it again on failure
// or at the end.
mostCurrent._panel4.setHeight(mostCurrent._panel4.getHeight()+35);
mostCurrent._progressbar2.setVisible(true);
// Extraction runs asynchronously into the internal directory, with event prefix unzipd for
// _unzipd_unzipdone and _unzipd_unzipprogression.
mostCurrent._archiver.AsyncUnZip(processBA,File.getDirInternal(),BA.NumberToString(_i)+_archiveextension,File.getDirInternal(),"unzipd");
_unzipindex = BA.NumberToString(_i);
// For example, starting at archive 4 shows 4/16 and sets the bar to 25.
mostCurrent._progressbar2.setProgress((int) ((Double.parseDouble(_unzipindex)/16)*100));
Common.Log(_unzipindex+_archiveextension);
// Returns after the first archive found, so only one unzip runs at a time.
if (true) return "";
 };
 }
};
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062f\u0627\u0646\u0644\u0648\u062f \u067e\u0627\u06cc\u06af\u0627\u0647 \u062f\u0627\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f"),false);
 };
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0627\u0628\u062a\u062f\u0627 \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),false);
 };
return "";
}
public static String  _panel4r_click() throws Exception{
Common.StartActivity(processBA,contact.getObject());
return "";
}
public static String  _panel5r_click() throws Exception{
Common.StartActivity(processBA,about.getObject());
return "";
}
/**
 * Opens a web page with a view intent.
 */
public static String  _panel6r_click() throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _u = null;
_u = new anywheresoftware.b4a.objects.IntentWrapper();
_u.Initialize(_u.ACTION_VIEW,"http://vendor.example/?cat=2");
Common.StartActivity(processBA,_u.getObject());
return "";
}
public static String  _panelmenu_touch(int _action,float _x,float _y) throws Exception{
return "";
}
/**
 * Fills the download base URL, server URL, activation key, value and file name, and archive
 * extension from encoded bytes. It also creates the wake-state object shared by the download and
 * unpack flows.
 */
public static String  _process_globals() throws Exception{
sharedJavaObject = new JavaObject();
_downloadbaseurl = BA.__b(new byte[] {}, 996884);
_serverurl = BA.__b(new byte[] {}, 54807);
_activationkey = BA.__b(new byte[] {}, 902395);
_activationvalue = BA.__b(new byte[] {}, 226319);
_activationfilename = BA.__b(new byte[] {}, 993913);
_archiveextension = BA.__b(new byte[] {}, 244833);
_phonewakestate = new anywheresoftware.b4a.phone.Phone.PhoneWakeState();
return "";
}
/**
 * Handler for each finished async unzip, which chains to the next archive.
 */
public static String  _unzipd_unzipdone(boolean _success,int _minordono) throws Exception{
// On failure it undoes the panel growth, hides the progress views and releases the wake lock. The
// archive is not deleted, so a later panel4 click retries it.
if (!_success) { 
mostCurrent._label9.setVisible(false);
mostCurrent._progressbar2.setVisible(false);
mostCurrent._panel4.setHeight(mostCurrent._panel4.getHeight()-35);
Common.ProgressDialogHide();
_phonewakestate.ReleaseKeepAlive();
Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u0632\u0634 \u0627\u0646\u062c\u0627\u0645 \u0646\u0634\u062f"),true);
return "";
}
// The bar reflects the archive just finished, so archive 16 gives 100.
mostCurrent._progressbar2.setProgress((int) ((Double.parseDouble(_unzipindex)/16)*100));
// Deletes the extracted archive, so a later panel4 click starts from the first archive still on
// disk.
File.Delete(File.getDirInternal(),_unzipindex+_archiveextension);
Common.Log(_unzipindex+_archiveextension);
Common.Log("unziped= "+BA.ObjectToString(_success));
_unzipindex = BA.NumberToString(Double.parseDouble(_unzipindex)+1);
mostCurrent._label9.setText(BA.ObjectToCharSequence(_unzipindex+"/"+BA.NumberToString(16)));
// The next unzip starts only while the next number is at most 16 and its file exists.
if (Double.parseDouble(_unzipindex)<17) { 
if (File.Exists(File.getDirInternal(),_unzipindex+_archiveextension)) { 
Common.Log(_unzipindex+_archiveextension);
mostCurrent._archiver.AsyncUnZip(processBA,File.getDirInternal(),_unzipindex+_archiveextension,File.getDirInternal(),"unzipd");
 };
 }else {
// After archive 16 it hides the progress views, restores panel4, releases the wake lock, writes a
// marker file and opens uptodateact.
mostCurrent._label9.setVisible(false);
mostCurrent._progressbar2.setVisible(false);
mostCurrent._panel4.setHeight(mostCurrent._panel4.getHeight()-35);
Common.ProgressDialogHide();
_phonewakestate.ReleaseKeepAlive();
File.WriteString(File.getDirInternal(),"","");
Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u0632\u0634 \u067e\u0627\u06cc\u0627\u0646 \u06cc\u0627\u0641\u062a"),true);
Common.StartActivity(processBA,uptodateact.getObject());
 };
return "";
}
/**
 * Progress events are ignored. The bar moves once per archive in _unzipd_unzipdone.
 */
public static String  _unzipd_unzipprogression(int _progress,String _file) throws Exception{
return "";
}
}
