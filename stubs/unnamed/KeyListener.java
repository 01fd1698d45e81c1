// Stand-in for Compose UI's KeyInputModifierNode (its onKeyEvent/onPreKeyEvent take the KeyEvent value class, not implementable from Java): the two key paths on platform events.
package unnamed;

import android.view.KeyEvent;

public interface KeyListener {
    boolean onPrimaryKeyEvent(KeyEvent keyEvent);

    boolean onSecondaryKeyEvent(KeyEvent keyEvent);
}
