/*
 * Static helpers shared by the screens. The only state is the static currentTitle, which the
 * private openInPlayer reads as a fallback title. Most of the code builds Intents: to the in-app
 * player (a MediaModel extra plus the Media under "movie"), to external players chosen by package
 * name or through a chooser, to the Cast receiver, to the system DownloadManager, and to detail or
 * login screens named by class string. The rest formats counts, sizes and times, loads images
 * through Glide, adjusts windows, toolbars and dialogs, and places banner ads. Many public methods
 * are thin aliases that forward to one implementation.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.seldetia.data.model.settings.Settings;

/** UI helpers the screens share, and the base URL of the app's backend. */
public final class MediaUtils {
    /**
     * The private constructor means no instances; everything is used statically.
     */
    private MediaUtils() {}

    public static String getBaseUrl() {
        return EmbedUrlResolver.BASE_URL;
    }

    /**
     * True only when the active network's capabilities list internet access. A missing
     * ConnectivityManager or null capabilities gives false. The capability is the one the network
     * declares; this does not check that traffic actually gets through.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = context.getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        return capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /** Title of the last live channel whose player chooser was opened; the player intents read it. */
    public static String currentTitle;

    public static boolean isTablet(Context context) {
        // smallestScreenWidthDp does not change with rotation, so a device counts as a tablet in
        // both orientations once its shorter side is at least 600 dp.
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        // Rounds to the nearest pixel. For example, 16 dp at density 2.75 gives 44 px.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isRtl(java.util.Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** 999 stays "999", 1200 gives "1.2K", 3400000 gives "3.4M". */
    public static String formatCount(int count) {
        if (count < 1000) {
            // Negative counts are clamped, so -5 shows as "0".
            return String.valueOf(Math.max(0, count));
        }
        if (count < 1_000_000) {
            // 1200 / 1000.0 = 1.2, formatted "1.2", giving "1.2K". 2000 gives "2.0", which
            // trimZero shortens, so the result is "2K".
            return trimZero(count / 1000.0) + "K";
        }
        return trimZero(count / 1_000_000.0) + "M";
    }

    private static String trimZero(double value) {
        // Locale.ROOT keeps a dot as the decimal separator, so the ".0" check works on devices
        // whose locale writes a comma.
        String text = String.format(java.util.Locale.ROOT, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    public static void shareText(Context context, String subject, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        // The chooser's title is the subject, so the share sheet shows the same text the receiving
        // app gets as EXTRA_SUBJECT.
        context.startActivity(android.content.Intent.createChooser(intent, subject));
    }

    /** The screen's toolbar becomes its action bar, without the app title. */
    public static void setupToolbar(Activity activity, androidx.appcompat.widget.Toolbar toolbar,
                                    com.google.android.material.appbar.AppBarLayout appBar) {
        // The cast is guarded. With a non-AppCompat activity or a null toolbar, the action bar is
        // left alone, but appBar is still expanded below.
        if (activity instanceof androidx.appcompat.app.AppCompatActivity && toolbar != null) {
            androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(toolbar);
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        if (appBar != null) {
            // Expanded immediately, without animation, so the screen opens with the app bar fully
            // shown.
            appBar.setExpanded(true, false);
        }
    }

    public static void setupActionBar(Activity activity, androidx.appcompat.widget.Toolbar toolbar,
                                      com.google.android.material.appbar.AppBarLayout appBar) {
        setupToolbar(activity, toolbar, appBar);
    }

    /** The toolbar logo: the splash image of the settings, or the built-in logo. */
    public static void applyStyle(Context context, ImageView logo) {
        // loadLogo needs an Activity for Glide and the settings, so a plain Context or a null view
        // does nothing.
        if (context instanceof Activity && logo != null) {
            loadLogo((Activity) context, logo);
        }
    }

    public static void tintIcon(Context context, ImageView logo) {
        applyStyle(context, logo);
    }

    public static void stopLoading(android.view.View loadingView) {
        if (loadingView != null) {
            loadingView.setVisibility(android.view.View.GONE);
        }
    }

    /** The "play in the app" entry of the player chooser is always offered. */
    public static void setupDefaultPlayerOption(android.app.Dialog dialog, android.widget.LinearLayout option) {
        if (option != null) {
            option.setVisibility(android.view.View.VISIBLE);
        }
    }

    public static void setupReturnButton(android.app.Dialog dialog, android.widget.LinearLayout option) {
        setupDefaultPlayerOption(dialog, option);
    }

    /** Hands the stream to VLC (the store page opens when VLC is missing). */
    public static void openInVlc(Context activity, String link, com.seldetia.data.local.entity.Media media,
                                 SettingsStore settings, Object server) {
        // This overload passes the player's package to the private openInPlayer, which falls back
        // to the package's store page when no such app is installed.
        openInPlayer(activity, link, media, "org.videolan.vlc");
    }

    /** Hands the stream to Kodi (the store page opens when Kodi is missing). */
    public static void openInKodi(Context activity, String link, com.seldetia.data.local.entity.Media media,
                                  SettingsStore settings, Object server) {
        openInPlayer(activity, link, media, "org.xbmc.kodi");
    }

    private static void openInPlayer(Context activity, String link, com.seldetia.data.local.entity.Media media, String playerPackage) {
        // The title extra is the media's title when a Media is given, else the static currentTitle
        // left by the last chooser that was opened.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.parse(link), "video/*")
                .setPackage(playerPackage)
                .putExtra("title", media != null ? media.getTitle() : currentTitle);
        if (!(activity instanceof Activity)) {
            // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, or
            // the platform throws.
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            try {
                // The store page is opened through the market scheme for the same package. It gets
                // NEW_TASK only when the first intent had it, because masking with that flag
                // copies that bit alone.
                activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse("market://details?id=" + playerPackage))
                        .addFlags(intent.getFlags() & android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
            } catch (android.content.ActivityNotFoundException storeMissing) {
                // A device with no app for the market scheme either ends in a toast, not a crash.
                showToast(activity, activity.getString(com.seldetia.R.string.details_link_error));
            }
        }
    }

    // The four detail screens read the same "movie" extra, a Media with only its id filled in. The
    // screens are named rather than referenced, so these helpers do not depend on them.
    public static void openMovieDetails(Context context, int id) {
        openDetails(context, "com.seldetia.ui.moviedetails.MovieDetailsActivity", id);
    }

    public static void openSeriesDetails(Context context, int id) {
        openDetails(context, "com.seldetia.ui.seriedetails.SerieDetailsActivity", id);
    }

    public static void openStreamingDetails(Context context, int id) {
        openDetails(context, "com.seldetia.ui.streaming.StreamingetailsActivity", id);
    }

    public static void openAnimeDetails(Context context, int id) {
        openDetails(context, "com.seldetia.ui.animes.AnimeDetailsActivity", id);
    }

    /**
     * The detail screens are reached by class name and get a Media that carries only the id, as a
     * string. No NEW_TASK flag is added, so context must be an Activity; a class that cannot be
     * resolved fails with ActivityNotFoundException when started.
     */
    private static void openDetails(Context context, String screen, int id) {
        com.seldetia.data.local.entity.Media media = new com.seldetia.data.local.entity.Media();
        media.setId(String.valueOf(id));
        context.startActivity(new android.content.Intent().setClassName(context, screen).putExtra("movie", media));
    }

    /** A bar at the bottom of the screen saying that this needs an account, with a way to sign in. */
    public static void showLoginPrompt(androidx.fragment.app.FragmentActivity activity,
                                       androidx.constraintlayout.widget.ConstraintLayout root) {
        // The snackbar is anchored to root. Its action starts LoginActivity by class name from the
        // same activity.
        com.google.android.material.snackbar.Snackbar
                .make(root, StringIds.loginRequired, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                .setAction(com.seldetia.R.string.signIn, v -> activity.startActivity(new android.content.Intent()
                        .setClassName(activity, "com.seldetia.ui.login.LoginActivity")))
                .show();
    }

    /** Offers the stream link to the apps that download web addresses. */
    public static void startDownload(Context activity, String link, com.seldetia.data.local.entity.Media media) {
        // ACTION_VIEW with no MIME type lets any app that handles the URL scheme appear. The
        // chooser title falls back to the link itself when there is no Media.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        activity.startActivity(android.content.Intent.createChooser(intent, media != null ? media.getTitle() : link));
    }

    /** The splash image from the stored settings, or the built-in logo when there is none. */
    public static void loadLogo(Activity activity, ImageView view) {
        // Settings are read again from the default SharedPreferences on every call. A null or
        // empty splash image uses the built-in resource at once; otherwise Glide shows that
        // resource until the remote image arrives.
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
        // The compat controller works across API levels and needs both the window and its decor
        // view.
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        if (fullscreen) {
            controller.hide(WindowInsetsCompat.Type.systemBars());
            // With this behavior, a swipe shows the bars for a while and they hide again by
            // themselves.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            // The caller's flags are OR-ed with FLAG_FULLSCREEN. Only this branch changes window
            // flags, so showing the bars again leaves flags that were set earlier in place.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN | flags);
        } else {
            controller.show(WindowInsetsCompat.Type.systemBars());
        }
    }

    /** A byte count for display: 1536 gives "1.5 KB". */
    public static String formatSize(long bytes) {
        if (bytes < 1024) return bytes + " B";
        // The unit index is the top set bit divided by 10. For 1536 the top bit is 10, giving
        // index 1 and 'K', and 1536 / 1024 = 1.5, so the result is "1.5 KB". For 5,242,880 bytes
        // the top bit is 22, giving 'M' and "5.0 MB".
        int unit = (63 - Long.numberOfLeadingZeros(bytes)) / 10;
        return String.format(java.util.Locale.US, "%.1f %sB", bytes / (double) (1L << (unit * 10)), " KMGTPE".charAt(unit));
    }

    /** Blocks screenshots and screen recording when the settings' flag_secure is "1". */
    public static void setFlagSecure(String flagSecure, Activity activity) {
        // Only the exact string "1" turns the flag on; null or any other value leaves the window
        // as it is. This method never clears the flag.
        if ("1".equals(flagSecure)) activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
    }

    /** Draws the screen under transparent system bars. */
    public static void applyWindowStyle(Activity activity) {
        // Drawing the bar backgrounds must be enabled for the transparent status bar colour set
        // next to take effect.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Loads the bottom banner into the slot BaseActivity.findActiveBannerView chose: the Zenvovel
     * SDK's banner (its container keeps the one banner) first, else the AdMob-style one.
     */
    public static void loadBannerAds(SettingsStore settingsStore, Activity activity, Object unused1, Object unused2, Object unused3, Object unused4, BaseActivityBinding binding) {
        // The settings are read once here, and the SDK banner path takes priority over the ad
        // manager banner.
        Settings settings = settingsStore.loadSettings();
        if (settings.getZenvovelBannerEnable() == 1 && AdConfigChecks.isValidValue(settings.getZenvovelBannerUnitid())) {
            // A container that already holds a child keeps it, so calling this again for the same
            // screen does not stack banners.
            if (binding.zenvovelBannerContainer.getChildCount() == 0) {
                com.zenvovel.ads.banner.BannerAd banner = new com.zenvovel.ads.banner.BannerAd(activity);
                banner.setAdUnitId(settings.getZenvovelBannerUnitid().trim());
                binding.zenvovelBannerContainer.addView(banner);
                // EasyPlexApp starts the SDK some seconds after the first screen: the banner loads once it is ready
                com.zenvovel.ads.ZenvovelSdk.INSTANCE.wait(() -> {
                    // loadAd is posted to the UI thread because the readiness callback is not
                    // guaranteed to run on it.
                    activity.runOnUiThread(banner::loadAd);
                    return kotlin.Unit.INSTANCE;
                });
            }
            // This return means the ad manager banner is never added while the SDK banner is
            // enabled with a valid unit id, even when no new SDK banner was created.
            return;
        }
        // The second path runs only when the ad banner setting is exactly 1.
        if (settings.getAdBanner() != 1) return;
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(settingsStore.loadSettings().getAdUnitIdBanner());
        adView.setAdSize(AdSize.BANNER);
        // Unlike the SDK path, this one replaces whatever the container held, so each call loads a
        // new banner.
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
        // showMoviePlayerChooser calls this after show, as the javadoc asks. Only the width is
        // forced; the height still follows the content.
        if (dialog.getWindow() != null) dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /** Offers a stream link to the video players installed (the download sheet's "open with"). */
    public static void playLink(Context context, String link, boolean external, Media media, SettingsStore settings, Object subtitle, boolean fromDownloads) {
        Intent intent = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(link), "video/*");
        context.startActivity(Intent.createChooser(intent, media != null ? media.getTitle() : link));
    }

    /** Offers a stream link to the apps that take a web address, such as a download manager. */
    public static void downloadLink(Context context, String link, boolean external, Media media, SettingsStore settings, Object subtitle, boolean fromDownloads) {
        // Without a MIME type, any app that opens the URL scheme matches, browsers included.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        context.startActivity(Intent.createChooser(intent, media != null ? media.getTitle() : link));
    }

    /** A number as a short key or form value, in base 36 (media3's Util.intToStringMaxRadix): 2 gives "2". */
    public static String intToKey(int value) {
        // Base 36 uses digits then letters: 35 gives "z", 36 gives "10", and negatives keep a
        // leading minus.
        return Integer.toString(value, Character.MAX_RADIX);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Grid columns of about itemWidthDp each across the screen, at least 2. */
    public static int getColumnCount(Context context, int itemWidthDp) {
        // Width in dp divided by the item width, rounded down. For example, 411 dp / 120 dp = 3.4,
        // so 3 columns; a 200 dp screen gives 1, which is raised to 2.
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        return Math.max(2, (int) (widthDp / itemWidthDp));
    }

    /** Width of a centred dialog on a tablet: 60% of the screen. */
    public static int getDialogWidth(Context context) {
        // For example, 1080 px × 0.6 gives 648 px. The float product is truncated.
        return (int) (getScreenWidth(context) * 0.6f);
    }

    /** Lists load only with a network connection. */
    public static boolean canLoadData(Context context) {
        return isNetworkAvailable(context);
    }

    /** List entry animations are skipped when the system animator scale is off. */
    public static boolean shouldSkipAnimations(Context context) {
        // An unset value reads as 1, so animations run. Only an animator scale of exactly 0, as
        // set in the developer options, skips them.
        return android.provider.Settings.Global.getFloat(context.getContentResolver(), android.provider.Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f;
    }

    /** Hides the system bars; a swipe shows them for a moment. */
    public static void applyImmersiveMode(Activity activity) {
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(activity.getWindow(), activity.getWindow().getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }

    /** Makes the toolbar the activity's action bar, with the given title (none when null). */
    public static void setToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar, String title) {
        activity.setSupportActionBar(toolbar);
        if (activity.getSupportActionBar() != null) {
            // A null title hides the title text, and setTitle(null) also clears any title set
            // before.
            activity.getSupportActionBar().setDisplayShowTitleEnabled(title != null);
            activity.getSupportActionBar().setTitle(title);
        }
    }

    public static void loadPoster(Context context, ImageView view, String url) {
        // The placeholder shows while loading, and centerCrop fills the view, cropping the
        // overflow.
        Glide.with(context).load(url).placeholder(IconIds.placeholderImage).centerCrop().into(view);
    }

    public static void clearImage(Context context, ImageView view) {
        // clear cancels a request still pending for the view, so a late load cannot land in a
        // recycled view.
        Glide.with(context).clear(view);
    }

    /** Shows the year of a yyyy-MM-dd date; hidden when there is none. */
    public static void bindReleaseDate(android.widget.TextView view, String date) {
        if (TextUtils.isEmpty(date)) {
            view.setVisibility(android.view.View.GONE);
            return;
        }
        view.setVisibility(android.view.View.VISIBLE);
        // Takes the first four characters, the year of a yyyy-MM-dd value. A shorter string that
        // is not empty is shown whole.
        view.setText(date.length() >= 4 ? date.substring(0, 4) : date);
    }

    public static void showErrorToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void openExternalLink(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        // NEW_TASK is always added, so any Context works. There is no catch, so a URL with no
        // handler throws ActivityNotFoundException to the caller.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the trailer on YouTube (the id) or at its own address. */
    public static void launchTrailer(Context context, String trailerId, String title, String backdrop, SettingsStore settings, String trailerUrl) {
        // An empty or null id does nothing. A value that starts with "http" is opened as it is;
        // anything else is treated as a YouTube video id and appended to the watch address.
        if (TextUtils.isEmpty(trailerId)) return;
        openExternalLink(context, trailerId.startsWith("http") ? trailerId : "https://www.youtube.com/watch?v=" + trailerId);
    }

    /** Safe mode: plays the title's preview or trailer instead of its streams. */
    public static void showStreamDialog(Context context, String previewPath, String title, String backdrop, SettingsStore settings, String trailerUrl) {
        // The preview path wins when it is not empty; otherwise trailerUrl is passed in the id
        // slot, where launchTrailer again opens a full address as it is.
        launchTrailer(context, !TextUtils.isEmpty(previewPath) ? previewPath : trailerUrl, title, backdrop, settings, trailerUrl);
    }

    // ---- Playback of a chosen stream: in-app player, VLC, another player, Cast, download ----

    /** Plays a movie stream in the app's player. */
    public static void playLocally(com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream, Object api, SettingsStore settings, Context context) {
        // Type "0" marks a movie for the player; startStreamPlayer passes "streaming" instead.
        startPlayer(context, media, url, stream, "0");
    }

    /** Plays a live channel in the app's player. */
    public static void startStreamPlayer(Context context, com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream) {
        startPlayer(context, media, url, stream, "streaming");
    }

    private static void startPlayer(Context context, com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream, String type) {
        // Movies carry a title and series carry a name, so the name is used when the title is
        // null.
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        android.content.Intent intent = new android.content.Intent(context, com.seldetia.ui.player.activities.EasyPlexMainPlayer.class);
        // MediaModel.media takes its values by position. With a null stream, the server and DRM
        // strings are null and the HLS and DRM flags are 0.
        intent.putExtra("easyplex_media_key", com.seldetia.data.model.media.MediaModel.media(media.getId(), null,
                stream != null ? stream.getServer() : null, type, title, url, media.getPosterPath(), null, null, null,
                null, null, null, null, null, null, null, stream != null ? stream.getHls() : 0, null,
                media.getImdbExternalId(), media.getBackdropPath(), 0, 0, media.getGenreName(), media.getName(), 0f,
                stream != null ? stream.getDrmuuid() : null, stream != null ? stream.getDrmlicenceuri() : null,
                stream != null ? stream.getDrm() : 0));
        intent.putExtra("movie", media);
        // NEW_TASK is always set here, so callers may pass any Context.
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Plays the first stream of an episode in the app's player. */
    public static void startPlayback(Context context, com.seldetia.data.model.episode.Episode episode,
            com.seldetia.data.model.serie.Season season, SettingsStore settings, AdManager adManager,
            com.seldetia.data.local.entity.Media serie, Object api, CastDialogs resolver,
            android.widget.LinearLayout anchor, String type) {
        // A null episode, a null video list or an empty one shows the stream error toast instead
        // of starting the player.
        if (episode == null || episode.getVideos() == null || episode.getVideos().isEmpty()) {
            showErrorToast(context, context.getString(ResId.streamError));
            return;
        }
        // Only the first stream of the episode is played; the others are ignored.
        com.seldetia.data.model.episode.EpisodeStream stream = episode.getVideos().get(0);
        String seasonNumber = season != null ? season.getSeasonNumber() : null;
        // Single-digit season numbers are zero-padded. For example, season "1", episode 3, name
        // "Pilot" gives "S01E3 : Pilot", while season "12" gives "S12E3 : Pilot".
        String title = (String.valueOf(seasonNumber).length() < 2 ? "S0" : "S") + seasonNumber + "E" + episode.getEpisodeNumber() + " : " + episode.getName();
        android.content.Intent intent = new android.content.Intent(context, com.seldetia.ui.player.activities.EasyPlexMainPlayer.class);
        intent.putExtra("easyplex_media_key", com.seldetia.data.model.media.MediaModel.media(serie.getId(), null,
                stream.getServer(), type, title, stream.getLink(), episode.getStillPath(), null, episode.getId(),
                seasonNumber, null, season != null ? String.valueOf(season.getId()) : null, episode.getName(),
                null, null, null, null, stream.getHls(), null, serie.getImdbExternalId(), serie.getPosterPath(),
                0, 0, serie.getGenreName(), serie.getName(), 0f, stream.getDrmuuid(), stream.getDrmlicenceuri(),
                stream.getDrm()));
        intent.putExtra("movie", serie);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openInCast(Context context, com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream, Object api) {
        com.seldetia.ui.player.cast.CastHelper cast = com.seldetia.ui.player.cast.CastHelper.getInstance();
        // The Cast info is built by the CastHelper singleton from the media, URL and stream, and
        // loaded with no extra options.
        cast.loadMedia(context, cast.buildMovieInfo(media, url, stream, api), null);
    }

    public static void openInVlc(Context context, com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream, SettingsStore settings, Object api) {
        // This overload uses the media's title, while playStreamInVlc uses its name; both go to
        // the same package.
        openExternalPlayer(context, url, VLC_PACKAGE, media.getTitle());
    }

    public static void playStreamInVlc(Context context, String url, com.seldetia.data.local.entity.Media media,
            SettingsStore settings, com.seldetia.data.model.stream.MediaStream stream) {
        openExternalPlayer(context, url, VLC_PACKAGE, media.getName());
    }

    public static void playStreamInExternalPlayer(Context context, String url, com.seldetia.data.local.entity.Media media) {
        openExternalPlayer(context, url, null, media.getName());
    }

    public static void playEpisodeInVlc(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openExternalPlayer(context, url, VLC_PACKAGE, episode.getName());
    }

    public static void playEpisodeInExternalPlayer(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        openExternalPlayer(context, url, null, episode.getName());
    }

    private static final String VLC_PACKAGE = "org.videolan.vlc";

    /** Hands the URL to VLC (package given) or to any video player the user picks. */
    private static void openExternalPlayer(Context context, String url, String packageName, String title) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW);
        // Setting data and type together matters, because setting one alone clears the other in
        // Intent.
        intent.setDataAndType(android.net.Uri.parse(url), "video/*");
        intent.putExtra("title", title);
        if (packageName != null) intent.setPackage(packageName);
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // With a package the intent goes straight to that app. Without one, a chooser wraps
            // it, and the chooser needs its own NEW_TASK flag, because the flag on the wrapped
            // intent does not apply to launching the chooser.
            context.startActivity(packageName != null ? intent : android.content.Intent.createChooser(intent, title)
                    .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (android.content.ActivityNotFoundException e) {
            // Both a missing package and an empty chooser end in this fixed English toast.
            showErrorToast(context, "No video player found");
        }
    }

    public static void downloadEpisode(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        enqueueDownload(context, url, episode.getName());
    }

    public static void downloadStream(Context context, String url, com.seldetia.data.local.entity.Media media,
            SettingsStore settings, com.seldetia.data.model.stream.MediaStream stream) {
        // The download is named after the title, or the name for a series.
        enqueueDownload(context, url, media.getTitle() != null ? media.getTitle() : media.getName());
    }

    /** Saves the file to the public Downloads folder through the system download manager. */
    private static void enqueueDownload(Context context, String url, String title) {
        // The saved file takes the URL's last path segment, or "video" when the URL has none. The
        // notification stays visible during the download and after it completes.
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(url))
                .setTitle(title)
                .setNotificationVisibility(android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS,
                        android.net.Uri.parse(url).getLastPathSegment() != null ? android.net.Uri.parse(url).getLastPathSegment() : "video");
        ((android.app.DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
    }

    /** The in-app choice of the player chooser is always offered. */
    public static void setupInAppOption(android.app.Dialog dialog, android.widget.LinearLayout option) {
        // Unlike setupDefaultPlayerOption, there is no null check, so option must be present.
        option.setVisibility(android.view.View.VISIBLE);
    }

    /** Bottom sheet to play a movie stream in the app, in VLC or another player, or to download it. */
    public static void showMoviePlayerChooser(Context context, com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream, SettingsStore settings, Object api) {
        android.app.Dialog dialog = new android.app.Dialog(context);
        // requestWindowFeature must come before setContentView, which is why the order here
        // matters.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.playerChooserDialog);
        // Each option runs its action and then dismisses the sheet; the close button only
        // dismisses.
        dialog.findViewById(ViewIds5.inAppOption).setOnClickListener(v -> {
            playLocally(media, url, stream, api, settings, context);
            dialog.dismiss();
        });
        dialog.findViewById(ViewIds5.vlcOption).setOnClickListener(v -> {
            openInVlc(context, media, url, stream, settings, api);
            dialog.dismiss();
        });
        dialog.findViewById(ViewIds5.externalPlayerOption).setOnClickListener(v -> {
            playStreamInExternalPlayer(context, url, media);
            dialog.dismiss();
        });
        dialog.findViewById(ViewIds5.downloadOption).setOnClickListener(v -> {
            downloadStream(context, url, media, settings, stream);
            dialog.dismiss();
        });
        dialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        // The window is sized after show, as styleDialog expects.
        styleDialog(dialog, context);
    }

    /** Shares the title's name and poster link through the system share sheet. */
    public static void shareItem(Context context, com.seldetia.data.local.entity.Media media, SettingsStore settings, String type) {
        String title = media.getTitle() != null ? media.getTitle() : media.getName();
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(android.content.Intent.EXTRA_SUBJECT, title);
        // The shared text is the title, followed by a new line and the poster path when there is
        // one.
        intent.putExtra(android.content.Intent.EXTRA_TEXT, title + (media.getPosterPath() != null ? "\n" + media.getPosterPath() : ""));
        context.startActivity(android.content.Intent.createChooser(intent, title)
                .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    // --- player area ---

    /** Opens a host's embed page in the in-app web player (EmbedActivity, extra "link"). */
    public static void openEmbedUrl(Context context, String url) {
        // The web player is named by class string and reads the URL from the "link" extra.
        android.content.Intent intent = new android.content.Intent().setClassName(context, "com.seldetia.ui.player.activities.EmbedActivity");
        intent.putExtra("link", url);
        // NEW_TASK is only added when it is needed, so launching from an Activity stays in its
        // task.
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
        // There is no catch: a URL with no handler throws ActivityNotFoundException to the caller.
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
        // Same path as launchOptionOne, with a different player package.
        launchExternalPlayer(context, url, "com.mxtech.videoplayer.ad", episode);
    }

    /** Plays a stream in any video player the system offers. */
    public static void launchOptionThree(Context context, String url, com.seldetia.data.model.episode.Episode episode, SettingsStore settings) {
        // A null package leaves the choice to the system, which may show its own picker or use a
        // default the user set.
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
        // The title extra is added only when the episode has a name.
        if (episode != null && episode.getName() != null) intent.putExtra("title", episode.getName());
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // On failure the toast shows the URL itself, so the user can still see or copy it.
            android.widget.Toast.makeText(context, url, android.widget.Toast.LENGTH_SHORT).show();
        }
    }

    /** Plays an episode's stream on the connected cast device, with the episode's name, the series name and the still. */
    public static void castMedia(String url, Context context, com.seldetia.data.model.episode.Episode episode,
            com.seldetia.data.model.episode.EpisodeStream stream, SettingsStore settings, com.seldetia.data.model.serie.Season season,
            Media media, AdManager adManager, Object api, String label, android.view.View view,
            com.google.android.gms.cast.framework.CastSession castSession) {
        com.google.android.gms.cast.framework.media.RemoteMediaClient client = castSession.getRemoteMediaClient();
        // Without a connected remote media client nothing is sent.
        if (client == null) return;
        com.google.android.gms.cast.MediaMetadata metadata = new com.google.android.gms.cast.MediaMetadata(com.google.android.gms.cast.MediaMetadata.MEDIA_TYPE_TV_SHOW);
        metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_TITLE, episode.getName() != null ? episode.getName() : "");
        // The series title and the still image are only added when present, so the metadata may
        // hold just the episode title.
        if (media != null && media.getName() != null) metadata.putString(com.google.android.gms.cast.MediaMetadata.KEY_SERIES_TITLE, media.getName());
        if (episode.getStillPath() != null) metadata.addImage(new com.google.android.gms.common.images.WebImage(Uri.parse(episode.getStillPath())));
        com.google.android.gms.cast.MediaInfo info = new com.google.android.gms.cast.MediaInfo.Builder(url)
                .setStreamType(com.google.android.gms.cast.MediaInfo.STREAM_TYPE_BUFFERED)
                .setContentType(stream != null && stream.getHls() == 1 ? "application/x-mpegurl" : "video/mp4")
                .setMetadata(metadata).build();
        // Autoplay starts playback on the receiver as soon as the media loads.
        client.load(new com.google.android.gms.cast.MediaLoadRequestData.Builder().setMediaInfo(info).setAutoplay(true).build());
    }

    public static void dismissDialog(android.app.Dialog dialog) {
        // Null and already hidden dialogs are ignored, so this can be called more than once.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
    }

    /** Shows a dialog with the given window attributes (width and height). */
    public static void showDialog(android.app.Dialog dialog, Context context, WindowManager.LayoutParams attributes) {
        dialog.show();
        // The attributes are applied after show, so the size given wins over the one the window
        // gets when it is shown.
        if (dialog.getWindow() != null && attributes != null) dialog.getWindow().setAttributes(attributes);
    }

    /** The player chooser's in-app stream row stays visible; the dialog gets a transparent background. */
    public static void setupDialogLayout(android.app.Dialog dialog, android.widget.LinearLayout streamContainer) {
        // The transparent background lets a rounded content layout show its own corners.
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

    /** Milliseconds as h:mm:ss (m:ss under an hour); a remaining time gets a leading "-". */
    public static String formatTime(long ms, boolean remaining) {
        // Negative input counts as 0. For example, 3,725,000 ms = 3725 s gives "1:02:05", and
        // 65,000 ms gives "1:05".
        long seconds = Math.max(0L, ms) / 1000L;
        long h = seconds / 3600, m = seconds / 60 % 60, sec = seconds % 60;
        String time = h > 0 ? String.format(java.util.Locale.ROOT, "%d:%02d:%02d", h, m, sec) : String.format(java.util.Locale.ROOT, "%d:%02d", m, sec);
        return remaining ? "-" + time : time;
    }

    /** Milliseconds as "1h 05m" or "12m"; with left set, followed by " left". */
    public static String formatDuration(long ms, boolean left) {
        long minutes = Math.max(0L, ms) / 60000L;
        // Seconds are dropped. For example, 3,900,000 ms = 65 min gives "1h 05m", and 720,000 ms
        // gives "12m".
        String text = minutes >= 60 ? String.format(java.util.Locale.ROOT, "%dh %02dm", minutes / 60, minutes % 60) : minutes + "m";
        return left ? text + " left" : text;
    }

    /** The position in a stream of the given duration that a seek bar's progress stands for. */
    public static long progressToPosition(long durationMs, android.widget.SeekBar seekBar) {
        // A seek bar with no range, or an unknown duration, maps to 0.
        if (seekBar.getMax() <= 0 || durationMs <= 0) return 0L;
        // The multiplication comes first, in long arithmetic, to keep precision. For example,
        // 120,000 ms × 250 / 1000 = 30,000 ms.
        return durationMs * seekBar.getProgress() / seekBar.getMax();
    }

    /** Full-screen player window: system bars hidden, screen kept on. */
    public static void configureWindow(Activity activity, boolean fullscreen, int flags) {
        // The screen is kept on whether or not the bars are hidden.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        applyFullscreen(activity, fullscreen, flags);
    }

    /** Dark window background behind the player. */
    public static void applyTheme(Activity activity) {
        activity.getWindow().getDecorView().setBackgroundColor(android.graphics.Color.BLACK);
    }

    /** Lets the player's controls root draw under the system bars. */
    public static void configureView(android.view.View view) {
        // With fitsSystemWindows false, the view is not padded for the bars and its content may
        // lie under them.
        if (view != null) view.setFitsSystemWindows(false);
    }

    public static void bindPoster(Context context, ImageView view, String url) {
        loadPoster(context, view, url);
    }

    /** Cancels a pending load into the view and clears it. */
    public static void clearPoster(Context context, ImageView view) {
        Glide.with(context).clear(view);
        // Clearing the drawable after cancelling leaves the view empty instead of showing the last
        // image.
        view.setImageDrawable(null);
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
            // The vote average is a string; a null or unparsable value becomes a rating of 0.
            rating = episode.getVoteAverage() == null ? 0f : Float.parseFloat(episode.getVoteAverage());
        } catch (NumberFormatException e) {
            rating = 0f;
        }
        // Type "1" marks an episode. The title follows the same zero-padded season rule as
        // startPlayback, and seasonId fills two positions of the model.
        com.seldetia.data.model.media.MediaModel model = com.seldetia.data.model.media.MediaModel.media(
                media.getId(), null, stream == null ? null : stream.getServer(), "1",
                (String.valueOf(season.getSeasonNumber()).length() < 2 ? "S0" : "S") + season.getSeasonNumber() + "E" + episode.getEpisodeNumber() + " : " + episode.getName(),
                url, stillPath, null, episode.getId(), season.getSeasonNumber(), media.getImdbExternalId(), seasonId,
                episode.getName(), seasonId, null, episode.getTmdbId() == null ? null : String.valueOf(episode.getTmdbId()), media.getPremium(),
                stream == null ? 0 : stream.getHls(), null, media.getImdbExternalId(), media.getPosterPath(),
                episode.getHasrecap(), episode.getSkiprecapStartIn(), null, serieName, rating,
                stream == null ? null : stream.getDrmuuid(), stream == null ? null : stream.getDrmlicenceuri(),
                stream == null ? 0 : stream.getDrm());
        // A User-Agent header goes to the player only when the server defines one.
        if (stream != null && !TextUtils.isEmpty(stream.getUseragent())) {
            java.util.Map<String, String> headers = new java.util.HashMap<>();
            headers.put("User-Agent", stream.getUseragent());
            model.setRequestHeaders(headers);
        }
        android.content.Intent intent = new android.content.Intent(context, com.seldetia.ui.player.activities.EasyPlexMainPlayer.class);
        intent.putExtra(com.seldetia.ui.player.activities.EasyPlexMainPlayer.MEDIA_KEY, model);
        // NEW_TASK is only added when context is not an Activity.
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void playEpisodeStream(com.seldetia.data.model.episode.Episode episode, String url,
            com.seldetia.data.model.episode.EpisodeStream stream, String stillPath, String label, String serieName,
            String seasonId, Context context, Object repository, com.seldetia.data.local.entity.Media media,
            com.seldetia.data.model.serie.Season season, SettingsStore settings, AdManager adManager) {
        startStreamPlayback(episode, url, stream, stillPath, label, serieName, seasonId, context, repository, media, season, settings, adManager);
    }

    /** A short toast with the given text. */
    public static void showToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    /** Bytes held by a file, or by a folder and everything below it. */
    public static long directorySize(java.io.File file) {
        // A null or missing path counts as 0 bytes, and a single file counts its own length.
        if (file == null || !file.exists()) return 0L;
        if (file.isFile()) return file.length();
        long size = 0L;
        java.io.File[] children = file.listFiles();
        if (children != null) {
            // Folders are summed recursively. A folder whose listing is null, because it cannot be
            // read, adds 0.
            for (java.io.File child : children) size += directorySize(child);
        }
        return size;
    }

    /** Opens a link of the settings (primary or secondary) in the browser; a blank link does nothing. */
    public static void openLink(Context context, String url, SettingsStore settingsStore, boolean primary) {
        // A null or empty URL returns at once.
        if (TextUtils.isEmpty(url)) return;
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // When nothing can open the link, the toast shows the URL itself.
            showToast(context, url);
        }
    }

    /** The toolbar as the activity's action bar, without a title. */
    public static void setupToolbar(androidx.appcompat.app.AppCompatActivity activity, androidx.appcompat.widget.Toolbar toolbar) {
        if (toolbar == null) return;
        // Passing a null title hides the action bar title; a null toolbar leaves the activity
        // unchanged.
        setToolbar(activity, toolbar, null);
    }

    /** The toolbar's background fades in as the content scrolls under it, opaque after one toolbar height. */
    public static void fadeToolbarOnScroll(androidx.core.widget.NestedScrollView scrollView, android.view.View toolbar) {
        if (scrollView == null || toolbar == null) return;
        // mutate gives this view its own drawable state, so changing the alpha does not fade other
        // views built from the same resource. The background starts fully transparent.
        if (toolbar.getBackground() != null) toolbar.getBackground().mutate().setAlpha(0);
        scrollView.setOnScrollChangeListener((androidx.core.widget.NestedScrollView.OnScrollChangeListener) (v, x, y, oldX, oldY) -> {
            int height = Math.max(1, toolbar.getHeight());
            // Alpha grows linearly with the scroll offset. For example, with a 200 px toolbar, y =
            // 100 gives 127, and y of 200 or more stays at 255. The Math.max(1, …) guard avoids
            // dividing by zero before layout.
            int alpha = Math.min(255, Math.max(0, y * 255 / height));
            if (toolbar.getBackground() != null) toolbar.getBackground().mutate().setAlpha(alpha);
        });
    }

    /** The chooser's internal-player entry is always offered. */
    public static void configureDialog(android.app.Dialog dialog, android.view.View internalButton) {
        // A null view is ignored; otherwise the entry is forced visible.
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
        // A null package lets the system resolve any video player.
        if (pkg != null) intent.setPackage(pkg);
        intent.putExtra("title", title);
        if (settings != null && settings.loadSettings() != null) {
            // The user agent and referer from the settings go in the platform's EXTRA_HEADERS
            // bundle, for players that honour it. The settings are read again for each value.
            android.os.Bundle headers = new android.os.Bundle();
            headers.putString("User-Agent", settings.loadSettings().getUserAgent());
            headers.putString("Referer", settings.loadSettings().getHeader());
            intent.putExtra(android.provider.Browser.EXTRA_HEADERS, headers);
        }
        if (!(context instanceof Activity)) intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            // A missing player shows the link error string.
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
        // All of these wrappers pass the episode's name as the title, or null without an episode.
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
        // No MIME type is set, so apps that handle the URL scheme, such as browsers, match. No
        // NEW_TASK is needed, since an Activity starts it.
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(activity, activity.getString(com.seldetia.R.string.details_link_error));
        }
    }

    /** A raised card when shadows are enabled, flat otherwise. */
    public static void applyCardShadow(Context context, androidx.cardview.widget.CardView card, boolean shadows) {
        // Shadows on give a 4 dp elevation in pixels; off gives 0, a flat card.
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
        // Unlike bindReleaseDate, the view stays visible and is just emptied when there is no full
        // year.
        view.setText(releaseDate != null && releaseDate.length() >= 4 ? releaseDate.substring(0, 4) : "");
    }

    /** su found in the usual places. */
    public static boolean isRooted() {
        // Any one of the listed paths existing is enough to return true.
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk"}) {
            if (new java.io.File(path).exists()) return true;
        }
        return false;
    }

    /** A restored screen keeps the extras it was started with. */
    public static void prepareIntent(android.content.Intent intent, android.os.Bundle savedInstanceState) {
        // Saved state is copied into the extras only when the intent has none, so extras that are
        // present are never overwritten.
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
        // No extra window flags are added beyond fullscreen.
        applyFullscreen(activity, true, 0);
    }

    /** Queues the file with the system download manager into Downloads. */
    public static void startDefaultDownload(Context context, String link, boolean notify, com.seldetia.data.local.entity.Media media,
            SettingsStore settings, com.seldetia.data.model.episode.Episode episode, boolean isEpisode) {
        android.app.DownloadManager manager = context.getSystemService(android.app.DownloadManager.class);
        // An episode's name is used only when isEpisode is set and an episode is given; otherwise
        // the media title, or null.
        String title = isEpisode && episode != null ? episode.getName() : media != null ? media.getTitle() : null;
        android.app.DownloadManager.Request request = new android.app.DownloadManager.Request(android.net.Uri.parse(link))
                .setTitle(title)
                .setNotificationVisibility(notify ? android.app.DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
                        : android.app.DownloadManager.Request.VISIBILITY_HIDDEN)
                .setDestinationInExternalPublicDir(android.os.Environment.DIRECTORY_DOWNLOADS, String.valueOf(title).replaceAll("[^A-Za-z0-9._-]", "_") + ".mp4");
        // Without a DownloadManager service nothing is queued, and no error is reported.
        if (manager != null) manager.enqueue(request);
    }

    /** Hands the link to Advanced Download Manager, else to the system download manager. */
    public static void startAdmDownload(Context context, String link, boolean notify, com.seldetia.data.local.entity.Media media,
            SettingsStore settings, com.seldetia.data.model.episode.Episode episode, boolean isEpisode) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        // Restricting the intent to that package makes startActivity fail when the app is missing,
        // and that failure leads to the system download fallback.
        intent.setPackage("com.dv.adm");
        try {
            context.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            startDefaultDownload(context, link, notify, media, settings, episode, isEpisode);
        }
    }

    /** A banner in container when the settings enable banners. */
    public static void initAdView(Activity activity, android.view.ViewGroup container, Object unused) {
        SettingsStore settingsStore = new SettingsStore(PreferenceManager.getDefaultSharedPreferences(activity));
        // The banner is only placed when a container is given, settings exist and the ad banner
        // flag is 1.
        if (container == null || settingsStore.loadSettings() == null || settingsStore.loadSettings().getAdBanner() != 1) return;
        AdManagerAdView adView = new AdManagerAdView(activity);
        adView.setAdUnitId(settingsStore.loadSettings().getAdUnitIdBanner());
        adView.setAdSize(AdSize.BANNER);
        // Any earlier banner in the container is removed first, so repeated calls leave one
        // banner.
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
        // With no clipboard service the link is not copied, and nothing is reported.
        if (clipboard != null) clipboard.setPrimaryClip(android.content.ClipData.newPlainText("link", url));
    }

    /** Plays a movie's stream in the app's player (EasyPlexMainPlayer, extras easyplex_media_key and movie). */
    public static void startPlayer(com.seldetia.data.local.entity.Media media, String url,
            com.seldetia.data.model.stream.MediaStream stream, Object repository, SettingsStore settings, Activity activity) {
        android.content.Intent intent = new android.content.Intent();
        // The player is named by class string here, unlike the private startPlayer, which uses the
        // class literal and the poster as the image. This overload passes the backdrop and the
        // recap and rating fields.
        intent.setClassName(activity, "com.seldetia.ui.player.activities.EasyPlexMainPlayer");
        intent.putExtra("easyplex_media_key", com.seldetia.data.model.media.MediaModel.media(media.getId(), null,
                stream != null ? stream.getServer() : null, "0", media.getTitle(), url, media.getBackdropPath(), null, null,
                null, null, null, null, null, null, null, media.getPremium(), stream != null ? stream.getHls() : 0,
                media.getGenreName(), media.getImdbExternalId(), media.getPosterPath(), media.getHasRecap(),
                media.getSkiprecapStartIn(), null, null, media.getVoteAverage(), stream != null ? stream.getDrmuuid() : null,
                stream != null ? stream.getDrmlicenceuri() : null, stream != null ? stream.getDrm() : 0));
        intent.putExtra("movie", media);
        // No NEW_TASK flag is added, because an Activity starts it.
        activity.startActivity(intent);
    }

    public static void applyCardStyle(Context context, androidx.cardview.widget.CardView card, boolean shadows) {
        applyCardShadow(context, card, shadows);
    }

    /** Start, top, end and bottom margins in pixels, where the view's layout params take margins. */
    public static void setMargins(View view, int start, int top, int end, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margins = (ViewGroup.MarginLayoutParams) params;
            // Both the absolute and the relative margins are set, so start and end apply in
            // right-to-left layouts too. Views whose params take no margins are left unchanged.
            margins.setMargins(start, top, end, bottom);
            margins.setMarginStart(start);
            margins.setMarginEnd(end);
            // Setting the params again requests a new layout, so the margins take effect.
            view.setLayoutParams(margins);
        }
    }

    public static void loadStillImage(Context context, ImageView view, String url) {
        // No placeholder is used: the view keeps what it shows until the image arrives, then it is
        // centre-cropped to fill.
        Glide.with(context).load(url).centerCrop().into(view);
    }
}
