/*
 * Sets dependencies on an EasyPlexMainPlayer from outside it: each static method takes the player
 * and one object and writes that object straight into one of the player's fields. The methods
 * share no state, check nothing and can be called in any order, and calling one twice just leaves
 * the later value in place. Because this code sits in a different package from the player, every
 * field it writes must be public on EasyPlexMainPlayer.
 */
package unnamed;

import android.content.SharedPreferences;

import com.seldetia.data.model.ads.AdRetriever;
import com.seldetia.data.model.ads.CuePointsRetriever;
import com.seldetia.data.remote.ApiInterface;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

/**
 * Abstract and made only of static methods, so it is used through the class name. Several setters
 * store a type that differs from what the method name suggests, so go by the field each one
 * writes.
 */
public abstract class PlayerFieldInjector implements Injector {
  /**
   * Writes the player's adHelper field; no cast session is touched here.
   */
  public static void setCastSession(EasyPlexMainPlayer easyPlexMainPlayer, AdHelper adHelper) {
    easyPlexMainPlayer.adHelper = adHelper;
  }

  public static void setUiCallback(EasyPlexMainPlayer easyPlexMainPlayer, UiCallback uiCallback) {
    easyPlexMainPlayer.uiCallback = uiCallback;
  }

  public static void setAdRetriever(
      EasyPlexMainPlayer easyPlexMainPlayer, AdRetriever adRetriever) {
    easyPlexMainPlayer.adRetriever = adRetriever;
  }

  public static void setCacheHelper(EasyPlexMainPlayer easyPlexMainPlayer, CacheHelper cacheHelper) {
    easyPlexMainPlayer.cacheHelper = cacheHelper;
  }

  public static void setConfigHolder(EasyPlexMainPlayer easyPlexMainPlayer, SettingsStore appSettings) {
    easyPlexMainPlayer.configHolder = appSettings;
  }

  /**
   * Stores a Navigator in the tokenStore field.
   */
  public static void setTokenStore(EasyPlexMainPlayer easyPlexMainPlayer, Navigator navigator) {
    easyPlexMainPlayer.tokenStore = navigator;
  }

  public static void setWatchTracker(EasyPlexMainPlayer easyPlexMainPlayer, WatchTracker watchTracker) {
    easyPlexMainPlayer.watchTracker = watchTracker;
  }

  public static void setCuePointsRetriever(
      EasyPlexMainPlayer easyPlexMainPlayer, CuePointsRetriever cuePointsRetriever) {
    easyPlexMainPlayer.cuePointsRetriever = cuePointsRetriever;
  }

  /**
   * The hxfileClient field receives a HostResolver.
   */
  public static void setHxfileClient(EasyPlexMainPlayer easyPlexMainPlayer, HostResolver hostResolver) {
    easyPlexMainPlayer.hxfileClient = hostResolver;
  }

  public static void setPlaybackController(
      EasyPlexMainPlayer easyPlexMainPlayer, PlaybackController playbackController) {
    easyPlexMainPlayer.playbackController = playbackController;
  }

  public static void setPlaybackHelper(
      EasyPlexMainPlayer easyPlexMainPlayer, PlaybackHelper playbackHelper) {
    easyPlexMainPlayer.playbackHelper = playbackHelper;
  }

  public static void setMediaControls(
      EasyPlexMainPlayer easyPlexMainPlayer, MediaControls mediaControls) {
    easyPlexMainPlayer.mediaControls = mediaControls;
  }

  /**
   * The sheetController field receives a PlayerViewModel2.
   */
  public static void setSheetController(
      EasyPlexMainPlayer easyPlexMainPlayer, PlayerViewModel2 playerViewModel2) {
    easyPlexMainPlayer.sheetController = playerViewModel2;
  }

  public static void setPlaybackStateTracker(
      EasyPlexMainPlayer easyPlexMainPlayer, PlayerStateHolder playerStateHolder) {
    easyPlexMainPlayer.playbackStateTracker = playerStateHolder;
  }

  /**
   * The apiService field receives a CommentApi, which is separate from the ApiInterface set by
   * setApiInterface.
   */
  public static void setApiService(
      EasyPlexMainPlayer easyPlexMainPlayer, CommentApi commentApi) {
    easyPlexMainPlayer.apiService = commentApi;
  }

  public static void setApiInterface(
      EasyPlexMainPlayer easyPlexMainPlayer, ApiInterface apiInterface) {
    easyPlexMainPlayer.apiInterface = apiInterface;
  }

  /**
   * Stores the editor itself; nothing is written or committed to preferences here.
   */
  public static void setPreferencesEditor(
      EasyPlexMainPlayer easyPlexMainPlayer, SharedPreferences.Editor editor) {
    easyPlexMainPlayer.prefsEditor = editor;
  }

  public static void setEventLogger(EasyPlexMainPlayer easyPlexMainPlayer, EventLogger eventLogger) {
    easyPlexMainPlayer.eventLogger = eventLogger;
  }

  /**
   * The sessionManager field receives an AuthRepository.
   */
  public static void setSessionManager(EasyPlexMainPlayer easyPlexMainPlayer, AuthRepository authRepository) {
    easyPlexMainPlayer.sessionManager = authRepository;
  }

  public static void setWatchListener(EasyPlexMainPlayer easyPlexMainPlayer, WatchListener watchListener) {
    easyPlexMainPlayer.watchListener = watchListener;
  }
}
