package unnamed;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Adapts a three-argument content block to a two-argument callback
public final class ComposeContentWrapper implements Function2 {
    public final Function3 block;
    private final DialogCallback dialogCallback;

    public ComposeContentWrapper(Function3 block, DialogCallback dialogCallback) {
        this.block = block;
        this.dialogCallback = dialogCallback;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Both arguments are cast, so callers must pass a Composer and an Integer; the block's
        // middle argument is the dialog callback given to the constructor.
        return ItemProcessor.invokeContent(this.block, this.dialogCallback, (Composer) composer, (Integer) changed);
    }
}
