/*
 * Keeps one shared composable lambda, created once in the static initializer, that wraps
 * invokeInnerTextField. That function only invokes the supplied inner text field content while
 * following the Compose change-tracking, skipping and tracing protocol.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.runtime.ComposerKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class TextFieldComposableSingletons {
  public static final TextFieldComposableSingletons INSTANCE;

  public static Function3 textFieldLambda;

  static {
    TextFieldComposableSingletons instance = new TextFieldComposableSingletons();
    INSTANCE = instance;
    textFieldLambda = ComposableLambdaKt.composableLambdaInstance(559628295, false,
        (Function3<Function2, Composer, Integer, Unit>) TextFieldComposableSingletons::invokeInnerTextField);
  }

  public final Function3 getTextFieldLambda() {
    return textFieldLambda;
  }

  public static Unit invokeInnerTextField(Function2 innerTextField, Composer composer, int changed) {
    // When the bits in mask 6 hold no change state for innerTextField, the composer is asked, and
    // changed gains 4 if the argument changed or 2 if it did not.
    if (((changed & 6) == 0)) {
      changed |= composer.changed(innerTextField) ? 4 : 2;
    }

    // The body can be skipped only when changed & 19 equals 18: changed = 18 may skip, while
    // changed = 20 gives 16 and runs.
    if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventStart(559628295, changed, -1, "androidx.compose.foundation.text.ComposableSingletons$CoreTextFieldKt.lambda$559628295.<anonymous> (CoreTextField.kt:210)");
      }

      // Only the parameter bits changed & 14 are passed on to the inner content.
      innerTextField.invoke(composer, changed & 14);
      if (ComposerKt.isTraceInProgress()) {
        ComposerKt.traceEventEnd();
      }

      return Unit.INSTANCE;
    } else {
      composer.skipToGroupEnd();
      return Unit.INSTANCE;
    }
  }
}
