/*
 * Reads key identity, action type, Unicode character and modifier state from Android KeyEvent
 * objects.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class KeyEventKt {

	/**
	 * The raw key code goes through KeyCodes.keyOf to produce the long key id.
	 */
	public static final long getKeyId(final KeyEvent keyEvent) {
		return KeyCodes.keyOf(keyEvent.getKeyCode());
	}

	/**
	 * Android ACTION_DOWN is 0 and ACTION_UP is 1. Any other action, such as ACTION_MULTIPLE, maps
	 * to the other type.
	 */
	public static final int getKeyAction(final KeyEvent keyEvent) {
		int action = keyEvent.getAction();
		if (action == 0) {
			return KeyEventType.Companion.keyDown();
		} else if (action != 1) {
			return KeyEventType.Companion.other();
		} else {
			return KeyEventType.Companion.keyUp();
		}
	}

	public static final int getUnicodeChar(final KeyEvent keyEvent) {
		return keyEvent.getUnicodeChar();
	}

	public static final boolean isAltPressed(final KeyEvent keyEvent) {
		return keyEvent.isAltPressed();
	}

	public static final boolean isCtrlPressed(final KeyEvent keyEvent) {
		return keyEvent.isCtrlPressed();
	}

	public static final boolean isShiftPressed(final KeyEvent keyEvent) {
		return keyEvent.isShiftPressed();
	}
}
