package unnamed;

/**
 * These ids are non-final, so every read sees the current assigned value.
 */
public abstract class ViewIds5 {

  public static int firstViewId = 2131363127;
  public static int playlistDuration = com.seldetia.R.id.playlistDuration;
  public static int playlistItemLayout = com.seldetia.R.id.playlistItemLayout;
  public static int playlistName = com.seldetia.R.id.playlistName;
  public static int playlistSelectedIndicator = com.seldetia.R.id.playlistSelectedIndicator;
  public static int playlistThumbnail = com.seldetia.R.id.playlistThumbnail;
  public static int playlistTitle = com.seldetia.R.id.playlistTitle;
  public static int playlistViews = com.seldetia.R.id.playlistViews;
  public static int secondViewId = 2131364945;
  public static int thirdViewId = 2131365489;

}
