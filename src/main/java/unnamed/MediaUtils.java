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

    /** A sw600dp (tablet) screen. */
    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Grid columns of about itemWidthDp each across the screen, at least 2. */
    public static int getColumnCount(Context context, int itemWidthDp) {
        float widthDp = context.getResources().getDisplayMetrics().widthPixels / context.getResources().getDisplayMetrics().density;
        return Math.max(2, (int) (widthDp / itemWidthDp));
    }

    /** Width of a centred dialog on a tablet: 60% of the screen. */
    public static int getDialogWidth(Context context) {
        return (int) (getScreenWidth(context) * 0.6f);
    }

    public static boolean isRtl(java.util.Locale locale) {
        return TextUtils.getLayoutDirectionFromLocale(locale) == android.view.View.LAYOUT_DIRECTION_RTL;
    }

    /** Lists load only with a network connection. */
    public static boolean canLoadData(Context context) {
        return isNetworkAvailable(context);
    }

    /** List entry animations are skipped when the system animator scale is off. */
    public static boolean shouldSkipAnimations(Context context) {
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
            activity.getSupportActionBar().setDisplayShowTitleEnabled(title != null);
            activity.getSupportActionBar().setTitle(title);
        }
    }

    public static void loadPoster(Context context, ImageView view, String url) {
        Glide.with(context).load(url).placeholder(IconIds.placeholderImage).centerCrop().into(view);
    }

    public static void clearImage(Context context, ImageView view) {
        Glide.with(context).clear(view);
    }

    /** Shows the year of a yyyy-MM-dd date; hidden when there is none. */
    public static void bindReleaseDate(android.widget.TextView view, String date) {
        if (TextUtils.isEmpty(date)) {
            view.setVisibility(android.view.View.GONE);
            return;
        }
        view.setVisibility(android.view.View.VISIBLE);
        view.setText(date.length() >= 4 ? date.substring(0, 4) : date);
    }

    public static void showErrorToast(Context context, String message) {
        android.widget.Toast.makeText(context, message, android.widget.Toast.LENGTH_SHORT).show();
    }

    public static void openExternalLink(Context context, String url) {
        android.content.Intent intent = new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Opens the trailer on YouTube (the id) or at its own address. */
    public static void launchTrailer(Context context, String trailerId, String title, String backdrop, SettingsStore settings, String trailerUrl) {
        if (TextUtils.isEmpty(trailerId)) return;
        openExternalLink(context, trailerId.startsWith("http") ? trailerId : "https://www.youtube.com/watch?v=" + trailerId);
    }

    /** Safe mode: plays the title's preview or trailer instead of its streams. */
    public static void showStreamDialog(Context context, String previewPath, String title, String backdrop, SettingsStore settings, String trailerUrl) {
        launchTrailer(context, !TextUtils.isEmpty(previewPath) ? previewPath : trailerUrl, title, backdrop, settings, trailerUrl);
    }
}
