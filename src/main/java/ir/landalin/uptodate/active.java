/*
 * Runs an Android screen where the user either types an activation code or gives an email and
 * phone number to ask a server for one, and it stores a license entry in internal storage once a
 * server reply is accepted. The Activity lifecycle methods forward to a process-wide BA object,
 * which raises the lowercase event subs such as _activity_create, _activity_resume, _button1_click
 * and _jobdone. Setup is deferred: onCreate installs an empty BALayout, WaitForLayout polls until
 * it has a size, and afterFirstLayout then runs the globals initialisers and raises
 * activity_create before the first resume. Static fields hold state shared across instances, and
 * the event subs reach views and jobs through mostCurrent, the instance currently shown.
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

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.Regex;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ButtonWrapper;
import anywheresoftware.b4a.objects.CompoundButtonWrapper;
import anywheresoftware.b4a.objects.EditTextWrapper;
import anywheresoftware.b4a.objects.ImageViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ScrollViewWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.JSONParser;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.objects.streams.File;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class active extends Activity implements B4AActivity{
	/**
	 * Set in onCreate and onResume and cleared in onPause, so it is null between a pause and the
	 * next resume; the static event subs dereference it for every view and job they touch.
	 */
	public static active mostCurrent;
	/**
	 * Reset to false by each onCreate and set true by WaitForLayout once the layout has a width;
	 * this stops the polling and keeps afterFirstLayout from running twice.
	 */
	static boolean afterFirstLayout;
	/**
	 * Stays true until the first activity_create raised in this process, and is passed to that
	 * event as its FirstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Built once per process by the first onCreate and reused by every later instance; it looks up
	 * and raises the event subs by name.
	 */
	public static BA processBA;
	/**
	 * Null until afterFirstLayout creates it; onResume uses that null to tell that creation is
	 * still pending.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing; a later onCreate finishes it if
     * it is still alive, so at most one of these screens stays open.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * Cached answer of subExists for activity_keypress; null means not yet looked up, and the
     * lookup happens on the first key press only.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    
public static JavaObject _gblobject = null;
/**
 * Filled by the email/phone flow of Button1 just before the pay activity is started.
 */
public static String _paydata = "";
/**
 * These server addresses and the license key, value and file name are assigned in
 * _process_globals.
 */
public static String _serverurl = "";
public static String _codeurl = "";
public static String _payurl = "";
public static String _priceurl = "";
public static String _storekey = "";
public static String _storevalue = "";
public static String _storefilename = "";
public static String _pay_url = "";
public static String _paycode = "";
public static boolean _paypending = false;
public static String _pay_request_url = "";
public static String _product_sku = "";
public static boolean _useactivationcode = false;
/**
 * The last code passed to _sendcodetoserver; _jobdone compares a short CheckCode reply against it.
 */
public static String _expectedcode = "";

public Common __c = null;
public TypefaceWrapper _typeface = null;
/**
 * Each job gets its name in _activity_create, and _jobdone dispatches on that name when the reply
 * arrives.
 */
public httpjob _checkcode = null;
public httpjob _downloadjob = null;
public httpjob _postdata = null;
public httpjob _chknet = null;
public httpjob _paidchck = null;
public httpjob _paidck = null;
public httpjob _postbazar = null;
public httpjob _paidbazar = null;
public httpjob _getprice = null;
public ImageViewWrapper _imageview1 = null;
public PanelWrapper _paneltopmenu = null;
public ButtonWrapper _banka = null;
public LabelWrapper _label3 = null;
public ButtonWrapper _button1 = null;
public LabelWrapper _label2 = null;
public EditTextWrapper _edittextcode = null;
public EditTextWrapper _edittextemail = null;
public EditTextWrapper _edittexttell = null;
public CompoundButtonWrapper.CheckBoxWrapper _checkbox1 = null;
public LabelWrapper _label4qw = null;
public httpjob _extrajob = null;
public LabelWrapper _label4 = null;
public PanelWrapper _panelmainscrol = null;
public ScrollViewWrapper _scrollview1 = null;
public PanelWrapper _panel1 = null;
public PanelWrapper _panel1mn = null;
public LabelWrapper _label5 = null;
public main _main = null;
public splash _splash = null;
public mainact _mainact = null;
public uptodateact _uptodateact = null;
public pay _pay = null;
public reject _reject = null;
public httputils2service _httputils2service = null;
public starter _starter = null;
public activation _activation = null;
public downloadservice _downloadservice = null;
public contact _contact = null;
public about _about = null;

/**
 * Finds the package's main class by reflection and invokes its static initializeProcessGlobals;
 * any failure, such as a missing class or method, is rethrown wrapped in a RuntimeException.
 */
