/*
 * Gathers the banner's R.string ids so its code reads them as ResId fields; each holds only an id,
 * and the text comes from resolving it through a Context or a view.
 */
package unnamed;

import com.seldetia.R;

/** String resource ids of the featured banner on the home screen. */
public abstract class ResId {
    /**
     * These are static but not final, so any assignment changes what every later reader gets.
     */
    public static int addToList = R.string.addToList;
    public static int addedToList = R.string.addedToList;
    public static int errorMessage = R.string.errorMessage;
    public static int loadingAd = R.string.loadingAd;
    public static int openLinkChooserTitle = R.string.openLinkChooserTitle;
    public static int pauseVideo = R.string.pauseVideo;
    public static int play = R.string.play;
    public static int playVideo = R.string.playVideo;
    public static int removeFromList = R.string.removeFromList;
    public static int removedFromList = R.string.removedFromList;
    public static int resume = R.string.resume;
    public static int safeModeLabel = R.string.safeModeLabel;
    public static int selectEpisodeServer = R.string.selectEpisodeServer;
    public static int selectServer = R.string.selectServer;
    public static int streamError = R.string.streamError;
    public static int streamingAction = R.string.streamingAction;
    public static int videoMuted = R.string.videoMuted;
    public static int videoUnmuted = R.string.videoUnmuted;
}
