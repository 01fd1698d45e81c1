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

    // Helpers of the details screens, their episode rows and their player choosers.

    public static void showToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** The chooser's internal-player entry is always offered. */
    public static void configureDialog(android.app.Dialog dialog, android.view.View internalButton) {
        if (internalButton != null) internalButton.setVisibility(android.view.View.VISIBLE);
    }

    public static void setupDialogView(android.app.Dialog dialog, android.view.View internalButton) {
        configureDialog(dialog, internalButton);
    }

    public static void bindDialogView(android.app.Dialog dialog, android.view.View internalButton) {
        configureDialog(dialog, internalButton);
    }

    public static void setupMxPlayerButton(android.app.Dialog dialog, android.view.View mxButton) {
        configureDialog(dialog, mxButton);
    }

    /** Opens url in the external player of package pkg (any video player when pkg is null), with the settings' headers. */
    public static void openInPlayer(Context context, String url, String title, SettingsStore settings, String pkg) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        if (pkg != null) intent.setPackage(pkg);
        intent.putExtra("title", title);
        if (settings != null && settings.loadSettings() != null) {
            android.os.Bundle headers = new android.os.Bundle();
            headers.putString("User-Agent", settings.loadSettings().getUserAgent());
            headers.putString("Referer", settings.loadSettings().getHeader());
            intent.putExtra(android.provider.Browser.EXTRA_HEADERS, headers);
        }
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(context, context.getString(com.seldetia.R.string.details_link_error));
        }
    }

    public static void openInVlc(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openInPlayer(context, url, episode != null ? episode.getName() : null, settings, "org.videolan.vlc");
    }

    public static void openInMx(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openInPlayer(context, url, episode != null ? episode.getName() : null, settings, "com.mxtech.videoplayer.ad");
    }

    public static void openInNxPlayer(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openInPlayer(context, url, episode != null ? episode.getName() : null, settings, "com.nexstreaming.app.nexplayer");
    }

    public static void openInBtPlayer(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openInPlayer(context, url, episode != null ? episode.getName() : null, settings, null);
    }

    public static void openInExternal(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openInPlayer(context, url, episode != null ? episode.getName() : null, settings, null);
    }

    public static void playInVlc(Activity activity, String url, com.seldetia.data.model.episode.LatestEpisodes episode, SettingsStore settings) {
        openInPlayer(activity, url, episode != null ? episode.getName() : null, settings, "org.videolan.vlc");
    }

    public static void playInExternal(Activity activity, String url, com.seldetia.data.model.episode.LatestEpisodes episode, SettingsStore settings) {
        openInPlayer(activity, url, episode != null ? episode.getName() : null, settings, null);
    }

    public static void playInBrowser(Activity activity, String url, com.seldetia.data.model.episode.LatestEpisodes episode, SettingsStore settings) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(activity, activity.getString(com.seldetia.R.string.details_link_error));
        }
    }

    /** Plays an embed link in the app's web player (EmbedActivity, extra "link"). */
    public static void openEmbed(Context context, String link) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(context, "com.seldetia.ui.player.activities.EmbedActivity");
        intent.putExtra("link", link);
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openEmbedUrl(Context context, String link) {
        openEmbed(context, link);
    }

    public static void openEmbedLink(Context context, String link) {
        openEmbed(context, link);
    }

    /** Milliseconds as h:mm:ss (m:ss under an hour); withHours forces the hour part. */
    public static String formatDuration(long millis, boolean withHours) {
        long total = Math.max(0, millis / 1000);
        long h = total / 3600, m = (total % 3600) / 60, sec = total % 60;
        if (withHours || h > 0) return String.format(java.util.Locale.US, "%d:%02d:%02d", h, m, sec);
        return String.format(java.util.Locale.US, "%d:%02d", m, sec);
    }

    public static String formatTime(long millis, boolean withHours) {
        return formatDuration(millis, withHours);
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** A raised card when shadows are enabled, flat otherwise. */
    public static void applyCardShadow(Context context, androidx.cardview.widget.CardView card, boolean shadows) {
        if (card != null) card.setCardElevation(shadows ? dpToPx(context, 4) : 0);
    }

    public static void loadThumbnail(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    public static void loadBackdrop(Context context, ImageView view, String url) {
        Glide.with(context).load(url).into(view);
    }

    /** The year of a yyyy-MM-dd date, empty when there is none. */
    public static void setYearText(android.widget.TextView view, String releaseDate) {
        view.setText(releaseDate != null && releaseDate.length() >= 4 ? releaseDate.substring(0, 4) : "");
    }

    /** su found in the usual places. */
    public static boolean isRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new java.io.File(path).exists()) return true;
        }
        return false;
    }

    /** A restored screen keeps the extras it was started with. */
    public static void prepareIntent(android.content.Intent intent, android.os.Bundle savedInstanceState) {
        if (savedInstanceState != null && intent != null && intent.getExtras() == null) intent.putExtras(savedInstanceState);
    }

    public static void setupTheme(Activity activity) {
        applyWindowStyle(activity);
    }

    public static void applyWindowFlags(Activity activity, boolean fullscreen, int flags) {
        applyFullscreen(activity, fullscreen, flags);
    }

    public static void applyImmersive(Activity activity, boolean fullscreen, int flags) {
        applyFullscreen(activity, fullscreen, flags);
    }

    public static void hideSystemUi(Activity activity) {
        applyFullscreen(activity, true, 0);
    }

    /** Queues the file with the system download manager into Downloads. */
    public static void startDefaultDownload(Context context, String link, boolean notify, com.seldetia.data.local.entity.Media media,
            SettingsStore settings, com.seldetia.data.model.episode.Episode episode, boolean isEpisode) {
        android.app.DownloadManager manager = context.getSystemService(android.app.DownloadManager.class);
        String title = isEpisode && episode != null ? episode.getName() : media != null ? media.getTitle() : null;
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(link))
                .setTitle(title)
                .setNotificationVisibility(notify ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, String.valueOf(title).replaceAll("[^A-Za-z0-9._-]", "_") + ".mp4");
        if (manager != null) manager.enqueue(request);
    }

    /** Hands the link to Advanced Download Manager, else to the system download manager. */
    public static void startAdmDownload(Context context, String link, boolean notify, com.seldetia.data.local.entity.Media media,
            SettingsStore settings, com.seldetia.data.model.episode.Episode episode, boolean isEpisode) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        intent.setPackage("com.dv.adm");
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            startDefaultDownload(context, link, notify, media, settings, episode, isEpisode);
        }
    }

    /** The toolbar as the screen's action bar, without a title. */
    public static void setupToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar) {
        if (toolbar == null) return;
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) activity.getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    /** A banner in container when the settings enable banners. */
    public static void initAdView(Activity activity, android.view.ViewGroup container, Object unused) {
        SettingsStore settingsStore = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(activity));
        if (container == null || settingsStore.loadSettings() == null || settingsStore.loadSettings().getAdBanner() != 1) return;
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(settingsStore.loadSettings().getAdUnitIdBanner());
        adView.setAdSize(AdSize.BANNER);
        container.removeAllViews();
        container.addView(adView);
        adView.loadAd(new AdManagerAdRequest.Builder().build());
    }

    public static void openExternal(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openInExternal(context, url, episode, settings);
    }

    /** Puts the link on the clipboard. */
    public static void copyLink(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        android.content.ClipboardManager clipboard = context.getSystemService(android.content.ClipboardManager.class);
        if (clipboard != null) clipboard.setPrimaryClip(android.content.ClipData.newPlainText("link", url));
    }

    /** Plays a movie's stream in the app's player (EasyPlexMainPlayer, extras easyplex_media_key and movie). */
    public static void startPlayer(com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream, Object repository, SettingsStore settings, Activity activity) {
        android.content.Intent intent = new android.content.Intent();
        intent.setClassName(activity, "com.seldetia.ui.player.activities.EasyPlexMainPlayer");
        intent.putExtra("easyplex_media_key", com.seldetia.data.model.media.MediaModel.media(media.getId(), null,
                stream != null ? stream.getServer() : null, "0", media.getTitle(), url, media.getBackdropPath(), null, null,
                null, null, null, null, null, null, null, media.getPremium(), stream != null ? stream.getHls() : 0,
                media.getGenreName(), media.getImdbExternalId(), media.getPosterPath(), media.getHasRecap(),
                media.getSkiprecapStartIn(), null, null, media.getVoteAverage(), stream != null ? stream.getDrmuuid() : null,
                stream != null ? stream.getDrmlicenceuri() : null, stream != null ? stream.getDrm() : 0));
        intent.putExtra("movie", media);
        activity.startActivity(intent);
    }

    public static void applyCardStyle(Context context, androidx.cardview.widget.CardView card, boolean shadows) {
        applyCardShadow(context, card, shadows);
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

    public static void loadStillImage(Context context, ImageView view, String url) {
        Glide.with(context).load(url).centerCrop().into(view);
    }
}