public static void initializeProcessGlobals() {
             try {
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
    
       }
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        mostCurrent = this;
		// Only the first instance in the process creates processBA and records the screen density;
		// a later instance instead finishes a still-alive paused predecessor.
		if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "ir.landalin.uptodate", "ir.landalin.uptodate.active");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);
            
		}
		else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (active).");
				p.finish();
			}
		}
        // Events are held as paused until afterFirstLayout or a ResumeMessage clears the flag.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Window features must be requested before setContentView below, otherwise Android throws
		// when the feature is requested.
		if (!includeTitle) {
        	getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
		
        // Drops the reference to the previous screen's BA so nothing reaches a stale one before
        // afterFirstLayout installs the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The first layout poll is posted after 5 ms only when startFromActivity returns true; the
        // same runnable is also handed to the starter helper.
        if (ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Re-posts itself every 5 ms until the layout has a non-zero width, then pins the layout
	 * params to the measured size and runs afterFirstLayout once; it quits early if setup already
	 * ran or no instance is current.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes the deferred creation: builds the activity BA and wrapper, runs the globals, raises
	 * activity_create and then activity_resume.
	 */
	private void afterFirstLayout() {
        // A newer instance may have replaced this one while the layout was being polled; only the
        // current one continues.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "ir.landalin.uptodate", "ir.landalin.uptodate.active");
        
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
            processBA.raiseEvent2(null, true, "CREATE", true, "ir.landalin.uptodate.active", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Globals must run before activity_create because _activity_create uses the views and jobs
        // that _globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (active) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// activity_create can lead to this instance being paused, which clears mostCurrent, so the
		// resume step is skipped in that case.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (active) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // Rebuilds the options menu through reflection on API 11 and up, so items added during
        // activity_create appear.
        if (Build.VERSION.SDK_INT >= 11) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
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
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;		
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);            
			if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lowercased with BA.cul because the subs are looked up by lowercase
			// names.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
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
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<eventName>_click" with the item title as the sender.
	 */
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * The class object is used as the callback target for jobs and as the activity to start.
     */
    public static Class<?> getObject() {
		return active.class;
	}
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			if (keyCode == KeyEvent.KEYCODE_BACK &&
					Build.VERSION.SDK_INT >= 18) {
				HandleKeyDelayed hk = new HandleKeyDelayed();
				hk.kc = keyCode;
				BA.handler.post(hk);
				return true;
			}
			else {
				if (new HandleKeyDelayed().runDirectly(keyCode))
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            // A null result counts as handled, the same as true.
            if (res == null || res == true)
                return true;
        }
        return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;		
        // Closes any open message box so it doesn't outlive the paused screen.
        Msgbox.dismiss(true);
        BA.LogInfo("** Activity (active) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");        
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only a screen paused without finishing is remembered, so the next onCreate can finish
        // it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Forgets the paused instance so a later onCreate has nothing to finish.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        // When creation is done, the resume event is posted rather than raised, so it runs after
        // the current message finishes.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
     @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
         // Results go to processBA first, then to hooks with only the request and result codes.
         processBA.onActivityResult(requestCode, resultCode, data);
         processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	 }
    /**
     * Holds the instance weakly and does nothing if a different instance became current or this
     * one paused before the message ran.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			active current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (active) Resume **");
			if (current == mostCurrent)
			    processBA.raiseEvent(current._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * Raises the "globals" event, which runs _globals and creates fresh view and job objects for
	 * this instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}

@Override
public void onRequestPermissionsResult(int requestCode,
	    String[] permissions, int[] grantResults) {
	    // One activity_permissionresult event per permission: for two permissions with only the
	    // first granted, the events carry (first, true) and (second, false).
	    for (int i = 0;i < permissions.length;i++) {
	        Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
	        processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
	    }
		
}
/**
 * runDirectly raises activity_keypress; a null or true result consumes the key, false on Back
 * finishes the screen and consumes it, and false on any other key lets Android handle it.
 */
private class HandleKeyDelayed implements Runnable {
	int kc;
    public void run() {
		runDirectly(kc);
	}
	public boolean runDirectly(int keyCode) {
		Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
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
/**
 * The output is a fixed 1000 by 1000 square whatever the source size; the source is stretched to
 * fill it and clipped to a circle of radius 500 centred at (499.5, 499.5). A 200 by 100 source is
 * scaled 5 times across and 10 times down; corners outside the circle stay transparent.
 */
public static Bitmap getRoundBitmap(Bitmap bitmap) {
     int width    = 1000;
     int height   = 1000;
     Bitmap output = Bitmap.createBitmap(width,    
     height, Bitmap.Config.ARGB_8888);
     Canvas canvas = new Canvas(output);
     final Rect rect = new Rect(0, 0, width, height);
     float rx = (width - 1.0f) / 2;
     float ry = (height - 1.0f) / 2;
     float radius = Math.min((float) width, (float) height) / 2;
     // clip to a circle centred in the output before drawing the scaled source
     Path path = new Path();
     path.addCircle(rx, ry, radius, Path.Direction.CCW);
     canvas.clipPath(path);
     canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), rect, null);
     return output;
}
public static Drawable getRoundDrawable(Drawable bitmapDrawable) { 

    // The cast throws ClassCastException for any drawable that is not a BitmapDrawable.
    Bitmap bitmap = ((BitmapDrawable)bitmapDrawable).getBitmap(); 

    Bitmap circlebitmap = getRoundBitmap(bitmap); 

    return new BitmapDrawable(circlebitmap); 

}

/**
 * Shows a progress dialog, remembers the text as the expected code and posts it with the device id
 * to the code URL; the reply comes back in _jobdone as "CheckCode", which hides the dialog.
 */
public static String _sendcodetoserver(String _text) throws Exception{
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."));
Common.Log(_text);
_expectedcode = _text;
mostCurrent._checkcode._poststring(_codeurl,"codeandroid="+_text+"&udid="+_getdeviceid()+"&android=0");
return "";
}
/**
 * Loads the main layout, then the scroll content, and sizes the scroll view to the panel that
 * holds it.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("active",mostCurrent.activityBA);
mostCurrent._scrollview1.setWidth(mostCurrent._panel1mn.getWidth());
mostCurrent._scrollview1.setHeight(mostCurrent._panel1mn.getHeight());
mostCurrent._scrollview1.getPanel().LoadLayout("ActiveScroll",mostCurrent.activityBA);
// Grows the content panel by 20% so there is room to scroll: a 1000 px panel becomes 1200 px, and
// the inner scroll panel is set to the same height.
mostCurrent._panelmainscrol.setHeight((int) (mostCurrent._panelmainscrol.getHeight()*1.2));
mostCurrent._scrollview1.getPanel().setHeight(mostCurrent._panelmainscrol.getHeight());
// The job names given here are the names _jobdone dispatches on.
mostCurrent._downloadjob._initialize(processBA,"downdb",active.getObject());
mostCurrent._postdata._initialize(processBA,"postd",active.getObject());
mostCurrent._chknet._initialize(processBA,"cknet",active.getObject());
mostCurrent._paidchck._initialize(processBA,"paidd",active.getObject());
mostCurrent._paidck._initialize(processBA,"ckpaidd",active.getObject());
mostCurrent._checkcode._initialize(processBA,"CheckCode",active.getObject());
mostCurrent._postbazar._initialize(processBA,"postbazarr",active.getObject());
mostCurrent._paidbazar._initialize(processBA,"bazarpaidd",active.getObject());
mostCurrent._getprice._initialize(processBA,"gheyy",active.getObject());
// Places the image in the middle third of the content width: with a 900 px width it starts at 320
// px, 8 dip from the top, and is 260 px square.
mostCurrent._imageview1.SetLayout((int) ((mostCurrent._panelmainscrol.getWidth()/(double)3)+20),Common.DipToCurrent(8),(int) ((mostCurrent._panelmainscrol.getWidth()/(double)3)-40),(int) ((mostCurrent._panelmainscrol.getWidth()/(double)3)-40));
mostCurrent._edittextcode.setColor(Common.Colors.White);
mostCurrent._edittextemail.setColor(Common.Colors.White);
mostCurrent._edittexttell.setColor(Common.Colors.White);
mostCurrent._checkbox1.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._edittextcode.setVisible(false);
ColorDrawable _cd1 = new ColorDrawable();
// White fill, 10 dip corner radius, zero border width, cyan border colour; the same drawable
// object is given to all three fields.
_cd1.Initialize2(Common.Colors.White,Common.DipToCurrent(10),Common.DipToCurrent(0),Common.Colors.Cyan);
mostCurrent._edittextcode.setBackground(_cd1.getObject());
mostCurrent._edittextemail.setBackground(_cd1.getObject());
mostCurrent._edittexttell.setBackground(_cd1.getObject());
mostCurrent._label2.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label3.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._button1.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label4qw.setTypeface(mostCurrent._typeface.getObject());
mostCurrent._label5.setTypeface(mostCurrent._typeface.getObject());
return "";
}
public static String  _activity_resume() throws Exception{
// Asks for the price on every resume; _jobdone shows the reply in _label4 under the job name
// "gheyy".
mostCurrent._getprice._poststring(_priceurl,"gheymat=1");
return "";
}
public static void  _button1_click() throws Exception{
// Starts the resumable click handler from state 0; it has no parent instance and reaches the views
// through mostCurrent.
ResumableSub_Button1_Click rsub = new ResumableSub_Button1_Click(null);
rsub.resume(processBA, null);
}
// Button1_Click as a resumable state machine; each wait for "jobdone" returns and resumes at the stored state
public static class ResumableSub_Button1_Click extends BA.ResumableSub {
public ResumableSub_Button1_Click(active parent) {
this.parent = parent;
}
active parent;
int _res = 0;
/**
 * _j is the request being sent, while _job holds the finished job handed back when a wait resumes.
 */
httpjob _j = null;
httpjob _job = null;
Map _m1 = null;
Phone _app = null;
String _dev = "";
httpjob _k = null;
StringUtils _link = null;
int _ress = 0;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
// Continues only when the user picks the positive button; any other answer jumps to the end state.
_res = Common.Msgbox2(BA.ObjectToCharSequence(""),BA.ObjectToCharSequence(""),"\u0642\u0648\u0627\u0646\u06cc\u0646 \u0631\u0627 \u0645\u06cc \u067e\u0630\u06cc\u0631\u0645","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (true) break;

case 1:
this.state = 72;
if (_res==Common.DialogResponse.POSITIVE) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 4;
if (true) break;

case 4:
this.state = 71;
// The checkbox chooses between sending a typed code and requesting one by email and phone.
if (_useactivationcode) { 
this.state = 6;
}else {
this.state = 24;
}if (true) break;

case 6:
this.state = 7;
if (true) break;

case 7:
this.state = 22;
// Accepts codes of 4 to 7 characters: "12345" passes, while "123" and "12345678" get the error
// toast.
if (mostCurrent._edittextcode.getText().length()>3 && mostCurrent._edittextcode.getText().length()<8) { 
this.state = 9;
}else {
this.state = 21;
}if (true) break;

case 9:
this.state = 10;
Common.ProgressDialogShow2(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."),false);
_j = new httpjob();
_j._initialize(processBA,"",active.getObject());
_j._poststring(_serverurl,"codeckphon="+mostCurrent._edittextcode.getText());
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 73;
return;

case 10:
this.state = 19;
// On success the reply text is saved as "tellnum" in the "tellnumer" map file, replacing any
// existing file, and the typed code is then sent for checking.
if (_j._success) { 
this.state = 12;
}if (true) break;

case 12:
this.state = 13;
Common.Log("check tell = "+_job._getstring().trim());
_m1 = new Map();
_m1.Initialize();
_m1.Put("tellnum",_job._getstring().trim());
if (true) break;

case 13:
this.state = 18;
if (File.Exists(File.getDirInternal(),"tellnumer")) { 
this.state = 15;
}else {
this.state = 17;
}if (true) break;

case 15:
this.state = 18;
File.Delete(File.getDirInternal(),"tellnumer");
File.WriteMap(File.getDirInternal(),"tellnumer",_m1);
 if (true) break;

case 17:
this.state = 18;
File.WriteMap(File.getDirInternal(),"tellnumer",_m1);
 if (true) break;

case 18:
this.state = 19;
_sendcodetoserver(mostCurrent._edittextcode.getText());
 if (true) break;

case 19:
this.state = 22;
 if (true) break;

case 21:
this.state = 22;
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0648\u0627\u0631\u062f \u0634\u062f\u0647 \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),true);
 if (true) break;

case 22:
this.state = 71;
 if (true) break;

case 24:
this.state = 25;
if (true) break;

case 25:
this.state = 70;
// The email must pass _isvalidemail and the phone must be longer than 10 characters: an 11-digit
// number passes, a 10-digit one gets the invalid-phone message.
if (_isvalidemail(mostCurrent._edittextemail.getText())) { 
this.state = 27;
}else {
this.state = 69;
}if (true) break;

case 27:
this.state = 28;
if (true) break;

case 28:
this.state = 67;
if (mostCurrent._edittexttell.getText().length()>10) { 
this.state = 30;
}else {
this.state = 66;
}if (true) break;

case 30:
this.state = 31;
_m1 = new Map();
_m1.Initialize();
_m1.Put("tellnum",mostCurrent._edittexttell.getText());
if (true) break;

case 31:
this.state = 36;
if (File.Exists(File.getDirInternal(),"tellnumer")) { 
this.state = 33;
}else {
this.state = 35;
}if (true) break;

case 33:
this.state = 36;
File.Delete(File.getDirInternal(),"tellnumer");
File.WriteMap(File.getDirInternal(),"tellnumer",_m1);
 if (true) break;

case 35:
this.state = 36;
File.WriteMap(File.getDirInternal(),"tellnumer",_m1);
 if (true) break;

case 36:
this.state = 37;
Common.Log("start chk");
Common.ProgressDialogShow(mostCurrent.activityBA,BA.ObjectToCharSequence("\u0644\u0637\u0641\u0627 \u0635\u0628\u0631 \u06a9\u0646\u06cc\u062f ..."));
_j = new httpjob();
_j._initialize(processBA,"",active.getObject());
// Sends the phone number and device id, then waits for the reply in state 37.
_j._poststring(_serverurl,"phon="+mostCurrent._edittexttell.getText()+"&udid="+_getdeviceid());
Common.WaitFor("jobdone", processBA, this, _j);
this.state = 74;
return;

case 37:
this.state = 64;
if (_j._success) { 
this.state = 39;
}if (true) break;

case 39:
this.state = 40;
Common.Log("str = "+_job._getstring().trim());
if (true) break;

case 40:
this.state = 63;
// The reply is tested in this order, and the first substring found picks the branch: "gotopaye",
// then "code", then "twodeviceactiv".
if (_job._getstring().trim().contains("gotopaye")) { 
this.state = 42;
}else if(_job._getstring().trim().contains("code")) { 
this.state = 44;
}else if(_job._getstring().trim().contains("twodeviceactiv")) { 
this.state = 46;
}else if(_job._getstring().trim().contains("")) { 
this.state = 48;
}else if(_job._getstring().trim().contains("")) { 
this.state = 54;
}if (true) break;

case 42:
this.state = 63;
Common.Log("start pay");
_app = new Phone();
_dev = "";
// Describes the device as "manufacturer: model / product / sdk:N".
_dev = Phone.getManufacturer()+": "+Phone.getModel()+" / "+Phone.getProduct()+" / sdk:"+BA.NumberToString(Phone.getSdkVersion());
// Builds the payment query from the pay URL, email, phone, device id and device description, then
// opens the pay screen.
_paydata = _payurl+mostCurrent._edittextemail.getText().replace("","ymail")+"&tell="+mostCurrent._edittexttell.getText()+"&udid="+_getdeviceid()+"&device="+_dev;
Common.StartActivity(processBA,pay.getObject());
if (true) break;

case 44:
this.state = 63;
// Drops the first five characters of the trimmed reply: "code:1234" becomes "1234", which is then
// sent for checking.
_sendcodetoserver(_job._getstring().trim().substring(5,_job._getstring().trim().length()));
Common.Log(_job._getstring().trim().substring(5,_job._getstring().trim().length()));
if (true) break;

case 46:
this.state = 63;
Common.Msgbox2(BA.ObjectToCharSequence("\u0628\u0627 \u062a\u0648\u062c\u0647 \u0628\u0647 \u0642\u0648\u0627\u0646\u06cc\u0646\u06cc \u06a9\u0647 \u0642\u0628\u0644  \u0627\u0632 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u067e\u0630\u06cc\u0631\u0641\u062a\u0647 \u0627\u06cc\u062f \u0627\u0645\u06a9\u0627\u0646 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u06cc\u0634 \u0627\u0632 \u06cc\u06a9 \u062f\u0633\u062a\u06af\u0627\u0647 \u0628\u0631\u0627\u06cc \u06cc\u06a9 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0628\u0627 \u06cc\u06a9 \u062e\u0631\u06cc\u062f \u0646\u0645\u06cc \u0628\u0627\u0634\u062f\u060c \u0647\u0645\u0686\u0646\u06cc\u0646 \u0627\u0645\u06a9\u0627\u0646 \u0622\u0632\u0627\u062f \u0633\u0627\u0632\u06cc \u0644\u0627\u06cc\u0633\u0646\u0633 \u0628\u0631\u0627\u06cc \u062c\u0627\u0628\u062c\u0627\u06cc\u06cc \u0628\u0647 \u06af\u0648\u0634\u06cc \u0647\u0627\u06cc\u06cc \u06a9\u0647 \u062c\u062f\u06cc\u062f \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0634\u062f\u0647 \u0627\u0646\u062f \u0646\u06cc\u0632  \u062f\u0631 \u0642\u0633\u0645\u062a \u0645\u0646\u0648 \u0641\u0631\u0627\u0647\u0645 \u0634\u062f\u0647 \u0627\u0633\u062a. \u0644\u0637\u0641\u0627 \u062c\u0647\u062a \u062e\u0631\u06cc\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0627\u0632 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062f\u06cc\u06af\u0631\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0646\u0645\u0627\u06cc\u06cc\u062f \u0627\u0632 \u0647\u0645\u06a9\u0627\u0631\u06cc \u0634\u0645\u0627 \u0645\u062a\u0634\u06a9\u0631\u06cc\u0645 ."),BA.ObjectToCharSequence("\u0634\u0645\u0627 \u0628\u0627\u06cc\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u062c\u062f\u06cc\u062f \u062e\u0631\u06cc\u062f\u0627\u0631\u06cc \u0646\u0645\u0627\u06cc\u06cc\u062f"),"","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (true) break;

case 48:
this.state = 49;
_k = new httpjob();
_k._initialize(processBA,"",active.getObject());
_app = new Phone();
_dev = "";
_dev = Phone.getManufacturer()+": "+Phone.getModel()+" / "+Phone.getProduct()+" / sdk:"+BA.NumberToString(Phone.getSdkVersion());
_link = new StringUtils();
// The device text is URL-encoded as UTF-8 here; the udid1 flag marks this request, while the other
// device request sends udid2.
_k._poststring(_serverurl,"tell="+mostCurrent._edittexttell.getText()+"&device="+_link.EncodeUrl(_dev,"utf8")+"&udid="+_getdeviceid()+"&udid1=1 ");
Common.WaitFor("jobdone", processBA, this, _k);
this.state = 75;
return;

// On success the whole trimmed reply is sent as the code; _k is released in both outcomes.
case 49:
this.state = 52;
if (_k._success) { 
this.state = 51;
}if (true) break;

case 51:
this.state = 52;
Common.Log(""+_job._getstring().trim().substring(0,_job._getstring().trim().length()));
_sendcodetoserver(_job._getstring().trim().substring(0,_job._getstring().trim().length()));
 if (true) break;

case 52:
this.state = 63;
_k._release();
 if (true) break;

case 54:
this.state = 55;
_k = new httpjob();
_k._initialize(processBA,"",active.getObject());
_dev = "";
_dev = Phone.getManufacturer()+": "+Phone.getModel()+" / "+Phone.getProduct()+" / sdk:"+BA.NumberToString(Phone.getSdkVersion());
_link = new StringUtils();
_k._poststring(_serverurl,"tell="+mostCurrent._edittexttell.getText()+"&device="+_link.EncodeUrl(_dev,"utf8")+"&udid="+_getdeviceid()+"&udid2=1 ");
Common.WaitFor("jobdone", processBA, this, _k);
this.state = 76;
return;

case 55:
this.state = 62;
if (_k._success) { 
this.state = 57;
}if (true) break;

case 57:
this.state = 58;
Common.Log(""+_job._getstring().trim());
_ress = 0;
// A confirmation dialog; only the positive answer sends the reply as a code.
_ress = Common.Msgbox2(BA.ObjectToCharSequence("\u0634\u0645\u0627 \u062f\u0648\u0645\u06cc\u0646 \u062f\u0633\u062a\u06af\u0627\u0647 \u0631\u0627 \u0628\u0627 \u0627\u06cc\u0646 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648 \u06a9\u062f \u0641\u0639\u0627\u0644 \u06a9\u0631\u062f\u06cc\u062f\u060c \u0627\u0645\u06a9\u0627\u0646 \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u062f\u06cc\u06af\u0631\u06cc \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0648\u062c\u0648\u062f \u0646\u062f\u0627\u0631\u062f. \u0642\u0628\u0644 \u0627\u0632 \u062a\u0639\u0648\u06cc\u0636 \u06af\u0648\u0634\u06cc \u062e\u0648\u062f \u062d\u062a\u0645\u0627 \u0627\u0632 \u0642\u0633\u0645\u062a \u0645\u0646\u0648 \u0628\u062e\u0634 \u062c\u062f\u0627\u0633\u0627\u0632\u06cc \u0644\u0627\u06cc\u0633\u0646\u0633\u060c \u0627\u0642\u062f\u0627\u0645 \u0628\u0647 \u062c\u062f\u0627\u0633\u0627\u0632\u06cc \u0644\u0627\u06cc\u0633\u0646\u0633 \u062e\u0648\u062f \u0628\u0631\u0627\u06cc \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u062f\u0631 \u062f\u0633\u062a\u06af\u0627\u0647 \u062c\u062f\u06cc\u062f \u0646\u0645\u0627\u06cc\u06cc\u062f. \u062f\u0631 \u063a\u06cc\u0631 \u0627\u06cc\u0646 \u0635\u0648\u0631\u062a \u0645\u062c\u0628\u0648\u0631 \u0628\u0647 \u062e\u0631\u06cc\u062f \u0645\u062c\u062f\u062f \u0644\u0627\u06cc\u0633\u0646\u0633 \u0645\u06cc \u0628\u0627\u0634\u06cc\u062f."),BA.ObjectToCharSequence(""),"","","",(Bitmap)(Common.Null),mostCurrent.activityBA);
if (true) break;

case 58:
this.state = 61;
if (_ress==Common.DialogResponse.POSITIVE) { 
this.state = 60;
}if (true) break;

case 60:
this.state = 61;
_sendcodetoserver(_job._getstring().trim().substring(0,_job._getstring().trim().length()));
 if (true) break;

case 61:
this.state = 62;
 if (true) break;

case 62:
this.state = 63;
_k._release();
 if (true) break;

case 63:
this.state = 64;
 if (true) break;

case 64:
this.state = 67;
// Every server branch ends here: the first request job is released and the progress dialog hidden.
_j._release();
Common.ProgressDialogHide();
if (true) break;

case 66:
this.state = 67;
Common.Msgbox(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u0645\u06a9\u0627\u0646 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0628\u0647\u062a\u0631 \u062e\u0631\u06cc\u062f \u0628\u0627\u06cc\u062f \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),mostCurrent.activityBA);
 if (true) break;

case 67:
this.state = 70;
 if (true) break;

case 69:
this.state = 70;
Common.Msgbox(BA.ObjectToCharSequence("\u0628\u0631\u0627\u06cc \u0627\u0645\u06a9\u0627\u0646 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0628\u0647\u062a\u0631 \u062e\u0631\u06cc\u062f \u0628\u0627\u06cc\u062f \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0634\u0645\u0627\u0631\u0647 \u062a\u0645\u0627\u0633 \u062e\u0648\u062f \u0631\u0627 \u0628\u0647 \u062f\u0631\u0633\u062a\u06cc \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f"),BA.ObjectToCharSequence("\u0627\u06cc\u0645\u06cc\u0644 \u0645\u0639\u062a\u0628\u0631 \u0646\u06cc\u0633\u062a"),mostCurrent.activityBA);
 if (true) break;

case 70:
this.state = 71;
 if (true) break;

case 71:
this.state = 72;
 if (true) break;

case 72:
this.state = -1;
if (true) break;

case 73:
// States 73 to 76 are the resume points after each wait; result[0] is the finished job, and each
// jumps back to the state that reads it.
this.state = 10;
_job = (httpjob) result[0];
if (true) break;

case 74:
this.state = 37;
_job = (httpjob) result[0];
if (true) break;

case 75:
this.state = 49;
_job = (httpjob) result[0];
if (true) break;

case 76:
this.state = 55;
_job = (httpjob) result[0];
if (true) break;

            }
        }
    }
}
/**
 * Checked shows only the code field and relabels the button; unchecked restores the email and
 * phone fields and fades them in over 1500 ms.
 */
