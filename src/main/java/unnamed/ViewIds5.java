package unnamed;

import com.seldetia.R;

/**
 * These ids are non-final, so every read sees the current assigned value.
 */
public abstract class ViewIds5 {

  public static int firstViewId = 2131363127;
  public static int secondViewId = 2131364945;
  public static int thirdViewId = 2131365489;

  public static int posterImage = R.id.posterImage;
  public static int secondaryButton = R.id.secondaryButton;
  public static int unlockButton = R.id.unlockButton;
}
