/*
 * Two Modifier helpers that append a KeyEventElement holding the given function. onCompletion puts
 * it in the first constructor slot and onError in the second, leaving the other slot null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public abstract class FlowOperatorsKt2 {
    public static final androidx.compose.ui.Modifier onError(androidx.compose.ui.Modifier treeBase, Function1 function1) {
        return treeBase.then(new KeyEventElement(null, function1));
    }

    public static final androidx.compose.ui.Modifier onCompletion(androidx.compose.ui.Modifier treeBase, Function1 function1) {
        return treeBase.then(new KeyEventElement(function1, null));
    }
}
