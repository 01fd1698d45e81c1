/*
 * Builds Stripe ConfirmPaymentIntentParams for one payment intent, fixed by the client secret,
 * intent and optional shipping given at construction. createConfirmParams confirms with new
 * payment method creation params. createConfirmParamsForType confirms with an existing payment
 * method id and builds type-specific options from the intent. Both methods map non-null extra
 * params through ConfirmParamsMapper and pass radar options and attribution metadata through.
 */
package unnamed;

import com.stripe.android.model.Address;
import com.stripe.android.model.ClientAttributionMetadata;
import com.stripe.android.model.ConfirmPaymentIntentParams;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.model.PaymentMethodExtraParams;
import com.stripe.android.model.PaymentMethodOptionsParams;
import com.stripe.android.model.RadarOptions;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ConfirmPaymentParamsFactory extends ConfirmParamsFactoryBase {
   /**
    * This is the bitwise OR of Address.i and PaymentIntent.B, fixed at class load.
    */
   public static final int requestFlags = Address.i | PaymentIntent.B;
   /**
    * Both builders send this with every confirm request.
    */
   @NotNull
   public final String clientSecret;
   /**
    * Read only by createConfirmParamsForType, through m with the type's code, to seed the method
    * options.
    */
   @NotNull
   public final PaymentIntent paymentIntent;
   /**
    * May be null; it is passed unchanged to both builders.
    */
   @Nullable
   public final ConfirmPaymentIntentParams.Shipping shipping;

   public ConfirmPaymentParamsFactory(@NotNull String clientSecret, @NotNull PaymentIntent paymentIntent, @Nullable ConfirmPaymentIntentParams.Shipping shipping) {
      // The base class receives null; this class keeps its own state in the fields below.
      super(null);
      this.clientSecret = clientSecret;
      this.paymentIntent = paymentIntent;
      this.shipping = shipping;
   }

   @Override
   @NotNull
   public ConfirmPaymentIntentParams createConfirmParams(@NotNull PaymentMethodCreateParams paymentMethodCreateParams, @Nullable PaymentMethodOptionsParams paymentMethodOptionsParams, @Nullable PaymentMethodExtraParams paymentMethodExtraParams, @Nullable RadarOptions radarOptions, @Nullable ClientAttributionMetadata clientAttributionMetadata) {
      // Extra params go through mapExtraParams only when present; otherwise null is passed.
      return ConfirmPaymentIntentParams.a.g(ConfirmPaymentIntentParams.u, paymentMethodCreateParams, this.clientSecret, null, null, null, null, this.shipping, paymentMethodOptionsParams, paymentMethodExtraParams != null ? ConfirmParamsMapper.mapExtraParams(paymentMethodExtraParams) : null, radarOptions, clientAttributionMetadata, 60, null);
   }

   @Override
   @NotNull
   public ConfirmPaymentIntentParams createConfirmParamsForType(@NotNull String paymentMethodId, @NotNull PaymentMethod.Type paymentMethodType, @Nullable PaymentMethodOptionsParams paymentMethodOptionsParams, @Nullable PaymentMethodExtraParams paymentMethodExtraParams, @Nullable ConfirmPaymentIntentParams.c setupFutureUsage, @Nullable RadarOptions radarOptions, @Nullable ClientAttributionMetadata clientAttributionMetadata) {
      // The type's code is used twice: once to look up intent data through m, and once as the type
      // argument. setupFutureUsage feeds both the built options and the params.
      return ConfirmPaymentIntentParams.a.h(ConfirmPaymentIntentParams.u, paymentMethodId, this.clientSecret, null, null, ConfirmParamsMapper.buildPaymentMethodOptions(paymentMethodType, this.paymentIntent.m(paymentMethodType.code), paymentMethodOptionsParams, setupFutureUsage), setupFutureUsage, this.shipping, paymentMethodOptionsParams, paymentMethodExtraParams != null ? ConfirmParamsMapper.mapExtraParams(paymentMethodExtraParams) : null, paymentMethodType.code, radarOptions, clientAttributionMetadata, 12, null);
   }
}
