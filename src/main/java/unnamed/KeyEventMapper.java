/*
 * Converts an Android KeyEvent into a KeyAction; the implementation decides the mapping.
 */
package unnamed;

import android.view.KeyEvent;

public interface KeyEventMapper {

    KeyAction map(KeyEvent e);

}
