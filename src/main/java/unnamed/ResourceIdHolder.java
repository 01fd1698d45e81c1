/*
 * Holds a single resource id in a mutable static int, so a write is seen by every reader.
 */
package unnamed;

public abstract class ResourceIdHolder {
    public static int resourceId = 2131099950;
}
