/*
 * Renders a same-as-shipping checkbox as a Compose function. It collects the element's checked and
 * label flows as State, resolves the label text, and draws CheckboxElementUI with a fixed test
 * tag. A tap sets the element's checked value to the opposite of the collected state, not to the
 * value the checkbox reports. The restart scope registered at the end lets the runtime rerun this
 * function with the same element, modifier and flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.uicore.elements.CheckboxElementUIKt;
import com.stripe.android.uicore.strings.ResolvableStringComposeUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public abstract class SameAsShippingElementUI {
  public static final void SameAsShippingElementUI(final SameAsShippingElement element, Modifier modifier, Composer parentComposer, final int changedFlags, final int defaultFlags) {
    Modifier rerunModifier;
    int dirtyFlags;
    Modifier resolvedModifier = modifier;
    // This group key is paired with endRestartGroup below, and both the execute and skip branches
    // reach it.
    Composer composer = parentComposer.startRestartGroup(-181120090);
    // The low two bits of changedFlags tell whether element changed. When the caller left them at
    // zero, the composer compares element itself: 4 means changed, 2 means unchanged.
    if ((changedFlags & 6) == 0) {
      dirtyFlags = changedFlags | (composer.changedInstance(element) ? 4 : 2);
    } else {
      dirtyFlags = changedFlags;
    }
    // Bit 2 of defaultFlags means the caller omitted the modifier. 48 then marks it as unchanged,
    // and Modifier.Companion is used in its place.
    int modifierDefaulted = defaultFlags & 2;
    if (modifierDefaulted != 0) {
      dirtyFlags |= 48;
    } else if ((changedFlags & 48) == 0) {
      // The modifier's slot is one step higher than the element's: 32 means changed and 16 means
      // unchanged, mirroring 4 and 2 for the element.
      dirtyFlags |= composer.changed(resolvedModifier) ? 32 : 16;
    }
    // Skips the body only when the modifier is known unchanged and the element check reported no
    // change. When it skips, skipToGroupEnd() keeps the previous output.
    if (composer.shouldExecute((dirtyFlags & 19) != 18, dirtyFlags & 1)) {
      if (modifierDefaulted != 0) {
        // The default is resolved only in this branch. The rerun lambda passes defaultFlags
        // unchanged, so a restart resolves the default again.
        resolvedModifier = Modifier.Companion;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-181120090, dirtyFlags, -1, "com.stripe.android.uicore.elements.SameAsShippingElementUI (SameAsShippingElementUI.kt:16)");
      }
      // collectAsState subscribes to each flow, and reading these State values makes this scope
      // recompose whenever either flow emits.
      State checkedState = SnapshotStateKt.collectAsState(element.getIsChecked(), null, composer, 0, 1);
      State labelState = SnapshotStateKt.collectAsState(element.getLabel(), null, composer, 0, 1);
      boolean isChecked = SameAsShippingElementUI.isChecked$lambda$0(checkedState);
      String labelText = ResolvableStringComposeUtilsKt.resolve(SameAsShippingElementUI.getLabelText$lambda$1(labelState), composer, 0);
      // The lambda captures element and checkedState, so it must be rebuilt when either changes.
      // The single | runs both changed() checks every time, which keeps the composer's slot reads
      // in the same order.
      boolean changed = composer.changedInstance(element) | composer.changed(checkedState);
      // Reuse the remembered callback unless its inputs changed
      Object onCheckedChange = composer.rememberedValue();
      // getEmpty() means nothing has been remembered in this slot yet, as on the first
      // composition.
      if (changed || onCheckedChange == Composer.Companion.getEmpty()) {
        onCheckedChange = (Function1<Boolean, Unit>) checkedValue -> SameAsShippingElementUI.SameAsShippingElementUI$lambda$2$lambda$1(element, checkedState, checkedValue);
        composer.updateRememberedValue(onCheckedChange);
      }
      rerunModifier = resolvedModifier;
      // (dirtyFlags >> 3) & 14 moves the modifier's 16/32 bits down to 2/4, the first argument's
      // slot in the callee's flags; 48 becomes 6.
      CheckboxElementUIKt.CheckboxElementUI(resolvedModifier, "SAME_AS_SHIPPING_CHECKBOX_TEST_TAG", isChecked, labelText, true, (Function1) onCheckedChange, composer, ((dirtyFlags >> 3) & 14) | 24624, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composer.skipToGroupEnd();
      rerunModifier = resolvedModifier;
    }
    // A null scope means the runtime will not restart this group, so no rerun lambda is
    // registered.
    ScopeUpdateScope scope = composer.endRestartGroup();
    if (scope != null) {
      // The modifier as it was passed into this call is captured, so a restart repeats the same
      // call.
      final Modifier capturedModifier = rerunModifier;
      scope.updateScope(new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
          return SameAsShippingElementUI.SameAsShippingElementUI$lambda$3(element, capturedModifier, changedFlags, defaultFlags, (Composer) obj, (Integer) obj2);
        }
      });
    }
  }

  public static final boolean isChecked$lambda$0(State mutableState) {
    // The cast result is unboxed to boolean, so a null value from the flow would throw
    // NullPointerException here.
    return (Boolean) mutableState.getValue();
  }

  public static final ResolvableString getLabelText$lambda$1(State mutableState) {
    return (ResolvableString) mutableState.getValue();
  }

  public static final Unit SameAsShippingElementUI$lambda$2$lambda$1(SameAsShippingElement element, State mutableState, boolean checkedValue) {
    // checkedValue is not used; the new value is the inverse of the collected state at tap time.
    element.setChecked(!SameAsShippingElementUI.isChecked$lambda$0(mutableState));
    return Unit.INSTANCE;
  }

  public static final Unit SameAsShippingElementUI$lambda$3(SameAsShippingElement element, Modifier modifier, int changedFlags, int defaultFlags, Composer composer, int force) {
    // OR-ing 1 into changedFlags sets the force bit, which reaches shouldExecute as dirtyFlags & 1
    // on the rerun.
    SameAsShippingElementUI.SameAsShippingElementUI(element, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), defaultFlags);
    return Unit.INSTANCE;
  }
}
