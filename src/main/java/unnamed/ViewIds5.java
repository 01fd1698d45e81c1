package unnamed;

/**
 * These ids are non-final, so every read sees the current assigned value.
 */
public abstract class ViewIds5 {

  public static int firstViewId = 2131363127;
  public static int secondViewId = 2131364945;
  public static int thirdViewId = 2131365489;

}
