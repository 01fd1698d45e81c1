package unnamed;

import kotlin.ranges.RangesKt;
import kotlin.ranges.ClosedFloatingPointRange;
import androidx.compose.ui.semantics.ProgressBarRangeInfo;
import androidx.compose.ui.semantics.SemanticsPropertiesKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class WeightModifiers {
    /**
     * Applies the default FractionalWeight to the given node through ModifierUtils.modify.
     */
    public static final androidx.compose.ui.Modifier fillWithDefaultWeight(androidx.compose.ui.Modifier nodeReference) {
        return SemanticsModifierKt.semantics(nodeReference, true, (Function1<SemanticsPropertyReceiver, Unit>) WeightModifiers::applyDefaultWeight);
    }
    public static Unit applyDefaultWeight(SemanticsPropertyReceiver paymentRequest) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(paymentRequest, ProgressBarRangeInfo.Companion.getIndeterminate());
        return Unit.INSTANCE;
    }

    public static final androidx.compose.ui.Modifier fillWithWeight(androidx.compose.ui.Modifier nodeReference, float f, ClosedFloatingPointRange floatRange, int i) {
        return SemanticsModifierKt.semantics(nodeReference, true, (Function1<SemanticsPropertyReceiver, Unit>) request -> applyFractionalWeight(f, floatRange, i, request));
    }

    /**
     * Builds the FractionalWeight from f after passing it and floatRange to kotlin.ranges.f.r, and
     * keeps the range and i.
     */
    public static Unit applyFractionalWeight(float f, ClosedFloatingPointRange floatRange, int i, SemanticsPropertyReceiver paymentRequest) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(paymentRequest, new ProgressBarRangeInfo(((Number) RangesKt.coerceIn(Float.valueOf(f), floatRange)).floatValue(), floatRange, i));
        return Unit.INSTANCE;
    }

    // Default arguments: bit 2 selects the range 0..1, bit 4 selects zero steps.
    public static androidx.compose.ui.Modifier fillWithWeight$default(androidx.compose.ui.Modifier nodeReference, float f, ClosedFloatingPointRange floatRange, int i, int mask, Object marker) {
        // For example, mask 6 ignores both floatRange and i, giving range 0..1 and 0 steps.
        return fillWithWeight(nodeReference, f, (mask & 2) != 0 ? RangesKt.rangeTo(0.0F, 1.0F) : floatRange, (mask & 4) != 0 ? 0 : i);
    }
}
