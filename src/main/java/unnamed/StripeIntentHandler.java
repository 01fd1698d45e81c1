package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.model.StripeIntent;

import kotlin.TuplesKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;

public final class StripeIntentHandler extends BaseActionHandler {

    public final ActionHandler defaultHandler;
    public final PaymentRelayStarterAction hostedVoucherHandler;
    public final Context context;

    public StripeIntentHandler(
        ActionHandler defaultHandler,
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
        @NonNull RequestContext requestContext,
        @NonNull Object stripeIntent,
        @NonNull ApiRequest.Options options,
        @NonNull Continuation continuation
    ) {
        // A value that is not a StripeIntent throws ClassCastException.
        return handleNextAction(requestContext, (StripeIntent) stripeIntent, options, continuation);
    }

    @Nullable
    public Object handleNextAction(@NonNull RequestContext requestContext, @NonNull StripeIntent intent, @NonNull ApiRequest.Options options, @NonNull Continuation continuation) {

        // The next-action data must be of type NextActionData.a. Other types throw
        // ClassCastException, and null data throws NullPointerException. A null c() goes to
        // hostedVoucherHandler, anything else to defaultHandler.
        if (((StripeIntent.NextActionData.a) intent.getNextActionData()).c() == null) {
            // No hosted voucher URL: report it before handing over
            AnalyticsReporter reporter = AnalyticsReporter.Companion.createDefault(AnalyticsReporter.Companion, context, null, 2, null);
            StripeIntent.NextActionType nextActionType = intent.getNextActionType();
            // A missing type or code becomes "", so the event map never holds null.
            String code = nextActionType != null ? nextActionType.getCode() : null;
            if (code == null) {
                code = "";
            }
            AnalyticsReporter.reportError(reporter, AnalyticsReporter.ErrorEvent.MISSING_HOSTED_VOUCHER_URL, null,
                MapsKt.mapOf(TuplesKt.to("next_action_type", code)), 2, null);
            // The error is reported before handing over. The continuation is passed through, so
            // the result may be a coroutine suspension marker rather than a value.
            return hostedVoucherHandler.handle(requestContext, intent, options, continuation);
        }
        return defaultHandler.handle(requestContext, intent, options, continuation);
    }
}
