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
  public static int actionsLayout = com.seldetia.R.id.actionsLayout;
  public static int backButton = com.seldetia.R.id.backButton;
  public static int backContainer = com.seldetia.R.id.backContainer;
  public static int bottomGuideline = com.seldetia.R.id.bottomGuideline;
  public static int brightnessBar = com.seldetia.R.id.brightnessBar;
  public static int brightnessContainer = com.seldetia.R.id.brightnessContainer;
  public static int brightnessIcon = com.seldetia.R.id.brightnessIcon;
  public static int brightnessText = com.seldetia.R.id.brightnessText;
  public static int castButton = com.seldetia.R.id.castButton;
  public static int castContainer = com.seldetia.R.id.castContainer;
  public static int compactTextFirst = com.seldetia.R.id.compactTextFirst;
  public static int compactTextFourth = com.seldetia.R.id.compactTextFourth;
  public static int compactTextSecond = com.seldetia.R.id.compactTextSecond;
  public static int compactTextThird = com.seldetia.R.id.compactTextThird;
  public static int confirm_button = com.seldetia.R.id.confirm_button;
  public static int contentContainer = com.seldetia.R.id.contentContainer;
  public static int contentLayout = com.seldetia.R.id.contentLayout;
  public static int controlsRootId = com.seldetia.R.id.controlsRootId;
  public static int countryRestrictionContinue = com.seldetia.R.id.countryRestrictionContinue;
  public static int countryRestrictionExit = com.seldetia.R.id.countryRestrictionExit;
  public static int countryRestrictionMessage = com.seldetia.R.id.countryRestrictionMessage;
  public static int descriptionLayout = com.seldetia.R.id.descriptionLayout;
  public static int dateText = com.seldetia.R.id.dateText;
  public static int descriptionText = com.seldetia.R.id.descriptionText;
  public static int detailsTitle = com.seldetia.R.id.detailsTitle;
  public static int detailText = com.seldetia.R.id.detailText;
  public static int detailsButton = com.seldetia.R.id.detailsButton;
  public static int dirPathLayout = com.seldetia.R.id.dirPathLayout;
  public static int expandableLayout = com.seldetia.R.id.expandableLayout;
  public static int expansionHeader = com.seldetia.R.id.expansionHeader;
  public static int firstViewId = 2131363127;
  public static int dialog_message = com.seldetia.R.id.dialog_message;
  public static int dialog_title = com.seldetia.R.id.dialog_title;
  public static int downloadOption = com.seldetia.R.id.downloadOption;
  public static int externalPlayerOption = com.seldetia.R.id.externalPlayerOption;
  public static int featuredList = com.seldetia.R.id.featuredList;
  public static int embedErrorContainer = com.seldetia.R.id.embedErrorContainer;
  public static int embedErrorText = com.seldetia.R.id.embedErrorText;
  public static int embedProgressBar = com.seldetia.R.id.embedProgressBar;
  public static int embedWebView = com.seldetia.R.id.embedWebView;
  public static int empty_text = com.seldetia.R.id.empty_text;
  public static int endGuideline = com.seldetia.R.id.endGuideline;
  public static int fifthLaunchOption = com.seldetia.R.id.fifthLaunchOption;
  public static int firstLaunchOption = com.seldetia.R.id.firstLaunchOption;
  public static int footerLayout = com.seldetia.R.id.footerLayout;
  public static int fourthLaunchOption = com.seldetia.R.id.fourthLaunchOption;
  public static int frameContainer = com.seldetia.R.id.frameContainer;
  public static int genreText = com.seldetia.R.id.genreText;
  public static int headerLayout = com.seldetia.R.id.headerLayout;
  public static int imageButton18 = com.seldetia.R.id.imageButton18;
  public static int imageButton21 = com.seldetia.R.id.imageButton21;
  public static int imageButton33 = com.seldetia.R.id.imageButton33;
  public static int imageView = com.seldetia.R.id.imageView;
  public static int inAppOption = com.seldetia.R.id.inAppOption;
  public static int infoText = com.seldetia.R.id.infoText;
  public static int innerEndGuideline = com.seldetia.R.id.innerEndGuideline;
  public static int innerStartGuideline = com.seldetia.R.id.innerStartGuideline;
  public static int labelText = com.seldetia.R.id.labelText;
  public static int launchOptionsButton = com.seldetia.R.id.launchOptionsButton;
  public static int launchOptionsContainer = com.seldetia.R.id.launchOptionsContainer;
  public static int launchOptionsTitle = com.seldetia.R.id.launchOptionsTitle;
  public static int inputLayout16 = com.seldetia.R.id.inputLayout16;
  public static int inputLayout19 = com.seldetia.R.id.inputLayout19;
  public static int inputLayout20 = com.seldetia.R.id.inputLayout20;
  public static int inputLayout26 = com.seldetia.R.id.inputLayout26;
  public static int inputLayout29 = com.seldetia.R.id.inputLayout29;
  public static int inputLayout35 = com.seldetia.R.id.inputLayout35;
  public static int itemText1 = com.seldetia.R.id.itemText1;
  public static int itemText2 = com.seldetia.R.id.itemText2;
  public static int itemText3 = com.seldetia.R.id.itemText3;
  public static int itemText4 = com.seldetia.R.id.itemText4;
  public static int itemText5 = com.seldetia.R.id.itemText5;
  public static int itemText6 = com.seldetia.R.id.itemText6;
  public static int linearLayout = com.seldetia.R.id.linearLayout;
  public static int loadingAnimation = com.seldetia.R.id.loadingAnimation;
  public static int mainIcon = com.seldetia.R.id.mainIcon;
  public static int menuButton = com.seldetia.R.id.menuButton;
  public static int menuContainer = com.seldetia.R.id.menuContainer;
  public static int message = com.seldetia.R.id.message;
  public static int messageText = com.seldetia.R.id.messageText;
  public static int optionEpisodes = com.seldetia.R.id.optionEpisodes;
  public static int optionMain = com.seldetia.R.id.optionMain;
  public static int optionOther = com.seldetia.R.id.optionOther;
  public static int nameLayout = com.seldetia.R.id.nameLayout;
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
  public static int premiumButton = com.seldetia.R.id.premiumButton;
  public static int previewContainer = com.seldetia.R.id.previewContainer;
  public static int previewSeekBar = com.seldetia.R.id.previewSeekBar;
  public static int previewThumbnail = com.seldetia.R.id.previewThumbnail;
  public static int previewTime = com.seldetia.R.id.previewTime;
  public static int primaryText = com.seldetia.R.id.primaryText;
  public static int progressBar = com.seldetia.R.id.progressBar;
  public static int progressIndicator = com.seldetia.R.id.progressIndicator;
  public static int progressLayout = com.seldetia.R.id.progressLayout;
  public static int progressText = com.seldetia.R.id.progressText;
  public static int qualityButton = com.seldetia.R.id.qualityButton;
  public static int qualityContainer = com.seldetia.R.id.qualityContainer;
  public static int qualityText = com.seldetia.R.id.qualityText;
  public static int recycler_view = com.seldetia.R.id.recycler_view;
  public static int reportButton = com.seldetia.R.id.reportButton;
  public static int reportContainer = com.seldetia.R.id.reportContainer;
  public static int refererLayout = com.seldetia.R.id.refererLayout;
  public static int relativeLayout = com.seldetia.R.id.relativeLayout;
  public static int promoWebView = com.seldetia.R.id.promoWebView;
  public static int scrollView = com.seldetia.R.id.scrollView;
  public static int secondViewId = 2131364945;
  public static int secondaryButton = com.seldetia.R.id.secondaryButton;
  public static int secondaryText = com.seldetia.R.id.secondaryText;
  public static int secondLaunchOption = com.seldetia.R.id.secondLaunchOption;
  public static int settingsButton = com.seldetia.R.id.settingsButton;
  public static int settingsContainer = com.seldetia.R.id.settingsContainer;
  public static int sideIconFirst = com.seldetia.R.id.sideIconFirst;
  public static int sideIconSecond = com.seldetia.R.id.sideIconSecond;
  public static int sixthLaunchOption = com.seldetia.R.id.sixthLaunchOption;
  public static int startGuideline = com.seldetia.R.id.startGuideline;
  public static int spinner = com.seldetia.R.id.spinner;
  public static int separator = com.seldetia.R.id.separator;
  public static int statusText = com.seldetia.R.id.statusText;
  public static int textView25 = com.seldetia.R.id.textView25;
  public static int textView30 = com.seldetia.R.id.textView30;
  public static int textView31 = com.seldetia.R.id.textView31;
  public static int textView34 = com.seldetia.R.id.textView34;
  public static int thirdViewId = 2131365489;
  public static int subscribeButton = com.seldetia.R.id.subscribeButton;
  public static int subtitleText = com.seldetia.R.id.subtitleText;
  public static int thirdLaunchOption = com.seldetia.R.id.thirdLaunchOption;
  public static int title = com.seldetia.R.id.title;
  public static int titleText = com.seldetia.R.id.titleText;
  public static int toolbar = com.seldetia.R.id.toolbar;
  public static int toolbarEndLayout = com.seldetia.R.id.toolbarEndLayout;
  public static int toolbarImage = com.seldetia.R.id.toolbarImage;
  public static int topContainer = com.seldetia.R.id.topContainer;
  public static int toolbarStartLayout = com.seldetia.R.id.toolbarStartLayout;
  public static int topGuideline = com.seldetia.R.id.topGuideline;
  public static int unlockButton = com.seldetia.R.id.unlockButton;
  public static int upgradeButton = com.seldetia.R.id.upgradeButton;
  public static int userAvatar = com.seldetia.R.id.userAvatar;
  public static int userLayout = com.seldetia.R.id.userLayout;
  public static int volumeBar = com.seldetia.R.id.volumeBar;
  public static int volumeContainer = com.seldetia.R.id.volumeContainer;
  public static int volumeIcon = com.seldetia.R.id.volumeIcon;
  public static int volumeText = com.seldetia.R.id.volumeText;
  public static int watchAdButton = com.seldetia.R.id.watchAdButton;
  public static int watchWithAdsButton = com.seldetia.R.id.watchWithAdsButton;
  public static int youtubePlayerView = com.seldetia.R.id.youtubePlayerView;
  public static int urlLayout = com.seldetia.R.id.urlLayout;

  public static int Dd = com.seldetia.R.id.Dd;

  public static int Ea = com.seldetia.R.id.Ea;

  public static int Ga = com.seldetia.R.id.Ga;

  public static int H1 = com.seldetia.R.id.H1;

  public static int Oj = com.seldetia.R.id.Oj;

  public static int P6 = com.seldetia.R.id.P6;

  public static int Q6 = com.seldetia.R.id.Q6;

  public static int R6 = com.seldetia.R.id.R6;

  public static int S6 = com.seldetia.R.id.S6;

  public static int T6 = com.seldetia.R.id.T6;

  public static int Tj = com.seldetia.R.id.Tj;

  public static int U6 = com.seldetia.R.id.U6;

  public static int Uf = com.seldetia.R.id.Uf;

  public static int a0 = com.seldetia.R.id.a0;

  public static int b0 = com.seldetia.R.id.b0;

  public static int bottomContainer = com.seldetia.R.id.bottomContainer;

  public static int buttonContainer = com.seldetia.R.id.buttonContainer;

  public static int c5 = com.seldetia.R.id.c5;

  public static int card = com.seldetia.R.id.card;

  public static int cardDetail = com.seldetia.R.id.cardDetail;

  public static int cardDetailsLayout = com.seldetia.R.id.cardDetailsLayout;

  public static int cardImage = com.seldetia.R.id.cardImage;

  public static int cardNumberId = com.seldetia.R.id.cardNumberId;

  public static int cardSubtitle = com.seldetia.R.id.cardSubtitle;

  public static int cardTitle = com.seldetia.R.id.cardTitle;


  public static int coordinatorLayout = com.seldetia.R.id.coordinatorLayout;

  public static int expireDateTextId = com.seldetia.R.id.expireDateTextId;

  public static int firstActionButton = com.seldetia.R.id.firstActionButton;

  public static int firstActionLayout = com.seldetia.R.id.firstActionLayout;

  public static int firstLabel = com.seldetia.R.id.firstLabel;

  public static int g = com.seldetia.R.id.g;

  public static int gridImage = com.seldetia.R.id.gridImage;

  public static int h = com.seldetia.R.id.h;

  public static int h9 = com.seldetia.R.id.h9;

  public static int iconImage = com.seldetia.R.id.iconImage;

  public static int lowerLayout = com.seldetia.R.id.lowerLayout;

  public static int lowerText = com.seldetia.R.id.lowerText;

  public static int messageContainer = com.seldetia.R.id.messageContainer;

  public static int nestedScrollView = com.seldetia.R.id.nestedScrollView;

  public static int primaryButton = com.seldetia.R.id.primaryButton;

  public static int primaryLabel = com.seldetia.R.id.primaryLabel;

  public static int recyclerView = com.seldetia.R.id.recyclerView;

  public static int rh = com.seldetia.R.id.rh;

  public static int rowText = com.seldetia.R.id.rowText;

  public static int secondActionButton = com.seldetia.R.id.secondActionButton;

  public static int secondActionLayout = com.seldetia.R.id.secondActionLayout;

  public static int secondLabel = com.seldetia.R.id.secondLabel;

  public static int secondaryLabel = com.seldetia.R.id.secondaryLabel;


  public static int status_text = com.seldetia.R.id.status_text;

  public static int swipeRefresh = com.seldetia.R.id.swipeRefresh;

  public static int swipeRefreshLayout = com.seldetia.R.id.swipeRefreshLayout;

  public static int tertiaryLabel = com.seldetia.R.id.tertiaryLabel;

  public static int thirdActionButton = com.seldetia.R.id.thirdActionButton;



  public static int tvCardNumberId = com.seldetia.R.id.tvCardNumberId;

  public static int tvCardNumberValueId = com.seldetia.R.id.tvCardNumberValueId;

  public static int tvExpiryDateId = com.seldetia.R.id.tvExpiryDateId;

  public static int tvExpiryDateValueId = com.seldetia.R.id.tvExpiryDateValueId;

  public static int upperLayout = com.seldetia.R.id.upperLayout;

  public static int upperSubtext = com.seldetia.R.id.upperSubtext;

  public static int upperText = com.seldetia.R.id.upperText;

  public static int va = com.seldetia.R.id.va;

  public static int viewPager = com.seldetia.R.id.viewPager;

  public static int w1 = com.seldetia.R.id.w1;

  public static int xa = com.seldetia.R.id.xa;

  public static int y1 = com.seldetia.R.id.y1;

  public static int z8 = com.seldetia.R.id.z8;
  public static int vlcOption = com.seldetia.R.id.vlcOption;
}
