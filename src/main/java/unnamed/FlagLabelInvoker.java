/*
 * Adapts a one-argument Kotlin function to ItemProcessor.process. It binds the flag, label and
 * dialog callback at construction and supplies the invoked argument as the payment request.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class FlagLabelInvoker implements Function1 {
    public final boolean flag;
    public final String label;
    private final DialogCallback dialogCallback;

    public FlagLabelInvoker(boolean flag, String label, DialogCallback dialogCallback) {
        this.flag = flag;
        this.label = label;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final Object invoke(Object paymentRequest) {
        // An argument that is not a PaymentRequest throws ClassCastException.
        return ItemProcessor.process(this.flag, this.label, this.dialogCallback, (PaymentRequest) paymentRequest);
    }
}
