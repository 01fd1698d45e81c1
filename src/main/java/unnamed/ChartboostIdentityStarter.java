/*
 * Reports ad failures after starting the identity subsystem. reportFailure posts the report to the
 * scheduled executor. On that thread the identity starter runs after a 100 ms pause, the context
 * is attached to the shared ContextHolder, and then the failure listener is called. Any exception
 * from the pause or from starting identity is logged and dropped, so the failure callback still
 * runs.
 */
package unnamed;

import android.content.Context;

import com.chartboost.sdk.events.ChartboostError;

import java.util.concurrent.ScheduledExecutorService;

import org.json.JSONException;

public final class ChartboostIdentityStarter {
   public final Context context;
   public final ScheduledExecutorService executor;
   public final AdFailureListener failureListener;
   public final IdentityService identityService;
   public final IdentityStarter identityStarter;

   public ChartboostIdentityStarter(Context context, ScheduledExecutorService executor, AdFailureListener failureListener, IdentityService identityService, IdentityStarter identityStarter) {
      this.context = context;
      this.executor = executor;
      this.failureListener = failureListener;
      this.identityService = identityService;
      this.identityStarter = identityStarter;
   }

   /**
    * Delegates to the identity service and lets its JSONException propagate.
    */
   public final String getIdentityJson() throws JSONException {
      return this.identityService.buildIdentityJson();
   }

   public final void reportFailure(String adType, String location, AdResponse response, ChartboostError error) {
      // Returns at once; the listener call happens later on the executor thread.
      this.executor.execute(() -> performFailureReport(this, adType, location, response, error));
   }

   public final void startIdentity() {
      try {
         // The sleep blocks the executor thread, which delays any other tasks queued on the same
         // executor.
         Thread.sleep(100L);
         this.identityStarter.start();
      } catch (Exception e) {
         // An interruption of the sleep is caught here too and only logged.
         DebugLogger.logDefault("startIdentity error " + e, null, 2, null);
      }

   }

   // Bit 8 of the mask means the error argument was omitted
   public static void reportFailureDefault(ChartboostIdentityStarter starter, String adType, String location, AdResponse response, ChartboostError error, int mask, Object marker) {
      starter.reportFailure(adType, location, response, (mask & 8) != 0 ? null : error);
   }

   /**
    * The order is fixed: identity start and context attach finish before the listener is told of
    * the failure.
    */
   public static final void performFailureReport(ChartboostIdentityStarter starter, String adType, String location, AdResponse response, ChartboostError error) {
      starter.startIdentity();
      ContextHolder.shared.attach(starter.context);
      starter.failureListener.onFailure(adType, location, response, error);
   }
}
