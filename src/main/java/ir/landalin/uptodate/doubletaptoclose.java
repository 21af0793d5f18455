package ir.landalin.uptodate;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// Back twice to close: the first press shows the hint, a second one within two seconds closes the screen.
public class doubletaptoclose {
public BA ba;
public String _hint = "";
public long _lastpress = 0;
public String _initialize(BA _ba,String _exithint) throws Exception{
ba = _ba;
_hint = _exithint;
return "";
}
public String _showexithint() throws Exception{
if (System.currentTimeMillis() - _lastpress < 2000) {
ba.getActivityBA().activity.finish();
}else {
_lastpress = System.currentTimeMillis();
Common.ToastMessageShow(BA.ObjectToCharSequence(_hint),false);
}
return "";
}
}