public static String  _checkbox1_checkedchange(boolean _checked) throws Exception{
if (_checked) { 
_useactivationcode = true;
mostCurrent._edittextcode.setVisible(true);
mostCurrent._edittextemail.setVisible(false);
mostCurrent._edittexttell.setVisible(false);
mostCurrent._label2.setVisible(false);
mostCurrent._label3.setVisible(false);
mostCurrent._button1.setText(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc"));
 }else {
_useactivationcode = false;
mostCurrent._edittextemail.setWidth(Common.PerXToCurrent(70,mostCurrent.activityBA));
mostCurrent._edittexttell.setWidth(Common.PerXToCurrent(70,mostCurrent.activityBA));
// Fields span 70% of the width from a 15% left margin and are 40 dip high: on a 1080 px wide
// screen that is 756 px starting at 162 px.
mostCurrent._edittextemail.SetLayout(Common.PerXToCurrent(15,mostCurrent.activityBA),mostCurrent._edittextemail.getTop(),Common.PerXToCurrent(70,mostCurrent.activityBA),Common.DipToCurrent(40));
mostCurrent._edittexttell.SetLayout(Common.PerXToCurrent(15,mostCurrent.activityBA),mostCurrent._edittexttell.getTop(),Common.PerXToCurrent(70,mostCurrent.activityBA),Common.DipToCurrent(40));
ColorDrawable _cd1 = new ColorDrawable();
_cd1.Initialize2(Common.Colors.White,Common.DipToCurrent(10),Common.DipToCurrent(0),Common.Colors.Cyan);
mostCurrent._edittextcode.setBackground(_cd1.getObject());
mostCurrent._edittextemail.setBackground(_cd1.getObject());
mostCurrent._edittexttell.setBackground(_cd1.getObject());
mostCurrent._edittextemail.setWidth(Common.PerXToCurrent(70,mostCurrent.activityBA));
mostCurrent._edittexttell.setWidth(Common.PerXToCurrent(70,mostCurrent.activityBA));
mostCurrent._label2.setVisible(true);
mostCurrent._label3.setVisible(true);
mostCurrent._button1.setText(BA.ObjectToCharSequence("\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc"));
mostCurrent._edittextcode.setVisible(false);
mostCurrent._edittextemail.SetVisibleAnimated(1500,true);
mostCurrent._edittexttell.SetVisibleAnimated(1500,true);
mostCurrent._label4qw.setVisible(false);
mostCurrent._label2.setVisible(true);
 };
return "";
}
public static String  _closeactivity() throws Exception{
// Finishes the current instance through its activity wrapper.
mostCurrent._activity.Finish();
return "";
}
// serial number on newer devices, android_id as fallback, device id if both are empty
public static String _getdeviceid() throws Exception{
Phone _p = null;
Reflection _r = null;
Phone.PhoneId _pi = null;
String _s = "";
_p = new Phone();
_r = new Reflection();
_pi = new Phone.PhoneId();
// SDK_INT is read by reflection; below API 9 the android_id setting is used directly.
if ((int)(BA.ObjectToNumber(_r.GetStaticField("android.os.Build$VERSION","SDK_INT")))<9) { 
_s = _p.GetSettings("android_id");
 }else {
_s = BA.ObjectToString(_r.GetStaticField("android.os.Build","SERIAL"));
// A serial reading "unknown" in any letter case falls back to android_id.
if (_s.toLowerCase().equals("unknown")) { 
_s = _p.GetSettings("android_id");
 };
 };
// A null or empty result from either source falls back to the telephony device id.
if (_s== null || _s.toLowerCase().equals("")) { 
_s = _pi.GetDeviceId();
 };
return _s;
}
/**
 * Runs on each activity creation, creating new wrappers and jobs for the layout to bind and
 * resetting the payment and activation state.
 */
public static String  _globals() throws Exception{
mostCurrent._typeface = new TypefaceWrapper();
// The typeface is loaded from assets and given the bold style, then used by the labels, button and
// checkbox.
mostCurrent._typeface.setObject(TypefaceWrapper.CreateNew(TypefaceWrapper.LoadFromAssets(""),Typeface.BOLD));
mostCurrent._checkcode = new httpjob();
mostCurrent._downloadjob = new httpjob();
mostCurrent._postdata = new httpjob();
mostCurrent._chknet = new httpjob();
mostCurrent._paidchck = new httpjob();
mostCurrent._paidck = new httpjob();
mostCurrent._postbazar = new httpjob();
mostCurrent._paidbazar = new httpjob();
mostCurrent._getprice = new httpjob();
mostCurrent._imageview1 = new ImageViewWrapper();
mostCurrent._paneltopmenu = new PanelWrapper();
mostCurrent._banka = new ButtonWrapper();
mostCurrent._label3 = new LabelWrapper();
mostCurrent._button1 = new ButtonWrapper();
mostCurrent._label2 = new LabelWrapper();
mostCurrent._edittextcode = new EditTextWrapper();
mostCurrent._edittextemail = new EditTextWrapper();
mostCurrent._edittexttell = new EditTextWrapper();
mostCurrent._checkbox1 = new CompoundButtonWrapper.CheckBoxWrapper();
_pay_url = "";
_paycode = "";
_paypending = false;
mostCurrent._label4qw = new LabelWrapper();
_pay_request_url = "";
mostCurrent._extrajob = new httpjob();
_product_sku = "";
_useactivationcode = false;
mostCurrent._label4 = new LabelWrapper();
_expectedcode = "";
mostCurrent._panelmainscrol = new PanelWrapper();
mostCurrent._scrollview1 = new ScrollViewWrapper();
mostCurrent._panel1 = new PanelWrapper();
mostCurrent._panel1mn = new PanelWrapper();
mostCurrent._label5 = new LabelWrapper();
return "";
}
/**
 * Find reports a match anywhere in the text, so the pattern need not cover the whole address; the
 * match is logged.
 */
public static boolean  _isvalidemail(String _emailaddress) throws Exception{
Regex.MatcherWrapper _matcherobj = null;
_matcherobj = new Regex.MatcherWrapper();
_matcherobj = Regex.Matcher("",_emailaddress);
if (_matcherobj.Find()) { 
Common.Log(_matcherobj.getMatch());
return true;
 }else {
Common.Log("Oops, please double check your email address");
return false;
 }
}
/**
 * Hides the progress dialog, then handles each job by name; a failed job of any name shows the
 * connection error dialog.
 */
public static String  _jobdone(httpjob _job) throws Exception{
JSONParser _jp = null;
Map _m1 = null;
Map _msgobject1 = null;
String _tt = "";
Common.ProgressDialogHide();
_jp = new JSONParser();
_m1 = new Map();
_msgobject1 = new Map();
if (_job._success) { 
if ((_job._jobname).equals("gheyy")) { 
mostCurrent._label4.setText(BA.ObjectToCharSequence(""+_job._getstring()+""));
 };
if ((_job._jobname).equals("CheckCode")) { 
Common.Log(_job._getstring());
// A CheckCode reply longer than 20 characters is accepted as is; a shorter one must equal the
// expected code once both are trimmed, so an expected "1234 " and a reply "1234\n" match.
if (_job._getstring().length()>20) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),true);
Map _storekeylic = new Map();
_storekeylic.Initialize();
_storekeylic.Put(_storekey,_storevalue);
// Accepting a code writes a one-entry map of the license key and value to the license file in
// internal storage, then opens mainact.
File.WriteMap(File.getDirInternal(),_storefilename,_storekeylic);
Common.StartActivity(processBA,mainact.getObject());
Common.Log("CheckCode  = true");
 }else {
_tt = _job._getstring().trim().substring(0,_job._getstring().trim().length());
if (_tt.equals(_expectedcode.trim())) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),true);
Map _storekeylic = new Map();
_storekeylic.Initialize();
_storekeylic.Put(_storekey,_storevalue);
File.WriteMap(File.getDirInternal(),_storefilename,_storekeylic);
mostCurrent._activity.Finish();
Common.StartActivity(processBA,mainact.getObject());
Common.Log("CheckCode  = true");
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0634\u062a\u0628\u0627\u0647 \u0627\u0633\u062a"),true);
// A wrong code shows the hint label in place of _label2 and logs the expected and received codes
// side by side.
mostCurrent._label4qw.setVisible(true);
mostCurrent._label2.setVisible(false);
Common.Log("ck pay  = false");
Common.Log("coded="+_expectedcode+"*job="+_job._getstring().trim().substring(0,_job._getstring().trim().length())+"*");
 };
 };
 };
