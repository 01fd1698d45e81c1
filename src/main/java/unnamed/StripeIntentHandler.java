/*
 * Picks the next-action handler for a voucher intent. A missing hosted voucher URL is reported
 * through a fallback ErrorReporter built on each call from context and an empty set.
 * performNextAction is the untyped entry point and handleNextAction does the work; whatever the
 * chosen delegate returns is passed back.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.payments.core.analytics.ErrorReporter;
import com.stripe.android.view.AuthActivityStarterHost;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class StripeIntentHandler extends BaseActionHandler {

    public final BaseActionHandler defaultHandler;
    public final PaymentRelayStarterAction hostedVoucherHandler;
    public final Context context;

    public StripeIntentHandler(
        BaseActionHandler defaultHandler,
        PaymentRelayStarterAction hostedVoucherHandler,
        Context context
    ) {
        this.defaultHandler = defaultHandler;
        this.hostedVoucherHandler = hostedVoucherHandler;
        this.context = context;
    }

    @Nullable
    @Override
    public Object performNextAction(
        @NonNull AuthActivityStarterHost requestContext,
        @NonNull Object stripeIntent,
        @NonNull ApiRequest.Options options,
        @NonNull Continuation continuation
    ) {
        // The cast throws ClassCastException for any object that is not a StripeIntent.
        return handleNextAction(requestContext, (StripeIntent) stripeIntent, options, continuation);
    }

    /**
     * Returns the delegate's result unchanged, because handle receives the same continuation.
     */
    @Nullable
    public Object handleNextAction(@NonNull AuthActivityStarterHost requestContext, @NonNull StripeIntent intent, @NonNull ApiRequest.Options options, @NonNull Continuation continuation) {

        // The next-action data must be of type NextActionData.DisplayVoucherDetails. Other types
        // throw ClassCastException, and null data throws NullPointerException. A null
        // getHostedVoucherUrl() goes to hostedVoucherHandler, anything else to defaultHandler.
        if (((StripeIntent.NextActionData.DisplayVoucherDetails) intent.getNextActionData()).getHostedVoucherUrl() == null) {
            // No hosted voucher URL: report it before handing over
            ErrorReporter reporter = ErrorReporter.Companion.createFallbackInstance(context, kotlin.collections.SetsKt.emptySet());
            // A null type and a null code both end up as an empty string, so the reported map
            // never holds a null value.
            StripeIntent.NextActionType nextActionType = intent.getNextActionType();
            String code = nextActionType != null ? nextActionType.getCode() : null;
            if (code == null) {
                code = "";
            }
            // For a type whose code is "x", the event carries the single entry next_action_type =
            // "x"; the second argument is null.
            reporter.report(ErrorReporter.UnexpectedErrorEvent.MISSING_HOSTED_VOUCHER_URL, null,
                MapsKt.mapOf(TuplesKt.to("next_action_type", code)));
            // The report is made before delegating, so it is sent even if the delegate later
            // fails.
            return hostedVoucherHandler.handle(requestContext, intent, options, continuation);
        }
        return defaultHandler.handle(requestContext, intent, options, continuation);
    }
}
