package unnamed;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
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

    /** Title of the last live channel whose player chooser was opened; the player intents read it. */
    public static String currentTitle;

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isRtl(java.util.Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** 999 stays "999", 1200 gives "1.2K", 3400000 gives "3.4M". */
    public static String formatCount(int count) {
        if (count < 1000) {
            return String.valueOf(Math.max(0, count));
        }
        if (count < 1_000_000) {
            return trimZero(count / 1000.0) + "K";
        }
        return trimZero(count / 1_000_000.0) + "M";
    }

    private static String trimZero(double value) {
        String text = String.format(java.util.Locale.ROOT, "%.1f", value);
        return text.endsWith(".0") ? text.substring(0, text.length() - 2) : text;
    }

    public static void shareText(Context context, String subject, String text) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(android.content.Intent.EXTRA_SUBJECT, subject)
                .putExtra(android.content.Intent.EXTRA_TEXT, text);
        context.startActivity(android.content.Intent.createChooser(intent, subject));
    }

    /** The screen's toolbar becomes its action bar, without the app title. */
    public static void setupToolbar(Activity activity, androidx.appcompat.widget.Toolbar toolbar,
                                    com.google.android.material.appbar.AppBarLayout appBar) {
        if (activity instanceof androidx.appcompat.app.AppCompatActivity && toolbar != null) {
            androidx.appcompat.app.AppCompatActivity appCompatActivity = (androidx.appcompat.app.AppCompatActivity) activity;
            appCompatActivity.setSupportActionBar(toolbar);
            if (appCompatActivity.getSupportActionBar() != null) {
                appCompatActivity.getSupportActionBar().setDisplayShowTitleEnabled(false);
            }
        }
        if (appBar != null) {
            appBar.setExpanded(true, false);
        }
    }

    public static void setupActionBar(Activity activity, androidx.appcompat.widget.Toolbar toolbar,
                                      com.google.android.material.appbar.AppBarLayout appBar) {
        setupToolbar(activity, toolbar, appBar);
    }

    /** The toolbar logo: the splash image of the settings, or the built-in logo. */
    public static void applyStyle(Context context, ImageView logo) {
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
        openInPlayer(activity, link, media, "org.videolan.vlc");
    }

    /** Hands the stream to Kodi (the store page opens when Kodi is missing). */
    public static void openInKodi(Context activity, String link, com.seldetia.data.local.entity.Media media,
                                  SettingsStore settings, Object server) {
        openInPlayer(activity, link, media, "org.xbmc.kodi");
    }

    private static void openInPlayer(Context activity, String link, com.seldetia.data.local.entity.Media media, String playerPackage) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW)
                .setDataAndType(android.net.Uri.parse(link), "video/*")
                .setPackage(playerPackage)
                .putExtra("title", media != null ? media.getTitle() : currentTitle);
        if (!(activity instanceof Activity)) {
            intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            activity.startActivity(intent);
        } catch (android.content.ActivityNotFoundException e) {
            activity.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                    android.net.Uri.parse("market://details?id=" + playerPackage)));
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

    private static void openDetails(Context context, String screen, int id) {
        com.seldetia.data.local.entity.Media media = new com.seldetia.data.local.entity.Media();
        media.setId(String.valueOf(id));
        context.startActivity(new android.content.Intent().setClassName(context, screen).putExtra("movie", media));
    }

    /** A bar at the bottom of the screen saying that this needs an account, with a way to sign in. */
    public static void showLoginPrompt(androidx.fragment.app.FragmentActivity activity,
                                       androidx.constraintlayout.widget.ConstraintLayout root) {
        com.google.android.material.snackbar.Snackbar
                .make(root, StringIds.loginRequired, com.google.android.material.snackbar.Snackbar.LENGTH_LONG)
                .setAction(com.seldetia.R.string.signIn, v -> activity.startActivity(new android.content.Intent()
                        .setClassName(activity, "com.seldetia.ui.login.LoginActivity")))
                .show();
    }

    /** Offers the stream link to the apps that download web addresses. */
    public static void startDownload(Context activity, String link, com.seldetia.data.local.entity.Media media) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link));
        activity.startActivity(android.content.Intent.createChooser(intent, media != null ? media.getTitle() : link));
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
}
