// Stand-in for Compose's androidx.compose.ui.graphics.BlendMode (a value class over an int; its Companion getters have
// mangled names Java can't call): the same int values, 0 (Clear) to 28 (Luminosity), and their comparison.
package unnamed;

public final class ComposeBlendMode {
    private ComposeBlendMode() {
    }

    public static boolean isSame(int a, int b) {
        return a == b;
    }

    public static final class Companion {

        public int getClear() {
            return 0;
        }

        public int getSrc() {
            return 1;
        }

        public int getDst() {
            return 2;
        }

        public int getSrcOver() {
            return 3;
        }

        public int getDstOver() {
            return 4;
        }

        public int getSrcIn() {
            return 5;
        }

        public int getDstIn() {
            return 6;
        }

        public int getSrcOut() {
            return 7;
        }

        public int getDstOut() {
            return 8;
        }

        public int getSrcAtop() {
            return 9;
        }

        public int getDstAtop() {
            return 10;
        }

        public int getXor() {
            return 11;
        }

        public int getPlus() {
            return 12;
        }

        public int getModulate() {
            return 13;
        }

        public int getScreen() {
            return 14;
        }

        public int getOverlay() {
            return 15;
        }

        public int getDarken() {
            return 16;
        }

        public int getLighten() {
            return 17;
        }

        public int getColorDodge() {
            return 18;
        }

        public int getColorBurn() {
            return 19;
        }

        public int getHardLight() {
            return 20;
        }

        public int getSoftLight() {
            return 21;
        }

        public int getDifference() {
            return 22;
        }

        public int getExclusion() {
            return 23;
        }

        public int getMultiply() {
            return 24;
        }

        public int getHue() {
            return 25;
        }

        public int getSaturation() {
            return 26;
        }

        public int getColor() {
            return 27;
        }

        public int getLuminosity() {
            return 28;
        }
    }

    public static final Companion Companion = new Companion();
}
