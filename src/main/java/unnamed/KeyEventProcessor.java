/*
 * Kotlin function reference bound to a KeyInputProcessor receiver that calls its process method:
 * the untyped invoke unwraps a RawKeyEvent to its native KeyEvent, and the typed invoke boxes the
 * boolean that process returns.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReference;
import android.view.KeyEvent;

import kotlin.jvm.functions.Function1;

public final class KeyEventProcessor extends FunctionReference implements Function1 {
    public KeyEventProcessor(Object obj) {
        super(1, obj, KeyInputProcessor.class, "process", "process-ZmokQxo(Landroid/view/KeyEvent;)Z", 0);
    }

    public final Boolean invoke(KeyEvent event) {
        return Boolean.valueOf(((KeyInputProcessor) this.receiver).process(event));
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return invoke(((RawKeyEvent) obj).getNativeEvent());
    }
}
