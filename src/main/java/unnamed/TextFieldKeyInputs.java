/*
 * Builds the key-event modifier for a text field. applyKeyInput registers a composed modifier
 * whose factory calls createKeyInputModifier during each composition. That method remembers one
 * KeyState and one KeyHistory across recompositions and builds a fresh KeyInputProcessor from the
 * current arguments. It also remembers a KeyEventProcessor reference to that processor, which is
 * replaced only when the processor compares as changed, and hands it to FlowOperatorsKt2.onError
 * to produce the returned modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.platform.InspectableValueKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.reflect.KFunction;

public abstract class TextFieldKeyInputs {
    public static androidx.compose.ui.Modifier createKeyInputModifier(TextFieldStateHolder textFieldStateHolder, TextLayoutProvider textLayoutProvider, TextInputSession textInputSession, boolean editable, boolean singleLine, OffsetMapping offsetMapping, TextInputHandler textInputHandler, Function1 onValueChange, int imeAction, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
        // The group is closed by endReplaceableGroup at the end; the body has no early return, so
        // the pair always matches.
        composer.startReplaceableGroup(851809892);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(851809892, changed, -1, "androidx.compose.foundation.text.textFieldKeyInput.<anonymous> (TextFieldKeyInput.kt:255)");
        }
        // Key state and history are remembered across recompositions.
        Object rememberedKeyState = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        // The Empty sentinel marks the first composition, and later compositions read back the
        // same KeyState. Remembered slots are positional, so the rememberedValue and changed calls
        // must keep this order on every composition.
        if (rememberedKeyState == companion.getEmpty()) {
            rememberedKeyState = new KeyState();
            composer.updateRememberedValue(rememberedKeyState);
        }
        KeyState keyState = (KeyState) rememberedKeyState;
        Object rememberedKeyHistory = composer.rememberedValue();
        if (rememberedKeyHistory == companion.getEmpty()) {
            rememberedKeyHistory = new KeyHistory();
            composer.updateRememberedValue(rememberedKeyHistory);
        }
        KeyHistory keyHistory = (KeyHistory) rememberedKeyHistory;
        // Built anew on each composition from the current arguments plus the remembered state and
        // history.
        KeyInputProcessor keyInputProcessor = new KeyInputProcessor(textFieldStateHolder, textLayoutProvider, textInputSession, editable, singleLine, keyState, offsetMapping, textInputHandler, keyHistory, null, onValueChange, imeAction, 512, null);
        androidx.compose.ui.Modifier.Companion modifierCompanion = androidx.compose.ui.Modifier.Companion;
        // changed compares this processor with the one stored by the last composition; if it
        // differs, or nothing is stored yet, the function reference is rebuilt so that key events
        // reach a processor holding the current arguments.
        boolean processorChanged = composer.changed(keyInputProcessor);
        Object rememberedProcessor = composer.rememberedValue();
        if (processorChanged || rememberedProcessor == companion.getEmpty()) {
            rememberedProcessor = new KeyEventProcessor(keyInputProcessor);
            composer.updateRememberedValue(rememberedProcessor);
        }
        // Starts from Modifier.Companion; materializing the composed element puts this result
        // where the element sat in the chain.
        androidx.compose.ui.Modifier keyInputModifier = FlowOperatorsKt2.onError(modifierCompanion, (Function1) ((KFunction) rememberedProcessor));
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        composer.endReplaceableGroup();
        return keyInputModifier;
    }

    public static final androidx.compose.ui.Modifier applyKeyInput(androidx.compose.ui.Modifier receiverModifier, TextFieldStateHolder state, TextLayoutProvider textLayoutProvider, TextInputSession textInputSession, Function1 onValueChange, boolean editable, boolean singleLine, OffsetMapping offsetMapping, TextInputHandler textInputHandler, int imeAction) {
        // No inspector info is attached; the lambda captures every argument, so each composition
        // rebuilds the modifier from the values given here.
        return ComposedModifierKt.composed(receiverModifier, InspectableValueKt.getNoInspectorInfo(),
                (Function3<androidx.compose.ui.Modifier, Composer, Integer, androidx.compose.ui.Modifier>) (modifier, composer, changed) -> createKeyInputModifier(state, textLayoutProvider, textInputSession, editable, singleLine, offsetMapping, textInputHandler,
                onValueChange, imeAction, modifier, composer, changed));
    }
}
