// Stand-in for Stripe's passive-challenge warmer interface (newer release than the served 20.47.3; the copied code
// names it ChallengeLauncher): registers with an activity and starts the warm-up. Only the members the code uses.
package unnamed;

import androidx.activity.result.ActivityResultCaller;

import com.stripe.android.model.PassiveCaptchaParams;

import java.util.Set;

public interface ChallengeLauncher {
    void register(ActivityResultCaller activity);

    void unregister();

    void startChallenge(PassiveCaptchaParams passiveCaptchaParams, String publishableKey, Set<String> productUsage);
}
