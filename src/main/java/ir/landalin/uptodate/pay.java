package ir.landalin.uptodate;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

// The payment screen: it shows the page at active._paydata; when it is closed, it asks the payment server with a job
// named veriff whose target is active, so that active's jobdone gives the verdict.
public class pay extends Activity {
public static Class<?> getObject() {
return pay.class;
}
@Override
public void onCreate(Bundle savedInstanceState) {
super.onCreate(savedInstanceState);
WebView _webview = new WebView(this);
_webview.getSettings().setJavaScriptEnabled(true);
_webview.setWebViewClient(new WebViewClient());
setContentView(_webview);
_webview.loadUrl(active._paydata);
}
@Override
public void onPause() {
super.onPause();
if (isFinishing()) {
try {
_askverdict();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
public static String _askverdict() throws Exception{
Map _m = File.ReadMap(File.getDirInternal(),"tellnumer");
httpjob _j = new httpjob();
_j._initialize(active.processBA,"veriff",active.getObject());
_j._poststring(active._payurl,"veriff=1&tell="+_m.GetDefault("tellnum","")+"&udid="+active._getdeviceid());
return "";
}
}
