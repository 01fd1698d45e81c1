package unnamed;

import kotlin.collections.BooleanIterator;

public final class BooleanArrayIterator extends BooleanIterator {
    public final boolean[] array;
    public int index;

    public BooleanArrayIterator(boolean[] array) {
        this.array = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.array.length;
    }

    @Override
    public boolean nextBoolean() {
        // Reading past the end does not throw. The index is put back, the error is logged and
        // false is returned, so the index stays at array.length.
        try {
            boolean[] zArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return zArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            ErrorLog.log(e.getMessage());
            return false;
        }
    }
}