if ((_job._jobname).equals("veriff")) { 
Common.Log("natije"+_job._getstring());
// A "veriff" reply longer than 12 characters is accepted and stored the same way; a shorter one
// shows a toast.
if (_job._getstring().length()>12) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("\u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0627\u0646\u062c\u0627\u0645 \u0634\u062f"),true);
Map _storekeylic = new Map();
_storekeylic.Initialize();
_storekeylic.Put(_storekey,_storevalue);
File.WriteMap(File.getDirInternal(),_storefilename,_storekeylic);
Common.StartActivity(processBA,mainact.getObject());
 }else {
Common.ToastMessageShow(BA.ObjectToCharSequence("\u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0646\u0628\u0648\u062f\u0647 \u0627\u0633\u062a \u0645\u062c\u062f\u062f\u0627 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f"),true);
 };
 };
 }else {
Common.ProgressDialogHide();
Common.Msgbox(BA.ObjectToCharSequence("\u0645\u0634\u06a9\u0644 \u062f\u0631 \u0628\u0631\u0642\u0631\u0627\u0631\u06cc \u0627\u0631\u062a\u0628\u0627\u0637 \u0628\u0627 \u0633\u0631\u0648\u0631\u060c \u0644\u0637\u0641\u0627 \u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0631\u0627 \u0686\u06a9 \u06a9\u0646\u06cc\u062f\u060c \u062f\u0631 \u0635\u0648\u0631\u062a \u0639\u062f\u0645 \u062d\u0644 \u0645\u0634\u06a9\u0644 \u0628\u0627 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u062a\u0645\u0627\u0633 \u0628\u06af\u06cc\u0631\u06cc\u062f"),BA.ObjectToCharSequence("\u062e\u0637\u0627\u06cc \u0633\u0631\u0648\u0631"),mostCurrent.activityBA);
 };
