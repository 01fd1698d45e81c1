package unnamed;

/**
 * These ids are non-final, so every read sees the current assigned value.
 */
public abstract class ViewIds5 {

  public static int firstViewId = 2131363127;
  public static int secondViewId = 2131364945;
  public static int thirdViewId = 2131365489;

  public static int countryRestrictionContinue = com.seldetia.R.id.countryRestrictionContinue;
  public static int countryRestrictionExit = com.seldetia.R.id.countryRestrictionExit;
  public static int countryRestrictionMessage = com.seldetia.R.id.countryRestrictionMessage;

}
