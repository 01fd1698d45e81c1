// Stand-in for Stripe's uicore.elements.SameAsShippingElement as a newer release has it (the served 20.47.3 keeps the
// checked flag on its controller and an Int label): the "same as shipping" checkbox element. Only the members the
// copied UI calls.
package unnamed;

import com.stripe.android.core.strings.ResolvableString;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class SameAsShippingElement {
    private final MutableStateFlow<Boolean> isChecked;
    private final MutableStateFlow<ResolvableString> label;

    public SameAsShippingElement(boolean initiallyChecked, ResolvableString label) {
        this.isChecked = StateFlowKt.MutableStateFlow(initiallyChecked);
        this.label = StateFlowKt.MutableStateFlow(label);
    }

    public StateFlow<Boolean> getIsChecked() {
        return isChecked;
    }

    public StateFlow<ResolvableString> getLabel() {
        return label;
    }

    public void setChecked(boolean checked) {
        isChecked.setValue(checked);
    }
}