return "";
}
public static String  _label3_click() throws Exception{
// Shows a fixed explanatory message with an empty title.
Common.Msgbox(BA.ObjectToCharSequence("\u062f\u0631 \u0635\u0648\u0631\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0648\u0641\u0642 \u0648 \u0641\u0631\u0627\u0645\u0648\u0634\u06cc \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc \u0628\u0627 \u0648\u0627\u0631\u062f \u06a9\u0631\u062f\u0646 \u0627\u06cc\u0645\u06cc\u0644 \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648 \u0632\u062f\u0646 \u062f\u06a9\u0645\u0647 \u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u062f \u0641\u0639\u0627\u0644 \u0633\u0627\u0632\u06cc\u060c \u06a9\u062f \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc \u0634\u0648\u062f"),BA.ObjectToCharSequence(""),mostCurrent.activityBA);
return "";
}
/**
 * Runs once per process, resetting the payment data and filling the server URLs and the license
 * key, value and file name from BA.__b calls.
 */
public static String  _process_globals() throws Exception{
_gblobject = new JavaObject();
_paydata = "";
_serverurl = BA.__b(new byte[]{}, 144896);
_codeurl = BA.__b(new byte[]{}, 205347);
_payurl = BA.__b(new byte[]{}, 647743);
_priceurl = BA.__b(new byte[]{}, 343910);
_storekey = BA.__b(new byte[]{}, 817965);
_storevalue = BA.__b(new byte[]{}, 79410);
_storefilename = BA.__b(new byte[]{}, 819410);
return "";
}
}
