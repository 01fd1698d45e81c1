/*
 * Declares callbacks for raw key events, soft key actions, changes to the key list and keyboard
 * state updates.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public interface KeyEventListener {

    void onKeyEvent(KeyEvent event);

    void onSoftKeyAction(int action);

    void onKeysChanged(List keys);

    void onStateUpdate(KeyboardState keyboardState);

    void onKeyboardState(boolean first, boolean second, boolean third, boolean fourth, boolean fifth, boolean sixth);
}
