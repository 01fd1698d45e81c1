/*
 * Describes a text form field. It exposes its value and error as StateFlows, along with a label, a
 * validity check and methods that normalize, format and display raw input. The default methods
 * make a field visible and enabled, with a null layout direction and hint unless these are
 * overridden.
 */
package unnamed;

import androidx.compose.ui.text.input.VisualTransformation;
import androidx.compose.ui.unit.LayoutDirection;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.uicore.elements.TextFieldState;

import kotlinx.coroutines.flow.StateFlow;

public interface FormField {
    StateFlow getValueFlow();

    StateFlow getErrorFlow();

    ResolvableString getLabel();

    boolean isValid();

    default boolean isVisible() { return true; }

    default boolean isEnabled() { return true; }

    VisualTransformation getController();

    String normalizeValue(String input);

    String formatValue(String rawValue);

    String getDisplayText(String rawInput);

    String getPlaceholder();

    int getIconResId();

    int getMaxLength();

    default LayoutDirection getLayoutDirection() { return null; }

    default String getHint() { return null; }

    TextFieldState toInputState(String rawValue);
}
