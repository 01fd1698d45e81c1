package unnamed;

import androidx.activity.result.ActivityResultCaller;
import androidx.activity.result.ActivityResultLauncher;

import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerCompleted;
import com.stripe.android.challenge.passive.warmer.activity.PassiveChallengeWarmerContract;
import com.stripe.android.model.PassiveCaptchaParams;

import java.util.Set;

/**
 * Holds at most one launcher at a time. register and unregister both call unregister() on the
 * launcher already held.
 */
public final class PassiveCaptchaWarmer implements ChallengeLauncher {

    public ActivityResultLauncher<PassiveChallengeWarmerContract.a> launcher;

    @Override
    public void register(ActivityResultCaller activity) {
        PassiveChallengeWarmerContract contract = new PassiveChallengeWarmerContract();
        ActivityResultLauncher<PassiveChallengeWarmerContract.a> current = launcher;
        if (current != null) {
            current.unregister();
        }
        // The previous launcher has been given unregister() before this registration replaces it.
        launcher = activity.registerForActivityResult(contract, PassiveCaptchaWarmer::onWarmerCompleted);
    }

    @Override
    public void unregister() {
        ActivityResultLauncher<PassiveChallengeWarmerContract.a> current = launcher;
        if (current != null) {
            current.unregister();
        }
        launcher = null;
    }

    @Override
    public void startChallenge(PassiveCaptchaParams passiveCaptchaParams, String presetId, Set<String> iconRequestId) {
        ActivityResultLauncher<PassiveChallengeWarmerContract.a> current = launcher;
        if (current != null) {
            current.launch(new PassiveChallengeWarmerContract.a(passiveCaptchaParams, presetId, iconRequestId));
        }
    }

    public static void onWarmerCompleted(PassiveChallengeWarmerCompleted result) {
        // The warmer result needs no handling.
    }
}
