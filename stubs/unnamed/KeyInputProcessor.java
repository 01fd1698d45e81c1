// Stand-in for Compose foundation's TextFieldKeyInput (the served foundation 1.8.2 keeps it internal or Java cannot call it), written from its callers: holds the text field's parts; process() consumes no key here (no editing commands without foundation).
package unnamed;

import android.view.KeyEvent;
import androidx.compose.ui.text.input.OffsetMapping;
import kotlin.jvm.functions.Function1;

public final class KeyInputProcessor {
    public final TextFieldStateHolder state;
    public final TextLayoutProvider selectionManager;
    public final TextInputSession value;
    public final boolean editable;
    public final boolean singleLine;
    public final KeyState preparedSelectionState;
    public final OffsetMapping offsetMapping;
    public final TextInputHandler undoManager;
    public final KeyHistory keyCombiner;
    public final Function1 onValueChange;
    public final int imeAction;

    /** The Kotlin default-arguments constructor: bit 512 of mask leaves the key mapping at its default. */
    public KeyInputProcessor(TextFieldStateHolder state, TextLayoutProvider selectionManager, TextInputSession value,
            boolean editable, boolean singleLine, KeyState preparedSelectionState, OffsetMapping offsetMapping,
            TextInputHandler undoManager, KeyHistory keyCombiner, Object keyMapping, Function1 onValueChange,
            int imeAction, int mask, Object marker) {
        this.state = state;
        this.selectionManager = selectionManager;
        this.value = value;
        this.editable = editable;
        this.singleLine = singleLine;
        this.preparedSelectionState = preparedSelectionState;
        this.offsetMapping = offsetMapping;
        this.undoManager = undoManager;
        this.keyCombiner = keyCombiner;
        this.onValueChange = onValueChange;
        this.imeAction = imeAction;
    }

    public boolean process(KeyEvent event) { return false; }
}
