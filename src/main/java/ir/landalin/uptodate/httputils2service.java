package ir.landalin.uptodate;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

// Runs the HttpJobs, each on a thread of its own: a GET, or a form post where the job has post data. The body is kept
// in a file of the cache folder until the job is released. While it arrives, jobprogress(done, total) goes to the
// job's target; at the end JobDone(job), with the job as sender.
public class httputils2service {
public static String _tempfolder = "";
private static int _taskcounter = 0;
public static void _submitjob(final httpjob _job) {
_tempfolder = BA.applicationContext.getCacheDir().toString();
_taskcounter = _taskcounter + 1;
_job._taskid = BA.NumberToString(_taskcounter);
new Thread(() -> {
try {
HttpURLConnection _c = (HttpURLConnection) new URL(_job._url).openConnection();
if (_job._postdata != null) {
_c.setDoOutput(true);
_c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
_c.getOutputStream().write(_job._postdata.getBytes("UTF-8"));
}
if (_c.getResponseCode() >= 300) throw new IOException(_c.getResponseCode() + " " + _c.getResponseMessage());
long _total = _c.getContentLengthLong(), _done = 0;
try (InputStream _in = _c.getInputStream();
OutputStream _out = new FileOutputStream(new java.io.File(_tempfolder, _job._taskid))) {
byte[] _buffer = new byte[65536];
for (int _n; (_n = _in.read(_buffer)) > 0; ) {
_out.write(_buffer, 0, _n);
_done += _n;
Common.CallSubDelayed3(_job.ba, _job._target, "jobprogress", _done, _total);
}
}
_job._success = true;
} catch (Exception e) {
_job._errormessage = e.toString();
}
Common.CallSubDelayed2(_job.ba, _job._target, "JobDone", _job);
}).start();
}
}
