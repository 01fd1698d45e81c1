// Stand-in for Stripe's challenge.passive.warmer.activity.PassiveChallengeWarmerCompleted (newer release than the
// served 20.47.3): the warmer's only result.
package com.stripe.android.challenge.passive.warmer.activity;

public final class PassiveChallengeWarmerCompleted {
    public static final PassiveChallengeWarmerCompleted INSTANCE = new PassiveChallengeWarmerCompleted();

    private PassiveChallengeWarmerCompleted() {}
}
