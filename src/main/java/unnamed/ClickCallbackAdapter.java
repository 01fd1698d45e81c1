/*
 * Adapts a Kotlin function to ClickListener: each click calls the stored function with the fixed
 * value a.g.a.
 */
package unnamed;

import com.stripe.android.customersheet.a;

import kotlin.jvm.functions.Function1;

public final class ClickCallbackAdapter implements ClickListener {

    public final Function1 callback;

    public ClickCallbackAdapter(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onClick() {
        callback.invoke(a.g.a);
    }
}
