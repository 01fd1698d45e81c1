/*
 * A process-wide logger that tags each entry with the name EMVCoLoggerV1 and a freshly fetched
 * install id before passing it to BaseLogger. getInstance creates the single instance lazily under
 * a class lock, and the volatile field makes it visible to other threads once it is published.
 * logEvent turns an event into a warning, so events follow the logWarning path, and nothing
 * reaches BaseLogger while BaseLogger.loggingEnabled is false.
 */
package unnamed;

// The counter arithmetic in this class only feeds its own parity checks.
public class EmvcoLogger extends BaseLogger {
   public static volatile EmvcoLogger instance;
   public static int lastState;
   public static int state = 1;

   public EmvcoLogger() {
      // Construction is refused whenever instance is already set, so only the first construction
      // succeeds.
      if (instance != null) {
         Logger5.fail("Use getInstance() method to get the single instance.");
         throw null;
      }
   }

   public static EmvcoLogger getInstance() {
      if (instance == null) {
         synchronized(EmvcoLogger.class) {
            // The second null check inside the lock stops two threads that both saw null from each
            // building an instance.
            if (instance == null) {
               instance = new EmvcoLogger();
            }
         }
      }

      return instance;
   }

   @Override
   public final LoggerSession createSession() {
      int next = state + 83;
      lastState = next % 128;
      if (next % 2 != 0) {
         super.createSession();
         throw null;
      }
      return super.createSession();
   }

   @Override
   public final void reset() {
      int current = lastState;
      state = ((current & 0x21) + (current | 0x21)) % 128;
      super.reset();
      int updated = lastState;
      int next = ((updated ^ 0x57 | updated & 0x57) << 1) - ~-(~updated & 0x57 | updated & ~0x57) - 1;
      state = next % 128;
      if (next % 2 == 0) {
         int unused = 36 / 0;
      }
   }

   public final void logInfo(String tag, String message) {
      int current = state;
      int mixed = current ^ 0x11;
      int shifted = (current & 0x11 | mixed) << 1;
      int negated = -mixed;
      int next = (shifted & negated) + (shifted | negated);
      lastState = next % 128;
      logging: {
         if (next % 2 != 0) {
            boolean enabled = BaseLogger.loggingEnabled;
            int unused = 96 / 0;
            if (!enabled) {
               break logging;
            }
         } else if (!BaseLogger.loggingEnabled) {
            break logging;
         }
         // The install id and logger name are shared statics in BaseLogger and are set again on
         // every enabled call, right before delegating.
         BaseLogger.installId = new InstallIdProvider().getInstallId();
         BaseLogger.loggerName = "EMVCoLoggerV1";
         super.info(tag, message, null);
         int afterLog = state;
         lastState = (((afterLog | 0x43) << 1) - (afterLog ^ 0x43)) % 128;
      }
      int latest = lastState;
      int low = latest & 0x1f;
      int result = ((latest ^ 0x1f | low) << 1) - ~-((latest | 0x1f) & ~low) - 1;
      state = result % 128;
      if (result % 2 == 0) {
         throw null;
      }
   }

   public final void logWarning(String tag, String message) {
      int current = lastState;
      int common = current & 0x43;
      int next = ((current ^ 0x43 | common) << 1) - ((current | 0x43) & ~common);
      state = next % 128;
      if (next % 2 == 0) {
         throw null;
      }
      if (BaseLogger.loggingEnabled) {
         // Same preparation as logInfo, ending in super.warn with null as the third argument.
         BaseLogger.installId = new InstallIdProvider().getInstallId();
         BaseLogger.loggerName = "EMVCoLoggerV1";
         super.warn(tag, message, null);
         int afterLog = lastState;
         int shared = afterLog & 0x17;
         int combined = -(-(afterLog ^ 0x17 | shared));
         state = ((shared & combined) + (combined | shared)) % 128;
      }
      int latest = lastState;
      int diff = latest ^ 0x79;
      int carry = (latest & 0x79) << 1;
      int result = (diff & carry) + (carry | diff);
      state = result % 128;
      if (result % 2 == 0) {
         throw null;
      }
   }

   public final void logEvent(EmvcoEvent event) {
      int current = lastState;
      int low = current & 1;
      int combined = current ^ 1 | low;
      int next = (low ^ combined) + ((combined & low) << 1);
      state = next % 128;
      int parity = next % 2;
      // The event's code becomes the tag string, for example code 42 gives the tag "42", and its
      // message is logged as a warning.
      this.logWarning(String.valueOf(event.getCode()), event.getMessage());
      if (parity == 0) {
         int unused = 21 / 0;
      }
   }
}
