package unnamed;

import kotlin.collections.DoubleIterator;

public final class DoubleArrayIterator
        extends DoubleIterator {
    public final double[] values;
    public int index;

    /**
     * The array is kept, not copied, so later writes to it show through.
     */
    public DoubleArrayIterator(double[] array) {
        super();
        this.values = array;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.values.length;
    }

    /**
     * Past the end, index is stepped back so it stays at values.length. The error is reported and
     * 0.0 is returned instead of throwing.
     */
    @Override
    public double nextDouble() {
        try {
            return this.values[this.index++];
        } catch (ArrayIndexOutOfBoundsException e) {
            this.index--;
            IteratorErrors.report(e.getMessage());
            return 0.0;
        }
    }
}
