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

/**
 * Composable that shows the element's checked flag and label as one checkbox. It redraws when
 * either flow emits.
 */
public abstract class SameAsShippingElementUI {
  public static final void SameAsShippingElementUI(final SameAsShippingElement element, Modifier modifier2, Composer composer4, final int i, final int i2) {
    Modifier modifierCompanion;
    int i3;
    Modifier modifier2_3 = modifier2;
    Composer composerComposer = composer4.startRestartGroup(-181120090);
    // The low two bits of i tell whether element changed. When the caller left them at zero, the
    // composer compares element itself: 4 means changed, 2 means unchanged.
    if ((i & 6) == 0) {
      i3 = i | (composerComposer.changedInstance(element) ? 4 : 2);
    } else {
      i3 = i;
    }
    // Bit 2 of i2 means the caller omitted the modifier. 48 then marks it as unchanged, and
    // Modifier.Companion is used in its place.
    int i4 = i2 & 2;
    if (i4 != 0) {
      i3 |= 48;
    } else if ((i & 48) == 0) {
      i3 |= composerComposer.changed(modifier2_3) ? 32 : 16;
    }
    // Skips the body only when the modifier is known unchanged and the element check reported no
    // change. Otherwise g() reuses the previous output.
    if (composerComposer.shouldExecute((i3 & 19) != 18, i3 & 1)) {
      if (i4 != 0) {
        modifier2_3 = Modifier.Companion;
      }
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(-181120090, i3, -1, "com.stripe.android.uicore.elements.SameAsShippingElementUI (SameAsShippingElementUI.kt:16)");
      }
      State mutableStateA = SnapshotStateKt.collectAsState(element.getIsChecked(), null, composerComposer, 0, 1);
      State mutableStateA2 = SnapshotStateKt.collectAsState(element.getLabel(), null, composerComposer, 0, 1);
      boolean isChecked = SameAsShippingElementUI.isChecked$lambda$0(mutableStateA);
      String labelText = ResolvableStringComposeUtilsKt.resolve(SameAsShippingElementUI.getLabelText$lambda$1(mutableStateA2), composerComposer, 0);
      // The lambda captures element and the state object, so it is rebuilt only when one of them
      // changes.
      boolean changed = composerComposer.changedInstance(element) | composerComposer.changed(mutableStateA);
      // Reuse the remembered callback unless its inputs changed
      Object onCheckedChange = composerComposer.rememberedValue();
      if (changed || onCheckedChange == Composer.Companion.getEmpty()) {
        // The passed checkedValue is not used: the handler flips the last collected checked value.
        onCheckedChange = (Function1<Boolean, Unit>) checkedValue -> SameAsShippingElementUI.SameAsShippingElementUI$lambda$2$lambda$1(element, mutableStateA, checkedValue);
        composerComposer.updateRememberedValue(onCheckedChange);
      }
      modifierCompanion = modifier2_3;
      CheckboxElementUIKt.CheckboxElementUI(modifier2_3, "SAME_AS_SHIPPING_CHECKBOX_TEST_TAG", isChecked, labelText, true, (Function1) onCheckedChange, composerComposer, ((i3 >> 3) & 14) | 24624, 0);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }
    } else {
      composerComposer.skipToGroupEnd();
      modifierCompanion = modifier2_3;
    }
    // Registers a rerun with the same arguments, so this UI recomposes when the collected state
    // changes.
    ScopeUpdateScope scopeUpdateScopeK = composerComposer.endRestartGroup();
    if (scopeUpdateScopeK != null) {
      final Modifier modifier2_4 = modifierCompanion;
      scopeUpdateScopeK.updateScope(new Function2() {
        @Override // kotlin.jvm.functions.Function2
        public final Object invoke(Object obj, Object obj2) {
          return SameAsShippingElementUI.SameAsShippingElementUI$lambda$3(element, modifier2_4, i, i2, (Composer) obj, (Integer) obj2);
        }
      });
    }
  }

  public static final boolean isChecked$lambda$0(State mutableState) {
    return (Boolean) mutableState.getValue();
  }

  public static final ResolvableString getLabelText$lambda$1(State mutableState) {
    return (ResolvableString) mutableState.getValue();
  }

  public static final Unit SameAsShippingElementUI$lambda$2$lambda$1(SameAsShippingElement element, State mutableState, boolean z) {
    element.setChecked(!SameAsShippingElementUI.isChecked$lambda$0(mutableState));
    return Unit.INSTANCE;
  }

  public static final Unit SameAsShippingElementUI$lambda$3(SameAsShippingElement element, Modifier modifier2, int i, int i2, Composer composer4, int i3) {
    // Sets bit 1 so the rerun does not skip on unchanged arguments.
    SameAsShippingElementUI.SameAsShippingElementUI(element, modifier2, composer4, RecomposeScopeImplKt.updateChangedFlags(i | 1), i2);
    return Unit.INSTANCE;
  }
}
