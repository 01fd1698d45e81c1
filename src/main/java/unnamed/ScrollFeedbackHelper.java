/*
 * Forwards scroll progress and scroll-limit events to the platform ScrollFeedbackProvider on API
 * level 35 and later. On older versions a no-op implementation, chosen once in the constructor,
 * drops them.
 */
package unnamed;

import android.os.Build;
import android.view.ScrollFeedbackProvider;
import android.view.View;

import androidx.annotation.NonNull;

public class ScrollFeedbackHelper {
   public final ScrollFeedbackHelper.ScrollFeedback feedback;

   public static ScrollFeedbackHelper create(@NonNull View view) {
      return new ScrollFeedbackHelper(view);
   }

   public ScrollFeedbackHelper(@NonNull View view) {
      // ScrollFeedbackProvider exists only from API 35, so the version check keeps older devices
      // from touching that class.
      if (Build.VERSION.SDK_INT >= 35) {
         this.feedback = new ScrollFeedbackHelper.ProviderScrollFeedback(view);
      } else {
         this.feedback = new ScrollFeedbackHelper.NoOpScrollFeedback();
      }
   }

   /**
    * The four arguments are forwarded in order, so they fill the ScrollFeedback parameters
    * inputDeviceId, source, axis and deltaPixels.
    */
   public void reportScrollProgress(int epicenterX, int epicenterY, int deltaX, int deltaY) {
      this.feedback.onScrollProgress(epicenterX, epicenterY, deltaX, deltaY);
   }

   /**
    * Forwarded in order as well: the third argument becomes the axis and the flag marks whether
    * the limit is at the start.
    */
   public void reportScrollLimit(int epicenterX, int epicenterY, int deltaX, boolean isStartEdge) {
      this.feedback.onScrollLimit(epicenterX, epicenterY, deltaX, isStartEdge);
   }

   public static class ProviderScrollFeedback implements ScrollFeedbackHelper.ScrollFeedback {
      @NonNull
      public final ScrollFeedbackProvider provider;

      public ProviderScrollFeedback(@NonNull View view) {
         // The provider is created once for the view and reused for every event.
         this.provider = ScrollFeedbackProvider.createProvider(view);
      }

      @Override
      public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
         this.provider.onScrollLimit(inputDeviceId, source, axis, isStart);
      }

      @Override
      public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaPixels) {
         this.provider.onScrollProgress(inputDeviceId, source, axis, deltaPixels);
      }
   }

   public interface ScrollFeedback {
      void onScrollProgress(int inputDeviceId, int source, int axis, int deltaPixels);

      void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
   }

   public static class NoOpScrollFeedback implements ScrollFeedbackHelper.ScrollFeedback {
      public void onScrollProgress(int inputDeviceId, int source, int axis, int deltaPixels) {
      }

      public void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
      }
   }
}
