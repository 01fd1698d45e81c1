/*
 * Holds one mutable static int that is used as a resource id.
 */
package unnamed;

public abstract class ResourceIds4 {

  public static int resourceId = 2130837550;

}
