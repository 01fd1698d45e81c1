/*
 * Holds two mutable statics: a flag defaulting to 1 and a two-element integer array.
 */
package unnamed;

public abstract class ResourceIds9 {
     public static int flagDefault = 1;

    public static int[] idPair = new int[]{2130970752, 2130970753};
}
