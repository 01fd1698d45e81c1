// Stand-in for BidMachine's internal Logcat logger (the SDK is not served): Logger6's sink while logging is on,
// writing each call to android.util.Log under its tag.
package unnamed;

import android.util.Log;

public final class BidMachineLogSink implements LogSink {
    private final String tag;

    public BidMachineLogSink(String tag) {
        this.tag = tag;
    }

    private static String text(Object sender, Object message) {
        return sender == null ? String.valueOf(message) : sender.getClass().getSimpleName() + ": " + message;
    }

    @Override public void logInfo(LogMessage message) { Log.i(tag, String.valueOf(message)); }
    @Override public void logMessage(Object sender, LogMessage message) { Log.d(tag, text(sender, message)); }
    @Override public void logMessage(Object sender, String message) { Log.d(tag, text(sender, message)); }
    @Override public void logDebug(String message) { Log.d(tag, String.valueOf(message)); }
    @Override public void logWarning(LogMessage message) { Log.w(tag, String.valueOf(message)); }
    @Override public void logError(Object sender, LogMessage message) { Log.e(tag, text(sender, message)); }
    @Override public void logVerbose(String message) { Log.v(tag, String.valueOf(message)); }
    @Override public void logTrace(LogMessage message) { Log.v(tag, String.valueOf(message)); }
    @Override public void logWithTag(Object sender, LogMessage message) { Log.d(tag, text(sender, message)); }
    @Override public void logTaggedMessage(Object sender, String message) { Log.d(tag, text(sender, message)); }
    @Override public void logException(Object sender, Throwable throwable) { Log.e(tag, text(sender, throwable), throwable); }
    @Override public void logFatal(String message) { Log.e(tag, String.valueOf(message)); }
    @Override public void logThrowable(Throwable throwable) { Log.e(tag, String.valueOf(throwable), throwable); }
}
