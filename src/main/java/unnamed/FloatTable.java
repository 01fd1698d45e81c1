/*
 * Shares one static 91-element float array, which getValues returns by reference.
 */
package unnamed;

public abstract class FloatTable {
    public static final float[] values = new float[91];

    public static final float[] getValues() {
        return values;
    }

}
