/*
 * Holds one public static int that is not final, so any code can reassign it.
 */
package unnamed;

public abstract class ResourceIds8 {
    public static int contentResId = 2131365461;
}
