/*
 * Gates paid content behind a server-side credit check and drives the purchase dialog and the
 * reserve, finalize and refund calls through Retrofit. A check ends in one of four outcomes: it
 * runs onGranted at once, opens login, shows a toast, or shows the dialog. In the dialog, the
 * spend button reserves credits and then runs onGranted. Successful spend, refund and reserve
 * responses, and every dialog shown, rewrite the cached balance under "credit_balance" in the
 * "Preferences" shared preferences. The "credits_system_enabled" value in that file turns the flow
 * off, except for the bypassing check. A successful reservation also records a five-minute
 * in-memory cooldown per type and id, which guardWithCooldown consults before calling the server.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.seldetia.data.model.credits.CreditCheckResponse;
import com.seldetia.data.model.credits.CreditSpendResponse;
import com.seldetia.data.remote.ApiInterface;
import com.seldetia.ui.credits.CreditPackagesActivity;
import com.seldetia.ui.login.LoginActivity;
import com.google.android.material.progressindicator.CircularProgressIndicator;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class CreditsHelper {

    // Expiry times (elapsedRealtime) keyed by "type:id" after a successful reservation
    public static final Map cooldowns = new ConcurrentHashMap();
    /**
     * 5 * 60 * 1000 = 300000 ms, so a reservation made at elapsedRealtime 1000000 expires at
     * 1300000.
     */
    private static final long COOLDOWN_MS = 5 * 60 * 1000L;

    /**
     * Fire-and-forget finalize: nothing is reported back to the caller.
     */
    public static void spendCredits(Context context,
                                    AdManager adManager,
                                    String contentType,
                                    int contentId,
                                    int behavior) {
        spendCreditsWithCallbacks(context, adManager, contentType, contentId,
                behavior, null, null);
    }

    /**
     * Sends the "finalize" action with the given behavior. onResult runs exactly once on every
     * path: early exit, any response, or network failure. onSuccess runs before it, only when the
     * HTTP call succeeded and the body reports success.
     */
    public static void spendCreditsWithCallbacks(Context context,
                                                AdManager adManager,
                                                String contentType,
                                                int contentId,
                                                int behavior,
                                                Runnable onSuccess,
                                                Runnable onResult) {
        // A disabled system or a non-positive id skips the server entirely. The caller is still
        // released through onResult.
        if (context == null || !isCreditsSystemEnabled(context) || contentId <= 0) {
            if (onResult != null) onResult.run();
            return;
        }

        String authorization = buildAuthHeader(adManager);
        // Without a token there is nothing to authorize, so the call is skipped quietly; unlike
        // the check path, no login screen is opened.
        if (TextUtils.isEmpty(authorization)) {
            if (onResult != null) onResult.run();
            return;
        }

        ApiInterface apiService = MobileApiClient.buildUserService(ApiInterface.class, adManager);
        apiService.spendCredits(authorization, contentType, contentId, "finalize", behavior)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        CreditSpendResponse body = (CreditSpendResponse) response.body();
                        if (response.isSuccessful() && body != null && body.isSuccess()) {
                            // The balance is cached before onSuccess runs, so a callback that
                            // reads the stored balance sees the new value.
                            saveBalance(context, body.getBalance());
                            if (onSuccess != null) onSuccess.run();
                        }
                        if (onResult != null) onResult.run();
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (onResult != null) onResult.run();
                    }
                });
    }

    /**
     * Mirrors spendCreditsWithCallbacks, with the same callback guarantees, but sends the "refund"
     * action and a behavior of 0.
     */
    public static void refundCredits(Context context,
                                    AdManager adManager,
                                    String contentType,
                                    int contentId,
                                    Runnable onSuccess,
                                    Runnable onResult) {
        if (context == null || !isCreditsSystemEnabled(context) || contentId <= 0) {
            if (onResult != null) onResult.run();
            return;
        }

        String authorization = buildAuthHeader(adManager);
        if (TextUtils.isEmpty(authorization)) {
            if (onResult != null) onResult.run();
            return;
        }

        ApiInterface apiService = MobileApiClient.buildUserService(ApiInterface.class, adManager);
        apiService.spendCredits(authorization, contentType, contentId, "refund", 0)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        CreditSpendResponse body = (CreditSpendResponse) response.body();
                        if (response.isSuccessful() && body != null && body.isSuccess()) {
                            saveBalance(context, body.getBalance());
                            if (onSuccess != null) onSuccess.run();
                        }
                        if (onResult != null) onResult.run();
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        if (onResult != null) onResult.run();
                    }
                });
    }

    /**
     * Honours the enable toggle. Server-granted access is not counted as a grant on this path.
     */
    public static void checkCredits(Context context,
                                    AdManager adManager,
                                    String contentType,
                                    int contentId,
                                    String title,
                                    String imageUrl,
                                    Runnable onGranted) {
        checkCreditsInternal(context, adManager, contentType, contentId, title,
                imageUrl, false, false, onGranted);
    }

    /**
     * Runs the server check even when the credits system is switched off in preferences.
     */
    public static void checkCreditsBypassingToggle(Context context,
                                                  AdManager adManager,
                                                  String contentType,
                                                  int contentId,
                                                  String title,
                                                  String imageUrl,
                                                  Runnable onGranted) {
        checkCreditsInternal(context, adManager, contentType, contentId, title,
                imageUrl, true, false, onGranted);
    }

    /**
     * Decides in order: missing context or callback, toggle, id, token, then the server answer.
     * Only the server step is asynchronous; each earlier step either returns or runs onGranted
     * synchronously.
     */
    public static void checkCreditsInternal(Context context,
                                            AdManager adManager,
                                            String contentType,
                                            int contentId,
                                            String title,
                                            String imageUrl,
                                            boolean bypassToggle,
                                            boolean allowServerAccess,
                                            Runnable onGranted) {
        // With no context or no callback, nothing happens at all, not even a toast.
        if (context == null || onGranted == null) return;

        if (!bypassToggle && !isCreditsSystemEnabled(context)) {
            onGranted.run();
            return;
        }

        // A non-positive id is treated as free content and granted without a request.
        if (contentId <= 0) {
            onGranted.run();
            return;
        }

        // A missing token does not grant access. The user is told to log in and sent to
        // LoginActivity, and onGranted is not run.
        String authorization = buildAuthHeader(adManager);
        if (TextUtils.isEmpty(authorization)) {
            Toast.makeText(context, StringIds.loginRequired, Toast.LENGTH_LONG).show();
            Intent intent = new Intent(context, LoginActivity.class);
            startActivityFromContext(context, intent);
            return;
        }

        ApiInterface apiService = MobileApiClient.buildUserService(ApiInterface.class, adManager);
        apiService.checkCredits(authorization, contentType, contentId)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        CreditCheckResponse body = (CreditCheckResponse) response.body();
                        if (response.isSuccessful() && body != null) {
                            // An unavailable stream takes precedence over every grant rule, so a
                            // toast is shown and onGranted never runs.
                            if (body.isStreamUnavailable()) {
                                Toast.makeText(context, StringIds.streamUnavailable, Toast.LENGTH_LONG).show();
                                return;
                            }
                            if (isAccessGranted(body, allowServerAccess)) {
                                onGranted.run();
                                return;
                            }
                            // Neither free nor unlocked: the dialog takes over, and onGranted may
                            // still run later after a successful reservation.
                            showCreditDialogFor(context, adManager, contentType, contentId,
                                    title, imageUrl, body, onGranted);
                            return;
                        }

                        // Non-2xx responses and empty bodies end here. The server's message is
                        // preferred, with the generic check-failed string as fallback.
                        String apiMessage = ApiErrorMessages.fromResponse(response);
                        Toast.makeText(context, firstNonEmpty(apiMessage,
                                context.getString(StringIds.creditCheckFailed)), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        Toast.makeText(context, firstNonEmpty(t.getMessage(),
                                context.getString(StringIds.creditCheckFailed)), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Reads the raw map entry so the flag works whatever type it was stored as. Boolean true gives
     * true. A Number gives true when its int value is 1, so 1.7f truncates to 1 and counts as
     * true, while 2 gives false. A String gives true for " 1 " or "TRUE" after trimming, and false
     * for "yes". A missing entry gives false.
     */
    public static boolean isCreditsSystemEnabled(Context context) {
        if (context == null) return false;

        SharedPreferences sharedPreferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        Object value = sharedPreferences.getAll().get("credits_system_enabled");
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        if (value instanceof String) {
            String normalized = ((String) value).trim();
            return "1".equals(normalized) || "true".equalsIgnoreCase(normalized);
        }
        return false;
    }

    /**
     * Within five minutes of a successful reservation for the same type and id, access is granted
     * locally. Otherwise a full check runs with server access allowed. A null callback skips the
     * cooldown test and then stops inside checkCreditsInternal.
     */
    public static void guardWithCooldown(Context context,
                                        AdManager adManager,
                                        String contentType,
                                        int contentId,
                                        String title,
                                        String imageUrl,
                                        Runnable onGranted) {
        if (onGranted != null && isOnCooldown(contentType, contentId)) {
            onGranted.run();
            return;
        }
        checkCreditsInternal(context, adManager, contentType, contentId, title,
                imageUrl, false, true, onGranted);
    }

    public static void showCreditDialogFor(Context context,
                                           AdManager adManager,
                                           String contentType,
                                           int contentId,
                                           String title,
                                           String imageUrl,
                                           CreditCheckResponse response,
                                           Runnable onGranted) {
        showCreditDialog(context, adManager, contentType, contentId, title,
                imageUrl, response, onGranted);
    }

    /**
     * Every view looked up here except the text views passed to stripTextView is dereferenced
     * directly, so the credit dialog layout must contain all of those ids.
     */
    public static void showCreditDialog(Context context,
                                        AdManager adManager,
                                        String contentType,
                                        int contentId,
                                        String title,
                                        String imageUrl,
                                        CreditCheckResponse response,
                                        Runnable onGranted) {
        Dialog dialog = new Dialog(context, ThemeRes.creditDialogTheme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.creditDialog);
        dialog.setCancelable(true);

        PaddingUtil.applyInsets(dialog.findViewById(android.R.id.content));

        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            // A transparent window background lets only the layout's own shapes show around the
            // card.
            dialogWindow.setBackgroundDrawable(new ColorDrawable(0));
        }

        TextView titleView = dialog.findViewById(ViewIds.creditTitle);
        TextView neededView = dialog.findViewById(ViewIds.creditsNeeded);
        TextView balanceView = dialog.findViewById(ViewIds.creditBalance);
        TextView instructionView = dialog.findViewById(ViewIds.creditInstruction);
        ImageView posterView = dialog.findViewById(ViewIds.creditPoster);
        View spendButton = dialog.findViewById(ViewIds.spendButton);
        View buyButton = dialog.findViewById(ViewIds.buyButton);
        View loadingView = dialog.findViewById(ViewIds.loadingView);
        View watchButton = dialog.findViewById(ViewIds.watchButton);
        CircularProgressIndicator progress = dialog.findViewById(ViewIds.loadingProgress);

        watchButton.setActivated(true);

        // The card loses its background, tint, state animator and shadow, so it renders flat
        // against the transparent window.
        View floatingCard = dialog.findViewById(ViewIds.floatingCard);
        floatingCard.setBackground(null);
        floatingCard.setBackgroundTintList(null);
        floatingCard.setStateListAnimator(null);
        floatingCard.setElevation(0f);

        stripTextView(dialog, ViewIds.creditHeader);
        stripTextView(dialog, ViewIds.creditSubheader);
        stripTextView(dialog, ViewIds.creditTitle);
        stripTextView(dialog, ViewIds.creditsNeeded);
        stripTextView(dialog, ViewIds.creditBalance);
        stripTextView(dialog, ViewIds.buyButtonLabel);
        stripTextView(dialog, ViewIds.creditInstruction);

        String dialogTitle = firstNonEmpty(title, context.getString(StringIds.creditDefaultTitle));
        titleView.setText(dialogTitle);

        // The balance from the check is cached as soon as the dialog opens, even if the user then
        // closes it without spending.
        saveCreditBalance(context, response.getBalance());

        // The formatted amount is built once and used in both the needed label and the instruction
        // text.
        String creditsNeeded = formatCredits(context, response.getCreditsRequired());
        neededView.setText(context.getString(StringIds.creditsNeededFormat, creditsNeeded));
        balanceView.setText(context.getString(StringIds.creditBalanceFormat,
                formatCredits(context, response.getBalance())));
        instructionView.setText(context.getString(StringIds.creditInstructionFormat, creditsNeeded));

        if (!TextUtils.isEmpty(imageUrl)) {
            Glide.with(context).load(imageUrl).into(posterView);
        }

        // Computed once at open time. The button state does not change while the dialog is
        // showing, even if the balance changes elsewhere.
        boolean enoughCredits = hasEnoughCredits(response.getBalance(), response.getCreditsRequired());
        spendButton.setEnabled(enoughCredits);
        spendButton.setAlpha(enoughCredits ? 1.0f : 0.45f);

        spendButton.setOnClickListener(v -> {
            // Repeats the enabled check inside the listener, so a click that still arrives on the
            // disabled button only shows the not-enough toast.
            if (!enoughCredits) {
                Toast.makeText(context, StringIds.notEnoughCredits, Toast.LENGTH_SHORT).show();
                return;
            }
            reserveCredits(context, adManager, contentType, contentId, dialog,
                    loadingView, progress, onGranted);
        });

        // Buying closes the dialog and leaves onGranted unrun; access is only granted through a
        // later check.
        buyButton.setOnClickListener(v -> {
            dialog.dismiss();
            Intent intent = new Intent(context, CreditPackagesActivity.class);
            startActivityFromContext(context, intent);
        });

        dialog.findViewById(ViewIds.closeButton).setOnClickListener(v -> dialog.dismiss());

        // The dim and margins are written after show and after styleDialog, so they are the last
        // values applied to the visible window.
        dialog.show();
        MediaUtils.styleDialog(dialog, context);

        Window feedbackWindow = dialog.getWindow();
        if (feedbackWindow != null) {
            WindowManager.LayoutParams layoutParams = feedbackWindow.getAttributes();
            layoutParams.dimAmount = 0.70f;
            feedbackWindow.setAttributes(layoutParams);

            int margin = context.getResources().getDimensionPixelSize(DimenIds.dialogMargin);
            // The margin is applied on the left, right and bottom; the top gets 0.
            PaddingUtil.applyPadding(feedbackWindow.getDecorView(), margin, 0, margin, margin);
        }
    }

    /**
     * Flattens one text view the same way as the card and makes its text non-selectable. Ids
     * missing from the layout are skipped.
     */
    public static void stripTextView(Dialog dialog, int id) {
        TextView view = dialog.findViewById(id);
        if (view == null) return;
        view.setBackground(null);
        view.setBackgroundTintList(null);
        view.setStateListAnimator(null);
        view.setElevation(0f);
        view.setTextIsSelectable(false);
    }

    /**
     * Sends the "reserve" action with behavior 0 while the loading overlay is shown. On success
     * the steps run in this order: cache the balance, start the cooldown, dismiss, toast, then run
     * onGranted.
     */
    public static void reserveCredits(Context context,
                                      AdManager adManager,
                                      String contentType,
                                      int contentId,
                                      Dialog dialog,
                                      View loadingView,
                                      CircularProgressIndicator progress,
                                      Runnable onGranted) {
        setLoading(loadingView, progress, true);
        String authorization = buildAuthHeader(adManager);

        ApiInterface apiService = MobileApiClient.buildUserService(ApiInterface.class, adManager);
        apiService.spendCredits(authorization, contentType, contentId, "reserve", 0)
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) {
                        // The overlay is hidden on both the success and the failure path. On
                        // failure the dialog stays open, so the user can retry or close it.
                        setLoading(loadingView, progress, false);

                        CreditSpendResponse body = (CreditSpendResponse) response.body();
                        if (response.isSuccessful() && body != null && body.isSuccess()) {
                            saveBalance(context, body.getBalance());
                            // The cooldown is recorded before onGranted runs, so a
                            // guardWithCooldown call made from inside onGranted already passes
                            // locally.
                            startCooldown(contentType, contentId);
                            dialog.dismiss();
                            Toast.makeText(context, firstNonEmpty(body.getMessage(),
                                    context.getString(StringIds.creditUnlocked)), Toast.LENGTH_SHORT).show();
                            onGranted.run();
                            return;
                        }

                        String apiMessage = ApiErrorMessages.fromResponse(response);
                        Toast.makeText(context, firstNonEmpty(apiMessage,
                                context.getString(StringIds.creditReserveFailed)), Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onFailure(Call call, Throwable t) {
                        setLoading(loadingView, progress, false);
                        Toast.makeText(context, firstNonEmpty(t.getMessage(),
                                context.getString(StringIds.creditReserveFailed)), Toast.LENGTH_LONG).show();
                    }
                });
    }

    /**
     * Same as setProgressVisible.
     */
    public static void setLoading(View loadingView,
                                  CircularProgressIndicator progress,
                                  boolean loading) {
        setProgressVisible(loadingView, progress, loading);
    }

    public static void setProgressVisible(View loadingView,
                                          CircularProgressIndicator progress,
                                          boolean loading) {
        loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        progress.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    /**
     * Grants in this order: no credit required, already unlocked, server access (only when allowed
     * by the caller), then premium bypass. A null response never grants.
     */
    public static boolean isAccessGranted(CreditCheckResponse response, boolean allowServerAccess) {
        if (response == null) return false;
        if (!response.isCreditRequired()) return true;
        if (response.isAlreadyUnlocked()) return true;
        if (allowServerAccess && response.hasServerAccess()) return true;
        return response.isPremiumBypass();
    }

    /**
     * Both conditions are needed: balance 5 with required 5 gives true, balance 10 with required 0
     * gives false, and balance 4 with required 5 gives false.
     */
    public static boolean hasEnoughCredits(int balance, int required) {
        return required > 0 && balance >= required;
    }

    public static void saveBalance(Context context, int balance) {
        saveCreditBalance(context, balance);
    }

    /**
     * Negative balances are stored as 0, so -3 becomes 0. A null context is ignored.
     */
    public static void saveCreditBalance(Context context, int balance) {
        if (context == null) return;
        SharedPreferences sharedPreferences = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        sharedPreferences.edit().putInt("credit_balance", Math.max(balance, 0)).apply();
    }

    public static String formatCredits(Context context, int credits) {
        return context.getString(StringIds.creditsAmountFormat, credits);
    }

    /**
     * An empty string signals a missing user, auth object or token, and callers treat that as
     * logged out. Otherwise the result is "Bearer " followed by the access token.
     */
    public static String buildAuthHeader(AdManager adManager) {
        if (adManager == null || adManager.getUserAuth() == null || TextUtils.isEmpty(adManager.getUserAuth().getAccessToken())) {
            return "";
        }
        return "Bearer " + adManager.getUserAuth().getAccessToken();
    }

    /**
     * Only null or "" falls back; a string of spaces is returned as is.
     */
    public static String firstNonEmpty(String value, String fallback) {
        return TextUtils.isEmpty(value) ? fallback : value;
    }

    public static String fallbackIfEmpty(String value, String fallback) {
        return firstNonEmpty(value, fallback);
    }

    public static void startActivityFromContext(Context context, Intent intent) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK on
        // Android.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void startCooldown(String contentType, int contentId) {
        markCooldown(contentType, contentId);
    }

    /**
     * Ignores a non-positive id or an empty type. Otherwise it stores now plus 300000 ms,
     * replacing any earlier expiry for the same key.
     */
    public static void markCooldown(String contentType, int contentId) {
        if (contentId <= 0 || TextUtils.isEmpty(contentType)) return;
        cooldowns.put(cooldownKey(contentType, contentId), SystemClock.elapsedRealtime() + COOLDOWN_MS);
    }

    /**
     * Reports true until the stored expiry passes. At or after the expiry the entry is removed and
     * false is returned.
     */
    public static boolean isOnCooldown(String contentType, int contentId) {
        if (contentId <= 0 || TextUtils.isEmpty(contentType)) return false;
        String key = cooldownKey(contentType, contentId);
        Long expiresAt = (Long) cooldowns.get(key);
        if (expiresAt == null) return false;
        if (expiresAt <= SystemClock.elapsedRealtime()) {
            // The two-argument remove deletes the entry only if it still holds this expiry, so a
            // newer one written concurrently by markCooldown survives.
            cooldowns.remove(key, expiresAt);
            return false;
        }
        return true;
    }

    /**
     * Trims and lowercases with Locale.US so the key does not depend on the device locale; " Movie
     * " with id 42 becomes "movie:42".
     */
    public static String cooldownKey(String contentType, int contentId) {
        return contentType.trim().toLowerCase(Locale.US) + ":" + contentId;
    }
}
