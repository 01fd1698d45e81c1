// Stand-in for Compose UI's KeyEvent value class (androidx.compose.ui.input.key.KeyEvent; its box-impl/getNativeKeyEvent are not callable from Java): wraps a platform KeyEvent.
package unnamed;

import android.view.KeyEvent;

public final class RawKeyEvent {
    private final KeyEvent nativeEvent;

    public RawKeyEvent(KeyEvent nativeEvent) { this.nativeEvent = nativeEvent; }

    public static RawKeyEvent box(KeyEvent nativeEvent) { return new RawKeyEvent(nativeEvent); }

    public KeyEvent getNativeEvent() { return nativeEvent; }
}
