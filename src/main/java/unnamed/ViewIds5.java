package unnamed;

import com.seldetia.R;

/**
 * These ids are non-final, so every read sees the current assigned value.
 */
public abstract class ViewIds5 {

  public static int actionButton = com.seldetia.R.id.actionButton;
  public static int adContainer = com.seldetia.R.id.adContainer;
  public static int animationLayout = com.seldetia.R.id.animationLayout;
  public static int animationText = com.seldetia.R.id.animationText;
  public static int appBar = com.seldetia.R.id.appBar;
  public static int cancel_button = com.seldetia.R.id.cancel_button;
  public static int cardView = com.seldetia.R.id.cardView;
  public static int close_button = com.seldetia.R.id.close_button;
  public static int closeButton = com.seldetia.R.id.closeButton;
  public static int confirm_button = com.seldetia.R.id.confirm_button;
  public static int contentContainer = com.seldetia.R.id.contentContainer;
  public static int contentLayout = com.seldetia.R.id.contentLayout;
  public static int countryRestrictionContinue = com.seldetia.R.id.countryRestrictionContinue;
  public static int countryRestrictionExit = com.seldetia.R.id.countryRestrictionExit;
  public static int countryRestrictionMessage = com.seldetia.R.id.countryRestrictionMessage;
  public static int dateText = com.seldetia.R.id.dateText;
  public static int descriptionText = com.seldetia.R.id.descriptionText;
  public static int detailText = com.seldetia.R.id.detailText;
  public static int detailsButton = com.seldetia.R.id.detailsButton;
  public static int firstViewId = 2131363127;
  public static int dialog_message = com.seldetia.R.id.dialog_message;
  public static int dialog_title = com.seldetia.R.id.dialog_title;
  public static int downloadOption = com.seldetia.R.id.downloadOption;
  public static int externalPlayerOption = com.seldetia.R.id.externalPlayerOption;
  public static int featuredList = com.seldetia.R.id.featuredList;
  public static int footerLayout = com.seldetia.R.id.footerLayout;
  public static int frameContainer = com.seldetia.R.id.frameContainer;
  public static int genreText = com.seldetia.R.id.genreText;
  public static int headerLayout = com.seldetia.R.id.headerLayout;
  public static int inAppOption = com.seldetia.R.id.inAppOption;
  public static int infoText = com.seldetia.R.id.infoText;
  public static int labelText = com.seldetia.R.id.labelText;
  public static int loadingAnimation = com.seldetia.R.id.loadingAnimation;
  public static int messageText = com.seldetia.R.id.messageText;
  public static int nameText = com.seldetia.R.id.nameText;
  public static int overlayContainer = com.seldetia.R.id.overlayContainer;
  public static int overviewText = com.seldetia.R.id.overviewText;
  public static int playlistDuration = com.seldetia.R.id.playlistDuration;
  public static int playlistItemLayout = com.seldetia.R.id.playlistItemLayout;
  public static int playlistName = com.seldetia.R.id.playlistName;
  public static int playlistSelectedIndicator = com.seldetia.R.id.playlistSelectedIndicator;
  public static int playlistThumbnail = com.seldetia.R.id.playlistThumbnail;
  public static int playlistTitle = com.seldetia.R.id.playlistTitle;
  public static int playlistViews = com.seldetia.R.id.playlistViews;
  public static int posterCard = com.seldetia.R.id.posterCard;
  public static int posterImage = com.seldetia.R.id.posterImage;
  public static int primaryText = com.seldetia.R.id.primaryText;
  public static int progressBar = com.seldetia.R.id.progressBar;
  public static int progressIndicator = com.seldetia.R.id.progressIndicator;
  public static int progressLayout = com.seldetia.R.id.progressLayout;
  public static int progressText = com.seldetia.R.id.progressText;
  public static int promoWebView = com.seldetia.R.id.promoWebView;
  public static int recycler_view = com.seldetia.R.id.recycler_view;
  public static int scrollView = com.seldetia.R.id.scrollView;
  public static int secondViewId = 2131364945;
  public static int secondaryButton = com.seldetia.R.id.secondaryButton;
  public static int secondaryText = com.seldetia.R.id.secondaryText;
  public static int separator = com.seldetia.R.id.separator;
  public static int statusText = com.seldetia.R.id.statusText;
  public static int thirdViewId = 2131365489;
  public static int subscribeButton = com.seldetia.R.id.subscribeButton;
  public static int subtitleText = com.seldetia.R.id.subtitleText;
  public static int title = com.seldetia.R.id.title;
  public static int titleText = com.seldetia.R.id.titleText;
  public static int toolbar = com.seldetia.R.id.toolbar;
  public static int toolbarImage = com.seldetia.R.id.toolbarImage;
  public static int topContainer = com.seldetia.R.id.topContainer;
  public static int unlockButton = com.seldetia.R.id.unlockButton;
  public static int vlcOption = com.seldetia.R.id.vlcOption;
  public static int watchAdButton = com.seldetia.R.id.watchAdButton;
}
