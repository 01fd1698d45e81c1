// Stand-in for Stripe's challenge.passive.warmer.activity.PassiveChallengeWarmerContract (newer release than the
// served 20.47.3). The warmer activity is not served, so the intent names no component; any result counts as completed.
package com.stripe.android.challenge.passive.warmer.activity;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import com.stripe.android.model.PassiveCaptchaParams;

import java.util.Set;

public final class PassiveChallengeWarmerContract extends ActivityResultContract<PassiveChallengeWarmerContract.a, PassiveChallengeWarmerCompleted> {

    @Override
    public Intent createIntent(Context context, a input) {
        return new Intent().putExtra("publishable_key", input.publishableKey);
    }

    @Override
    public PassiveChallengeWarmerCompleted parseResult(int resultCode, Intent intent) {
        return PassiveChallengeWarmerCompleted.INSTANCE;
    }

    /** The warmer's arguments (obfuscated name kept): captcha params, publishable key and product usage. */
    public static final class a {
        public final PassiveCaptchaParams passiveCaptchaParams;
        public final String publishableKey;
        public final Set<String> productUsage;

        public a(PassiveCaptchaParams passiveCaptchaParams, String publishableKey, Set<String> productUsage) {
            this.passiveCaptchaParams = passiveCaptchaParams;
            this.publishableKey = publishableKey;
            this.productUsage = productUsage;
        }
    }
}
