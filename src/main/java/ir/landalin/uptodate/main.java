package ir.landalin.uptodate;

// Runs each module's process globals once, whichever activity starts first.
public class main {
private static boolean processGlobalsRun = false;
public static void initializeProcessGlobals() {
if (processGlobalsRun) return;
processGlobalsRun = true;
try {
mainact._process_globals();
active._process_globals();
reject._process_globals();
downloadservice._process_globals();
} catch (Exception e) {
throw new RuntimeException(e);
}
}
}
