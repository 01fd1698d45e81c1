/*
 * Parses a Stripe PaymentMethod from JSON text and returns null on any failure instead of
 * throwing.
 */
package unnamed;

import com.stripe.android.model.PaymentMethod;

import kotlin.Result;

import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public abstract class PaymentMethodParser {
   /**
    * Delegates directly to parseOptionalPaymentMethod and returns the same result.
    */
   @Nullable
   public static final PaymentMethod OptionalPaymentMethod(String json) {
      return parseOptionalPaymentMethod(json);
   }

   /** Parses the JSON into a payment method, or returns null if anything fails. */
   @Nullable
   public static final PaymentMethod parseOptionalPaymentMethod(String json) {
      Object result;
      try {
         JSONObject object = new JSONObject(json);
         result = new com.stripe.android.model.parsers.PaymentMethodJsonParser().parse(object);
      } catch (Throwable e) {
         // Any Throwable, such as malformed JSON, becomes a Result failure, which the line below
         // turns into null.
         result = kotlin.ResultKt.createFailure(e);
      }
      return (PaymentMethod) (result instanceof Result.Failure ? null : result);
   }
}
