/*
 * Describes one HTTP request and, once it has run, its outcome. `_download` or `_poststring` sets
 * the url and optional post data, then submits the job to `httputils2service`. That service fills
 * `_taskid`, `_success` and `_errormessage` and stores the body in a cache file named by the task
 * id. The readers and `_release` use that same folder and name.
 */
package ir.landalin.uptodate;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.streams.File;

// One HTTP request: httputils2service runs it off the main thread, then the job raises jobdone with itself as sender.
public class httpjob {
public BA ba;
public String _jobname = "";
public boolean _success = false;
public String _errormessage = "";
public Object _target = null;
public String _url = "";
public String _postdata = null;
/**
 * Assigned by `httputils2service._submitjob`; it is also the name of the body file in
 * `httputils2service._tempfolder`.
 */
public String _taskid = "";
public String _initialize(BA _ba,String _name,Object _targetmodule) throws Exception{
ba = _ba;
_jobname = _name;
_target = _targetmodule;
return "";
}
public String _download(String _link) throws Exception{
_url = _link;
_postdata = null;
httputils2service._submitjob(this);
return "";
}
public String _poststring(String _link,String _text) throws Exception{
_url = _link;
_postdata = _text;
httputils2service._submitjob(this);
return "";
}
public String _getstring() throws Exception{
// A failed job has no body file, so its error text is returned in place of the body.
if (!_success) return _errormessage;
return File.ReadString(httputils2service._tempfolder, _taskid);
}
public File.InputStreamWrapper _getinputstream() throws Exception{
return File.OpenInput(httputils2service._tempfolder, _taskid);
}
/**
 * Deletes the body file, after which `_getstring` and `_getinputstream` can no longer read it.
 */
public String _release() throws Exception{
File.Delete(httputils2service._tempfolder, _taskid);
return "";
}
}
