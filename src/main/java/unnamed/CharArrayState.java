/*
 * Holds five char arrays that start as EmptyCharArray.CHARS, a buffer that stays null until
 * setBuffer, and a flag. Every accessor also rewrites counter or lastIndex, which are static and
 * so shared by all instances, with a value mod 128. Several accessors then test the parity of that
 * value and throw on one parity, so whether a call returns depends on every earlier call on any
 * instance.
 */
package unnamed;

public final class CharArrayState {

    public char[] primary;
    public char[] secondary;
    public char[] tertiary;
    public boolean flag;
    public char[] quaternary;
    public char[] buffer;

    public static int counter = 1;
    public static int lastIndex = 0;

    {
        char[] emptyArray = EmptyCharArray.CHARS;
        this.primary = emptyArray;
        this.secondary = emptyArray;
        this.tertiary = emptyArray;
        this.flag = false;
        this.quaternary = emptyArray;
    }

    public final void setBuffer(char[] value) {
        int currentIndex = counter;
        this.buffer = value;
        // With counter at its initial 1, lastIndex becomes (1 + 119) % 128 = 120.
        lastIndex = (currentIndex + 119) % 128;
    }

    // Some of these accessors deliberately fail (throw null, divide by zero) depending on the index parity.
    public final char[] getBuffer() {
        int idx1 = counter;
        // This equals counter + 0x2B, since (a | b) * 2 - (a ^ b) = a + b; from counter 1 it gives
        // 44, which is even, so the buffer is returned.
        int idx2 = ((idx1 | 0x2B) << 1) - (~idx1 & 0x2B | idx1 & ~0x2B);
        lastIndex = idx2 % 128;
        int isOdd = idx2 % 2;
        char[] result = this.buffer;
        if (isOdd != 0) {
            throw null;
        }
        return result;
    }

    public final void setPrimary(char[] value) {
        int computed = lastIndex;
        this.primary = value;
        int derived = (computed & 80) + (computed | 80);
        // ~d + 2d is d - 1, so counter becomes (lastIndex + 79) % 128.
        int nextIndex = (~derived + (derived << 1)) % 128;
        counter = nextIndex;
    }

    public final void setSecondary(char[] value) {
        int currentIndex = lastIndex;
        counter = (currentIndex + 77) % 128;
        int isEven = ((currentIndex + 77) % 2 == 0 ? 1 : 0);
        this.secondary = value;
        if (isEven != 0) {
            int dummy = 65;
            int divisor = 0;
            int result = dummy / divisor;
        }
    }

    public final void setTertiary(char[] value) {
        int idx = lastIndex;
        int xored = idx ^ 3;
        int carry = (idx & 3) << 1;
        // The expression reduces to lastIndex + 3.
        int derived = ((xored | carry) << 1) - (carry ^ xored);
        int next = derived % 128;
        counter = next;
        int isEven = ((next % 2 == 0) ? 1 : 0);
        this.tertiary = value;
        if (isEven != 0) {
            int dummy = 60;
            int divisor = 0;
            int result = dummy / divisor;
        }
    }

    public final void resetFlag() {
        int idx = lastIndex;
        int masked = idx & 0x37;
        int combined = idx ^ 0x37 | masked;
        // masked + combined is (idx & 0x37) + (idx | 0x37) = idx + 0x37; flag ends true when that
        // sum is odd.
        int derived = ((masked | combined) << 1) - (combined ^ masked);
        int next = derived % 128;
        counter = next;
        boolean computed = derived % 2 == 0;
        if (computed) {
            this.flag = false;
        } else {
            this.flag = true;
        }
    }

    public final void setQuaternary(char[] value) {
        int idx = counter;
        int masked = idx & 0x37;
        // This also reduces to counter + 0x37, since ~-(-x) is -x - 1.
        int derived = masked - ~-(-(idx ^ 0x37 | masked)) - 1;
        int next = derived % 128;
        lastIndex = next;
        int isOdd = derived % 2;
        this.quaternary = value;
        if (isOdd != 0) {
            int dummy = 83, divisor = 0;
            int result = dummy / divisor;
        }
        int newIdx = (next + 95) % 128;
        counter = newIdx;
    }

}
