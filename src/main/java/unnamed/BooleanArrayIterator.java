package unnamed;

import java.util.NoSuchElementException;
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
        // Reading past the end throws NoSuchElementException. The index is put back and the error
        // is logged first, so the index stays at array.length.
        try {
            boolean[] zArr = this.array;
            int i = this.index;
            this.index = i + 1;
            return zArr[i];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            ErrorLog.log(e.getMessage());
            throw new NoSuchElementException(e.getMessage());
        }
    }
}
