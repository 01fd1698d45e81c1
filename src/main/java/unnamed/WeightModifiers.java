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
     * Marks the modifier's node as an indeterminate progress bar through its semantics.
     */
    public static final androidx.compose.ui.Modifier fillWithDefaultWeight(androidx.compose.ui.Modifier modifier) {
        return SemanticsModifierKt.semantics(modifier, true, (Function1<SemanticsPropertyReceiver, Unit>) WeightModifiers::applyDefaultWeight);
    }
    public static Unit applyDefaultWeight(SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(receiver, ProgressBarRangeInfo.Companion.getIndeterminate());
        return Unit.INSTANCE;
    }

    public static final androidx.compose.ui.Modifier fillWithWeight(androidx.compose.ui.Modifier modifier, float value, ClosedFloatingPointRange floatRange, int steps) {
        return SemanticsModifierKt.semantics(modifier, true, (Function1<SemanticsPropertyReceiver, Unit>) request -> applyFractionalWeight(value, floatRange, steps, request));
    }

    /**
     * Builds the ProgressBarRangeInfo from value after RangesKt.coerceIn keeps it within
     * floatRange, and keeps the range and steps.
     */
    public static Unit applyFractionalWeight(float value, ClosedFloatingPointRange floatRange, int steps, SemanticsPropertyReceiver receiver) {
        SemanticsPropertiesKt.setProgressBarRangeInfo(receiver, new ProgressBarRangeInfo(((Number) RangesKt.coerceIn(Float.valueOf(value), floatRange)).floatValue(), floatRange, steps));
        return Unit.INSTANCE;
    }

    // Default arguments: bit 2 selects the range 0..1, bit 4 selects zero steps.
    public static androidx.compose.ui.Modifier fillWithWeight$default(androidx.compose.ui.Modifier modifier, float value, ClosedFloatingPointRange floatRange, int steps, int mask, Object marker) {
        // For example, mask 6 ignores both floatRange and steps, giving range 0..1 and 0 steps.
        return fillWithWeight(modifier, value, (mask & 2) != 0 ? RangesKt.rangeTo(0.0F, 1.0F) : floatRange, (mask & 4) != 0 ? 0 : steps);
    }
}
