/*
 * Lets a screen download one url and hear about it by event name. `_startdownload` stores the
 * request in `_current` and hands an `httpjob` to `httputils2service`, naming this class as the
 * job's target. The job's progress and completion calls arrive here as `_jobprogress` and
 * `_jobdone`, which forward them to the stored `Target` as `<EventName>_progress` and
 * `<EventName>_complete`.
 */
package ir.landalin.uptodate;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

// The download service: StartDownload fetches one url and reports <EventName>_progress(done, total) while the bytes
// arrive and <EventName>_complete(job) at the end to the Target module.
public class downloadservice {
public static BA processBA;
/**
 * Holds only the most recent request, so both forwarders read the target and event name of
 * whichever download was started last.
 */
public static _downloaddata _current = null;
public static class _downloaddata {
public String url;
public String EventName;
public Object Target;
}
public static Class<?> getObject() {
return downloadservice.class;
}
public static String _process_globals() throws Exception{
processBA = new BA(BA.applicationContext, null, null, "ir.landalin.uptodate", "ir.landalin.uptodate.downloadservice");
processBA.loadHtSubs(downloadservice.class);
return "";
}
public static String _startdownload(_downloaddata _dd) throws Exception{
httpjob _j = new httpjob();
_current = _dd;
// The job's target is this class, not the caller, so `jobprogress` and `JobDone` land in the two
// subs below, which then forward.
_j._initialize(processBA,"",downloadservice.getObject());
_j._download(_dd.url);
return "";
}
public static String _jobprogress(long _done,long _total) throws Exception{
// The sub name is the event name plus a suffix: with `EventName` "dl" this calls
// `dl_progress(done, total)`.
Common.CallSubDelayed3(processBA,_current.Target,_current.EventName+"_progress",_done,_total);
return "";
}
public static String _jobdone(httpjob _job) throws Exception{
Common.CallSubDelayed2(processBA,_current.Target,_current.EventName+"_complete",_job);
return "";
}
}
