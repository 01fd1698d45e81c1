package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.preference.PreferenceManager;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.seldetia.data.local.entity.Media;

/** UI helpers the screens share, and the base URL of the app's backend. */
public final class MediaUtils {
    private MediaUtils() {}

    public static String getBaseUrl() {
        return EmbedUrlResolver.BASE_URL;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** The splash image from the stored settings, or the built-in logo when there is none. */
    public static void loadLogo(Activity activity, ImageView view) {
        String image = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(activity)).loadSettings().getSplashImage();
        if (TextUtils.isEmpty(image)) {
            view.setImageResource(IconIds.splashLogo);
        } else {
            Glide.with(activity).load(image).placeholder(IconIds.splashLogo).into(view);
        }
    }

    /** Loads an image URL into the view, the built-in logo while it loads. */
    public static void loadImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).placeholder(IconIds.splashLogo).into(view);
    }

    /** Hides the system bars (immersive, shown again by a swipe); flags are extra window flags to set. */
    public static void applyFullscreen(Activity activity, boolean fullscreen, int flags) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (fullscreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | flags);
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** A byte count for display: 1536 gives "1.5 KB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(java.util.Locale.US, "%.1f %sB", bytes / (double) (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }

    /** Blocks screenshots and screen recording when the settings' flag_secure is "1". */
    public static void setFlagSecure(String flagSecure, Activity activity) {
        if ("1".equals(flagSecure)) activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Draws the screen under transparent system bars. */
    public static void applyWindowStyle(Activity activity) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /** Loads the bottom banner into the main screen's AdMob-style slot when it is enabled. */
    public static void loadBannerAds(SettingsStore settingsStore, Activity activity, Object unused1, Object unused2, Object unused3, Object unused4, BaseActivityBinding binding) {
        if (settingsStore.loadSettings().getAdBanner() != 1) return;
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(settingsStore.loadSettings().getAdUnitIdBanner());
        adView.setAdSize(AdSize.BANNER);
        binding.adBannerContainer.removeAllViews();
        binding.adBannerContainer.addView(adView);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    /** The item id the analytics events carry: the app's package. */
    public static String getAnalyticsItemId(Context context) {
        return context.getPackageName();
    }

    /** Tells the user there is no network connection. */
    public static void showNetworkDialog(Activity activity) {
        new AlertDialog.Builder(activity).setMessage(StringIds.networkUnavailable).setPositiveButton(android.R.string.ok, null).show();
    }

    /** Lays a shown dialog's window out at full width, its height wrapping the content. */
    public static void styleDialog(android.app.Dialog dialog, Context context) {
        if (dialog.getWindow() != null) dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    // --- player area ---

    /** Opens a host's embed page in the in-app web player (EmbedActivity, extra "link"). */
    public static void openEmbedUrl(Context context, String url) {
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.seldetia.ui.player.activities.EmbedActivity");
        intent.putExtra("link", url);
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openEmbed(Context context, String url) {
        openEmbedUrl(context, url);
    }

    public static void openEmbedLink(Context context, String url) {
        openEmbedUrl(context, url);
    }

    /** Opens a url with whatever app the system offers for it. */
    public static void openUrl(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Plays a stream in VLC. */
    public static void launchOptionOne(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        launchExternalPlayer(context, url, "org.videolan.vlc", episode);
    }

    /** Plays a stream in MX Player. */
    public static void launchOptionTwo(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        launchExternalPlayer(context, url, "com.mxtech.videoplayer.ad", episode);
    }

    /** Plays a stream in any video player the system offers. */
    public static void launchOptionThree(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        launchExternalPlayer(context, url, null, episode);
    }

    public static void openWithVlc(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        launchOptionOne(context, url, episode, settings);
    }

    public static void openWithMxPlayer(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        launchOptionTwo(context, url, episode, settings);
    }

    public static void openWithExternal(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        launchOptionThree(context, url, episode, settings);
    }

    private static void launchExternalPlayer(Context context, String url, String packageName, com.seldetia.data.model.episode.Episode episode) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        if (packageName != null) intent.setPackage(packageName);
        if (episode != null && episode.getName() != null) intent.putExtra("title", episode.getName());
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            android.widget.Toast.makeText(context, url, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    public static void dismissDialog(android.app.Dialog dialog) {
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Shows a dialog with the given window attributes (width and height). */
    public static void showDialog(android.app.Dialog dialog, Context context, WindowManager.LayoutParams attributes) {
        dialog.show();
        if (dialog.getWindow() != null && attributes != null) dialog.getWindow().setAttributes(attributes);
    }

    /** The player chooser's in-app stream row stays visible; the dialog gets a transparent background. */
    public static void setupDialogLayout(android.app.Dialog dialog, android.widget.LinearLayout streamContainer) {
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
        if (streamContainer != null) streamContainer.setVisibility(android.view.View.VISIBLE);
    }

    /** Lays an AlertDialog's window out at full width. */
    public static void applyDialogWindow(AlertDialog dialog, Activity activity) {
        if (dialog.getWindow() != null) dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public static boolean isLandscape(Activity activity) {
        return activity.getResources().getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
    }

    public static boolean isLargeScreen(Activity activity) {
        return activity.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Milliseconds as h:mm:ss (m:ss under an hour); a remaining time gets a leading "-". */
    public static String formatTime(long ms, boolean remaining) {
        long seconds = Math.max(0L, ms) / 1000L;
        long h = seconds / 3600, m = seconds / 60 % 60, sec = seconds % 60;
        String time = h > 0 ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", h, m, sec) : String.format(java.util.Locale.ROOT, "%d:%02d", m, sec);
        return remaining ? "-" + time : time;
    }

    /** Milliseconds as "1h 05m" or "12m"; with left set, followed by " left". */
    public static String formatDuration(long ms, boolean left) {
        long minutes = Math.max(0L, ms) / 60000L;
        String text = minutes >= 60 ? String.format(java.util.Locale.ROOT, "%dh %02dm", minutes / 60, minutes % 60) : minutes + "m";
        return left ? text + " left" : text;
    }

    /** The position in a stream of the given duration that a seek bar's progress stands for. */
    public static long progressToPosition(long durationMs, android.widget.SeekBar seekBar) {
        if (seekBar.getMax() <= 0 || durationMs <= 0) return 0L;
        return durationMs * seekBar.getProgress() / seekBar.getMax();
    }

    /** Full-screen player window: system bars hidden, screen kept on. */
    public static void configureWindow(Activity activity, boolean fullscreen, int flags) {
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        applyFullscreen(activity, fullscreen, flags);
    }

    /** Dark window background behind the player. */
    public static void applyTheme(Activity activity) {
        activity.getWindow().getDecorView().setBackgroundColor(android.graphics.Color.BLACK);
    }

    /** Lets the player's controls root draw under the system bars. */
    public static void configureView(android.view.View view) {
        if (view != null) view.setFitsSystemWindows(false);
    }

    /** Loads a poster url into the view, the placeholder while it loads. */
    public static void loadPoster(Context context, ImageView view, String url) {
        Glide.with(context).load(url).placeholder(IconIds.placeholderPoster).into(view);
    }

    public static void bindPoster(Context context, ImageView view, String url) {
        loadPoster(context, view, url);
    }

    /** Cancels a pending load into the view and clears it. */
    public static void clearPoster(Context context, ImageView view) {
        Glide.with(context).clear(view);
        view.setImageDrawable(null);
    }

    public static void clearImage(Context context, ImageView view) {
        clearPoster(context, view);
    }

    /**
     * Plays one resolved link of an episode's server in the app's player: the episode, its season and
     * series make the title, the server gives quality, HLS, DRM and request headers. The repository
     * argument is not needed here.
     */
    public static void startStreamPlayback(com.seldetia.data.model.episode.Episode episode, String url,
            com.seldetia.data.model.episode.EpisodeStream stream, String stillPath, String label, String serieName,
            String seasonId, Context context, Object repository, com.seldetia.data.local.entity.Media media,
            com.seldetia.data.model.serie.Season season, SettingsStore settings, AdManager adManager) {
        float rating;
        try {
            rating = episode.getVoteAverage() == null ? 0f : Float.parseFloat(episode.getVoteAverage());
        } catch (NumberFormatException e) {
            rating = 0f;
        }
        com.seldetia.data.model.media.MediaModel model = com.seldetia.data.model.media.MediaModel.media(
                media.getId(), null, stream == null ? null : stream.getServer(), "1",
                "S0" + season.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName(),
                url, stillPath, null, episode.getId(), season.getSeasonNumber(), media.getImdbExternalId(), seasonId,
                episode.getName(), seasonId, null, episode.getTmdbId() == null ? null : String.valueOf(episode.getTmdbId()), media.getPremium(),
                stream == null ? 0 : stream.getHls(), null, media.getImdbExternalId(), media.getPosterPath(),
                episode.getHasrecap(), episode.getSkiprecapStartIn(), null, serieName, rating,
                stream == null ? null : stream.getDrmuuid(), stream == null ? null : stream.getDrmlicenceuri(),
                stream == null ? 0 : stream.getDrm());
        if (stream != null && !TextUtils.isEmpty(stream.getUseragent())) {
            java.util.Map<String, String> headers = new java.util.HashMap<>();
            headers.put("User-Agent", stream.getUseragent());
            model.setRequestHeaders(headers);
        }
        android.content.Intent intent = new android.content.Intent(context, com.seldetia.ui.player.activities.EasyPlexMainPlayer.class);
        intent.putExtra(com.seldetia.ui.player.activities.EasyPlexMainPlayer.MEDIA_KEY, model);
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void playEpisodeStream(com.seldetia.data.model.episode.Episode episode, String url,
            com.seldetia.data.model.episode.EpisodeStream stream, String stillPath, String label, String serieName,
            String seasonId, Context context, Object repository, com.seldetia.data.local.entity.Media media,
            com.seldetia.data.model.serie.Season season, SettingsStore settings, AdManager adManager) {
        startStreamPlayback(episode, url, stream, stillPath, label, serieName, seasonId, context, repository, media, season, settings, adManager);
    }

    /** Offers a stream link to the video players installed (the download sheet's "open with"). */
    public static void playLink(Context context, String link, boolean external, Media media, SettingsStore settings, Object subtitle, boolean fromDownloads) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(link), "video/*");
        context.startActivity(Intent.createChooser(intent, media != null ? media.getTitle() : link));
    }

    /** Offers a stream link to the apps that take a web address, such as a download manager. */
    public static void downloadLink(Context context, String link, boolean external, Media media, SettingsStore settings, Object subtitle, boolean fromDownloads) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(Intent.createChooser(intent, media != null ? media.getTitle() : link));
    }
}
