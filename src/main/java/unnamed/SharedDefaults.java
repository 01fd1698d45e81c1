/*
 * Holds one shared IntSetValue built from 0 and a zero-length int array whose contents can't
 * change, while newZeroValue builds a new IntSetValue on every call.
 */
package unnamed;

public abstract class SharedDefaults {
   public static final IntSetValue EMPTY_SET_VALUE = new IntSetValue(0);
   public static final int[] EMPTY_INTS = new int[0];

   public static final int[] getEMPTY_INTS() {
      return EMPTY_INTS;
   }

   public static final IntSetValue newZeroValue() {
      return new IntSetValue(0, 1, null);
   }
}
