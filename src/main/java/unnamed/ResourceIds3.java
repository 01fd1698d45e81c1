/*
 * Holds one mutable static integer resource identifier.
 */
package unnamed;

public abstract class ResourceIds3 {
    public static int resourceId = 2131099950;
}
