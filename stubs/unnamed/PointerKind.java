// Stand-in for Compose's androidx.compose.ui.input.pointer.PointerType (a value class over an int; its Companion
// getters have mangled names Java can't call): the same values (Stylus 3, Eraser 4) and their comparison.
package unnamed;

public final class PointerKind {
    private PointerKind() {
    }

    public static boolean isSame(int a, int b) {
        return a == b;
    }

    public static final class Companion {
        public int stylus() {
            return 3;
        }

        public int eraser() {
            return 4;
        }
    }

    public static final Companion Companion = new Companion();
}
