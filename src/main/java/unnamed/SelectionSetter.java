/*
 * Bound function reference to SheetState.set. invoke casts its argument to PaymentSelection,
 * forwards it, and returns Unit.
 */
package unnamed;

import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SelectionSetter extends kotlin.jvm.internal.FunctionReferenceImpl implements Function1 {
  public SelectionSetter(Object receiver) {
    // Passes arity 1, the receiver, the owning class, the name and the JVM signature, so the
    // reference can be described reflectively.
    super(1, receiver, SheetState.class, "set", "set(Lcom/stripe/android/paymentsheet/model/PaymentSelection;)V", 0);
  }
  
  public final void setSelection(PaymentSelection selection) {
    ((SheetState)this.receiver).set(selection);
  }
  
  @Override
  public Object invoke(Object object) {
    setSelection((PaymentSelection)object);
    return Unit.INSTANCE;
  }
}
