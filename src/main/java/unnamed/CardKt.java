package unnamed;

import kotlin.jvm.functions.Function2;

public abstract class CardKt {
    /**
     * Each bit of defaults marks a parameter the caller left out: 1 treeBase, 2 cardColors, 4
     * backgroundColor, 8 contentColor, 16 borderStroke, 32 f.
     */
    public static final void Card(androidx.compose.ui.Modifier treeBase, CardColors cardColors, long backgroundColor, long contentColor, BorderStroke borderStroke, float f, Function2 function2, Composer composer, int changed, int defaults) {
        if ((defaults & 1) != 0) {
            treeBase = androidx.compose.ui.Modifier.Companion;
        }
        if ((defaults & 2) != 0) {
            cardColors = MaterialTheme.INSTANCE.getCardColors(composer, 6).getDefault();
        }
        if ((defaults & 4) != 0) {
            backgroundColor = MaterialTheme.INSTANCE.getColors(composer, 6).getSurface();
        }
        if ((defaults & 8) != 0) {
            // Derived from backgroundColor after that value's own default is applied, so this step
            // must stay after it.
            contentColor = ColorsKt.contentColorFor(backgroundColor, composer, (changed >> 6) & 14);
        }
        if ((defaults & 16) != 0) {
            borderStroke = null;
        }
        if ((defaults & 32) != 0) {
            f = Dp.of(1.0f);
        }
        if (ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventStart(-574573525, changed, -1, "androidx.compose.material.Card (Card.kt:63)");
        }
        // 4194302 is 0x3FFFFE, which clears bit 0 of changed and keeps bits 1 to 21. Defaults
        // passed on are 0 because every default was resolved above.
        CardImplKt.Card(treeBase, cardColors, backgroundColor, contentColor, borderStroke, f, function2, composer, changed & 4194302, 0);
        if (ComposerTracer.isTraceInProgress()) {
            ComposerTracer.traceEventEnd();
        }
    }
}
