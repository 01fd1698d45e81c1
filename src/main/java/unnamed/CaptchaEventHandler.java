/*
 * Reports captcha lifecycle events as requests and records error analytics. Each event's own
 * params are merged with an extra map. The event and the merged map go to requestFactory, and the
 * result goes to requestExecutor. Timing uses the LifecycleHelper: onAttachStarted marks the
 * attach key and onAttachCompleted reads and resets it. onChallengeExecuted marks the captcha key
 * and onSuccess or onError reads and resets it, so a duration is meaningful only when its mark
 * came first.
 */
package unnamed;

import com.stripe.hcaptcha.HCaptchaException;

import java.util.Map;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.time.Duration;

public final class CaptchaEventHandler implements CaptchaEventsListener {
    public final AnalyticsReporter errorReporter;
    public final com.stripe.android.core.networking.b requestExecutor;
    public final com.stripe.android.core.networking.c requestFactory;
    public final LifecycleHelper timeSource;

    public CaptchaEventHandler(com.stripe.android.core.networking.b requestExecutor, com.stripe.android.core.networking.c requestFactory, LifecycleHelper timeSource, AnalyticsReporter errorReporter) {
        this.requestExecutor = requestExecutor;
        this.requestFactory = requestFactory;
        this.timeSource = timeSource;
        this.errorReporter = errorReporter;
    }

    /**
     * A non-null duration becomes a one-entry map under "duration", holding a float computed with
     * the milliseconds unit. A null duration gives an empty map, so the request carries no
     * duration field.
     */
    public final Map createDurationParams(Duration duration) {
        if (duration != null) {
            Map params = MapsKt.mapOf(TuplesKt.to("duration", Float.valueOf((float) Duration.N(duration.T(), DurationUnit.MILLISECONDS))));
            if (params != null) {
                return params;
            }
        }
        return MapsKt.emptyMap();
    }

    public final void sendRequest(CaptchaEvent event, Map map) {
        // With MapsKt.plus, entries in the extra map override same-named keys from the event's own
        // params.
        this.requestExecutor.a(this.requestFactory.f(event, MapsKt.plus(event.getParams(), map)));
    }

    @Override
    public void onAttachCompleted(String token, boolean attached) {
        sendRequest(new CaptchaEvent.AttachCompleted(attached, token), createDurationParams(this.timeSource.recordAndReset(LifecycleHelper.Key.CaptchaAttach)));
    }

    @Override
    public void onAttachStarted() {
        LifecycleHelper.mark$default(this.timeSource, LifecycleHelper.Key.CaptchaAttach, false, 2, null);
    }

    @Override
    public void onChallengeExecuted(String token) {
        LifecycleHelper.mark$default(this.timeSource, LifecycleHelper.Key.Captcha, false, 2, null);
        // The captcha timer starts here, not in onChallengeStarted, so the duration later reported
        // by onSuccess or onError runs from execution.
        sendRequest$default(this, new CaptchaEvent.ChallengeExecuted(token), null, 2, null);
    }

    @Override
    public void onChallengeStarted(String token) {
        sendRequest$default(this, new CaptchaEvent.ChallengeStarted(token), null, 2, null);
    }

    @Override
    public void onError(Throwable error, String token) {
        // The duration is read and reset before reporting. HCaptchaException counts as an expected
        // failure and any other throwable as unexpected. Both paths still send the Failure event.
        Duration duration = this.timeSource.recordAndReset(LifecycleHelper.Key.Captcha);
        if (error instanceof HCaptchaException) {
            AnalyticsReporter.report$default(this.errorReporter, AnalyticsReporter.ExpectedErrorEvent.HCAPTCHA_FAILURE, null, null, 6, null);
        } else {
            AnalyticsReporter.report$default(this.errorReporter, AnalyticsReporter.UnexpectedErrorEvent.HCAPTCHA_UNEXPECTED_FAILURE, null, null, 6, null);
        }
        sendRequest(new CaptchaEvent.Failure(error, token), createDurationParams(duration));
    }

    @Override
    public void onSuccess(String token) {
        Duration duration = this.timeSource.recordAndReset(LifecycleHelper.Key.Captcha);
        sendRequest(new CaptchaEvent.Success(token), createDurationParams(duration));
    }

    /**
     * Bit 2 of the mask replaces the map with an empty one, so the event is sent with only its own
     * params.
     */
    public static void sendRequest$default(CaptchaEventHandler captchaEventHandler, CaptchaEvent event, Map map, int mask, Object marker) {
        if ((mask & 2) != 0) {
            map = MapsKt.emptyMap();
        }
        captchaEventHandler.sendRequest(event, map);
    }
}
