/*
 * Static helpers for unlock dialogs: they size the poster and load it through Glide, turn relative
 * image paths into full API URLs, decide whether ads gate content, and wire the dialog's unlock
 * button. setupCreditButtonWithFlag is the hub, and the other setup methods only convert arguments
 * and forward to it. It loads the poster before it checks whether the credits system is enabled.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.seldetia.ui.credits.CreditPackagesActivity;

public abstract class CreditDialogs {
    private static final String BASE_API_URL = "https://media-host.example/api/";

    /**
     * A true flag gives a wide 190x107 dp box and false a tall 116x164 dp one; nothing changes
     * when the context, the view or its layout params are null.
     */
    public static void bindPosterSize(Context context, ImageView imageView, boolean z) {
        if (context == null || imageView == null) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        layoutParams.width = dpToPx(context, z ? 190 : 116);
        layoutParams.height = dpToPx(context, z ? 107 : 164);
        imageView.setLayoutParams(layoutParams);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
    }

    /**
     * Null or empty input yields null, and full http or https URLs pass through; anything else is
     * joined to the base URL with one leading slash removed, so "/img/a.jpg" and "img/a.jpg" give
     * the same result.
     */
    public static String buildApiUrl(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        if (str.startsWith("http://") || str.startsWith("https://")) {
            return str;
        }
        return BASE_API_URL + (str.startsWith("/") ? str.substring(1) : str);
    }

    /**
     * Rounds to the nearest pixel: at density 2.75, 116 dp gives 116 * 2.75 = 319 px.
     */
    public static int dpToPx(Context context, int i) {
        return Math.round(i * context.getResources().getDisplayMetrics().density);
    }

    public static boolean isEpisodeType(String str) {
        return "series_episode".equals(str) || "anime_episode".equals(str);
    }

    /**
     * Contexts that are not an Activity get an extra flag on the intent before starting; the
     * intent passed in is modified, not copied.
     */
    public static void launchActivity(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(268435456);
        }
        context.startActivity(intent);
    }

    public static void loadPoster(Dialog dialog, Context context, String str) {
        loadPosterImage(dialog, context, str, false);
    }

    /**
     * Sizing runs before the guard, so the poster box is resized even when there is no URL to
     * load; the same placeholder drawable covers both loading and failure.
     */
    public static void loadPosterImage(Dialog dialog, Context context, String str, boolean z) {
        ImageView imageView = dialog == null ? null : (ImageView) dialog.findViewById(ViewIds5.posterImage);
        bindPosterSize(context, imageView, z);
        if (dialog == null || context == null || TextUtils.isEmpty(str) || imageView == null) {
            return;
        }
        Glide.with(context).load(buildApiUrl(str)).placeholder(IconIds.placeholderImage).error(IconIds.placeholderImage).diskCacheStrategy(DiskCacheStrategy.AUTOMATIC).fitCenter().into(imageView);
    }

    /**
     * Credits take precedence: when the credits system is on, this returns false without reading
     * the ad flags. Otherwise z selects the player flag over the general one, and a flag counts
     * only when it equals 1.
     */
    public static boolean needsAdsToUnlock(SettingsStore settingsStore, int i, boolean z) {
        if (settingsStore == null || settingsStore.loadSettings() == null) {
            return false;
        }
        if (settingsStore.loadSettings().isCreditsSystemEnabled()) {
            return false;
        }
        if (z) {
            return settingsStore.loadSettings().getWachAdsToUnlockPlayer() == 1;
        }
        return settingsStore.loadSettings().getWachAdsToUnlock() == 1;
    }

    /**
     * Trims before parsing and maps empty, non-numeric or out-of-int-range text to 0, so " 12 "
     * gives 12 while "1.5" gives 0.
     */
    public static int parseIntOrZero(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Integer.parseInt(str.trim());
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public static boolean setupCreditButton(Dialog dialog, Context context, AdManager adManager, SettingsStore settingsStore, String str, int i, String str2, String str3, Runnable runnable) {
        return setupCreditButtonWithFlag(dialog, context, adManager, settingsStore, str, i, str2, str3, runnable, false);
    }

    /**
     * The cost arrives as text and goes through parseIntOrZero; unparsable text becomes 0, and a
     * cost of 0 sends the click to the credit packages screen instead of a credit check.
     */
    public static boolean setupCreditButtonFromText(Dialog dialog, Context context, AdManager adManager, SettingsStore settingsStore, String str, String str2, String str3, String str4, Runnable runnable, boolean z) {
        return setupCreditButtonWithFlag(dialog, context, adManager, settingsStore, str, parseIntOrZero(str2), str3, str4, runnable, z);
    }

    /**
     * Returns true only when the credits system is enabled and the unlock button exists; on false
     * the buttons are left as they are, and only the poster, loaded first, has changed.
     */
    public static boolean setupCreditButtonWithFlag(final Dialog dialog, final Context context, final AdManager adManager, SettingsStore settingsStore, final String str, final int i, final String str2, final String str3, final Runnable runnable, boolean z) {
        loadPosterImage(dialog, context, str3, isEpisodeType(str));
        if (dialog == null || context == null || settingsStore == null || runnable == null || settingsStore.loadSettings() == null || !settingsStore.loadSettings().isCreditsSystemEnabled()) {
            return false;
        }
        Button button = (Button) dialog.findViewById(ViewIds5.unlockButton);
        final View secondaryButton = (Button) dialog.findViewById(ViewIds5.secondaryButton);
        if (button == null) {
            return false;
        }
        // The balance is read once here, so the label and the click path both reflect the balance
        // at setup time, not at click time.
        final boolean z2 = settingsStore.getCreditBalance() > 0;
        button.setText(z2 ? "Unlock with Credits" : "Buy Credits");
        // With credits available, the secondary button is hidden and the unlock button is the only
        // choice left.
        if (z2 && secondaryButton != null) {
            secondaryButton.setVisibility(8);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Dismissed first, so the dialog is closed whichever of the two paths follows.
                dialog.dismiss();
                // A credit check needs a positive balance, a positive cost and a non-empty str;
                // failing any one of these opens the purchase screen instead.
                if (z2 && i > 0 && !TextUtils.isEmpty(str)) {
                    CreditsHelper.checkCredits(context, adManager, str, i, str2, str3, runnable);
                    return;
                }
                launchActivity(context, new Intent(context, CreditPackagesActivity.class));
            }
        });
        return true;
    }
}
