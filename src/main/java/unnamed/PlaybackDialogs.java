/*
 * Builds and shows Android selection dialogs for picking playback servers or plain choices, and
 * starts playback of the picked server, fetching a fresh copy from the API when credits unlock it.
 * Every dialog goes through createDialog, which dismisses the dialog held in the shared weak
 * activeDialog reference, shows a SelectionDialog, applies the layout direction from preferences
 * and tracks the new dialog. Server lists become options through a StreamLabeler. A click either
 * opens the premium screen or runs resolveFreshServer, possibly behind a credits cooldown guard,
 * which ends in ServerSelectListener.onServerSelected. Strings are resolved through a context
 * localized to the stored language preference.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.data.model.stream.StreamingServerResponse;
import com.seldetia.data.remote.ApiInterface;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declared abstract and holds only static members, so every helper is called through the class
 * name.
 */
public abstract class PlaybackDialogs {

    /**
     * Holds the tracked dialog weakly, so this static reference does not keep the dialog or its
     * activity from being collected; get() returns null once nothing is tracked.
     */
    public static WeakReference<AlertDialog> activeDialog = new WeakReference<AlertDialog>(null);

    /**
     * Receives the view id constant given to addOption for the tapped row, for example
     * ViewIds5.optionEpisodes.
     */
    public interface OptionListener {
        void onOptionSelected(int optionId);
    }

    /**
     * Receives the stream object, possibly updated in place by a fresh fetch, and its index in the
     * list passed to the dialog.
     */
    public interface ServerSelectListener {
        void onServerSelected(Object server, int position);
    }

    // Reads the display fields of a server entry.
    public interface StreamLabeler {
        String languageOf(Object stream);
        String qualityOf(Object stream);
        String serverOf(Object stream);

        /**
         * isLocked marks an entry as premium-gated, which picks the lock icon and the premium or
         * credits action; isActive keeps an entry listed even when it has no link.
         */
        boolean isLocked(Object stream);
        boolean isActive(Object stream);
    }

    /**
     * Unwraps the context to its Activity when there is one, so the builder is themed on the
     * activity; otherwise the given context is used as is.
     */
    public static AlertDialog.Builder createDialogBuilder(Context context, int themeResId) {
        Activity activity = findActivity(context);
        return new DialogBuilder(activity != null ? activity : context, themeResId);
    }

    /**
     * A null dialog clears the reference. The dismiss listener compares identity, so a dialog that
     * is dismissed after a newer one was tracked does not clear the newer reference. Setting this
     * listener replaces any dismiss listener the caller had set on the dialog.
     */
    public static void trackActiveDialog(AlertDialog dialog) {
        if (dialog == null) {
            activeDialog.clear();
            return;
        }

        activeDialog = new WeakReference<AlertDialog>(dialog);
        dialog.setOnDismissListener(ignored -> {
            if (activeDialog.get() == dialog) {
                activeDialog.clear();
            }
        });
    }

    /**
     * Lists the main option, the episodes option only for a series that has episodes, and the
     * other option; for example movieMode false with episodeCount 3 gives three rows, movieMode
     * true gives two. Returns null when no live activity is found.
     */
    public static AlertDialog showServerOptionsDialog(Context context, boolean movieMode, int episodeCount, OptionListener listener) {
        Activity activity = findActivity(context);
        if (!isActivityAlive(activity)) {
            return null;
        }

        List<SelectionDialog.Option> options = new ArrayList<>();
        addOption(activity, options, ResourceIds5.serverOptionMain, IconIds.iconDefault, ViewIds5.optionMain, listener);
        if (!movieMode && episodeCount > 0) {
            addOption(activity, options, ResourceIds5.serverOptionEpisodes, IconIds.iconEpisodes, ViewIds5.optionEpisodes, listener);
        }
        addOption(activity, options, ResourceIds5.serverOptionOther, IconIds.iconOther, ViewIds5.optionOther, listener);

        // The dialog is cancelable and has no cancel listener, so a back press only closes it.
        return createSimpleDialog(activity, resolveString(activity, ResourceIds5.serverOptionsTitle), null, options, true, null);
    }

    /**
     * Cancelable choice list with no cancel listener; null or empty items show the no-servers
     * toast and return null.
     */
    public static AlertDialog showChoiceDialog(Context context, CharSequence title, CharSequence[] items, DialogInterface.OnClickListener itemListener) {
        return buildChoiceDialog(context, title, items, itemListener, true, null);
    }

    public static AlertDialog showEpisodeServerDialog(Context context,
                                                      int titleRes,
                                                      List<EpisodeStream> servers,
                                                      boolean selectableServer,
                                                      boolean allowFreePremiumAccess,
                                                      ServerSelection creditSelection,
                                                      ServerSelectListener listener) {
        // Every non-null entry of servers is cast to EpisodeStream, so the list must hold only
        // that type.
        return showStreamDialogById(context, titleRes, servers, selectableServer, new StreamLabeler() {
            @Override
            public String languageOf(Object stream) {
                return ((EpisodeStream) stream).getLang();
            }

            @Override
            public String qualityOf(Object stream) {
                return ((EpisodeStream) stream).getQuality();
            }

            @Override
            public String serverOf(Object stream) {
                return ((EpisodeStream) stream).getServer();
            }

            @Override
            public boolean isLocked(Object stream) {
                // An entry counts as locked only when it requires premium and free premium access
                // is not granted.
                return !allowFreePremiumAccess && ((EpisodeStream) stream).isPremiumRequired();
            }

            @Override
            public boolean isActive(Object stream) {
                return ((EpisodeStream) stream).isActiveServer();
            }
        }, listener, creditSelection);
    }

    /**
     * Passes no credit selection, so locked entries cannot be unlocked with credits and unlocked
     * ones are handed to the listener without a fresh fetch.
     */
    public static AlertDialog showMediaStreamDialogDefault(Context context,
                                                           int titleRes,
                                                           List<MediaStream> servers,
                                                           boolean selectableServer,
                                                           boolean allowFreePremiumAccess,
                                                           ServerSelectListener listener) {
        return showMediaStreamDialog(context, titleRes, servers, selectableServer, allowFreePremiumAccess, null, listener);
    }

    public static AlertDialog showMediaStreamDialog(Context context,
                                                    int titleRes,
                                                    List<MediaStream> servers,
                                                    boolean selectableServer,
                                                    boolean allowFreePremiumAccess,
                                                    ServerSelection creditSelection,
                                                    ServerSelectListener listener) {
        // Every non-null entry of servers is cast to MediaStream, so the list must hold only that
        // type.
        return showStreamDialogById(context, titleRes, servers, selectableServer, new StreamLabeler() {
            @Override
            public String languageOf(Object stream) {
                return ((MediaStream) stream).getLang();
            }

            @Override
            public String qualityOf(Object stream) {
                return ((MediaStream) stream).getQuality();
            }

            @Override
            public String serverOf(Object stream) {
                return ((MediaStream) stream).getServer();
            }

            @Override
            public boolean isLocked(Object stream) {
                return !allowFreePremiumAccess && ((MediaStream) stream).isPremiumRequired();
            }

            @Override
            public boolean isActive(Object stream) {
                return ((MediaStream) stream).isActiveServer();
            }
        }, listener, creditSelection);
    }

    /**
     * Returns null for a null context before the title resource is resolved, since resolving needs
     * the context's preferences.
     */
    public static AlertDialog showStreamDialogById(Context context,
                                                   int titleRes,
                                                   List<?> servers,
                                                   boolean selectableServer,
                                                   StreamLabeler labeler,
                                                   ServerSelectListener listener,
                                                   ServerSelection creditSelection) {
        if (context == null) {
            return null;
        }
        return buildStreamDialog(context, resolveString(context, titleRes), servers, selectableServer, labeler, listener, creditSelection);
    }

    /**
     * Turns each usable stream into an option whose action, subtitle and click behaviour depend on
     * its locked state and on whether credits can unlock it. Returns null when the activity is
     * gone or no entry survives the filter.
     */
    public static AlertDialog buildStreamDialog(Context context,
                                                CharSequence title,
                                                List<?> servers,
                                                boolean selectableServer,
                                                StreamLabeler labeler,
                                                ServerSelectListener listener,
                                                ServerSelection creditSelection) {
        // An empty or null list goes to showChoiceDialog with null items, which shows the
        // no-servers toast when the activity is alive and returns null.
        if (servers == null || servers.isEmpty()) {
            return showChoiceDialog(context, title, null, null);
        }

        Activity activity = findActivity(context);
        if (!isActivityAlive(activity)) {
            return null;
        }

        List<SelectionDialog.Option> options = new ArrayList<>();
        for (Object stream : servers) {
            if (stream == null) {
                continue;
            }

            // indexOf returns the first element equal to the stream, so equal entries share the
            // position of the first one.
            int index = servers.indexOf(stream);
            boolean locked = labeler.isLocked(stream);
            // Credits unlock a locked entry only with a usable selection and the credits system
            // enabled in the activity.
            boolean creditAccess = locked && creditSelection != null && ServerSelection.isUsable(creditSelection)
                    && CreditsHelper.isCreditsSystemEnabled(activity);
            // An entry is dropped only when it is inactive, cannot use credits and has no link;
            // for example an inactive, unlocked stream with an empty link is skipped, while the
            // same stream with a link is kept.
            if (!labeler.isActive(stream) && !creditAccess && !hasPlayableLink(stream)) {
                continue;
            }

            String title2 = buildServerTitle(
                    activity,
                    labeler.serverOf(stream),
                    labeler.languageOf(stream),
                    labeler.qualityOf(stream),
                    selectableServer
            );
            // Credit access shows the credits action and subtitle, a locked entry without credits
            // shows the premium ones, and any other entry shows the select action with an empty
            // subtitle.
            String action = creditAccess
                    ? resolveString(activity, ResourceIds5.actionUseCredits)
                    : locked ? resolveString(activity, ResourceIds5.actionPremium) : resolveString(activity, ResourceIds5.actionSelect);
            String subtitle = creditAccess
                    ? resolveString(activity, ResourceIds5.creditsSubtitle)
                    : locked ? resolveString(activity, ResourceIds5.premiumSubtitle) : "";

            // The lock icon and flag follow locked even when credits can unlock the entry, so the
            // row still looks premium.
            options.add(SelectionDialog.Option.createWithFlag(
                    title2,
                    subtitle,
                    locked ? IconIds.iconLocked : IconIds.iconDefault,
                    action,
                    locked,
                    () -> {
                        // A locked entry without credits closes the dialog and opens the premium
                        // screen; otherwise, with a listener, the server is resolved. A null
                        // listener makes unlocked clicks do nothing.
                        if (locked && !creditAccess) {
                            dismissActiveDialog();
                            ContextHelper.showPremium(activity);
                        } else if (listener != null) {
                            Runnable start = () -> resolveFreshServer(activity, stream, index, creditSelection, listener);
                            // The cooldown guard runs only for a usable selection not yet marked
                            // fresh; a selection from withFresh skips it and starts at once.
                            if (creditSelection != null && ServerSelection.isUsable(creditSelection) && !ServerSelection.isFresh(creditSelection)) {
                                CreditsHelper.guardWithCooldown(
                                        activity,
                                        ServerSelection.getSession(creditSelection),
                                        ServerSelection.getType(creditSelection),
                                        ServerSelection.getContentId(creditSelection),
                                        ServerSelection.getLanguage(creditSelection),
                                        ServerSelection.getQuality(creditSelection),
                                        start
                                );
                            } else {
                                start.run();
                            }
                        }
                    }
            ));
        }

        // When every entry was filtered out, no dialog is shown and the previously tracked dialog
        // stays open, since createDialog is never reached.
        if (options.isEmpty()) {
            Toast.makeText(activity, ResourceIds5.noServersAvailable, Toast.LENGTH_SHORT).show();
            return null;
        }
        return createSimpleDialog(activity, title, null, options, true, null);
    }

    /**
     * Unlike the other builders this passes the option count as maxOptionCount, where
     * createSimpleDialog passes 0. An empty list returns null without a toast.
     */
    public static AlertDialog showServerListDialog(Context context, CharSequence title, List<SelectionDialog.Option> options, boolean cancelable) {
        Activity activity = findActivity(context);
        if (!isActivityAlive(activity) || options.isEmpty()) {
            return null;
        }
        return createDialog(activity, title, null, options, cancelable, null, options.size());
    }

    /**
     * Wraps plain strings into options whose click calls the DialogInterface listener with the
     * dialog and the row index, mirroring AlertDialog.Builder.setItems.
     */
    public static AlertDialog buildChoiceDialog(Context context,
                                                CharSequence title,
                                                CharSequence[] items,
                                                DialogInterface.OnClickListener itemListener,
                                                boolean cancelable,
                                                DialogInterface.OnCancelListener cancelListener) {
        Activity activity = findActivity(context);
        if (!isActivityAlive(activity)) {
            return null;
        }

        if (items == null || items.length == 0) {
            Toast.makeText(activity, ResourceIds5.noServersAvailable, Toast.LENGTH_SHORT).show();
            return null;
        }

        List<SelectionDialog.Option> options = new ArrayList<>();
        // The click lambdas need the dialog, which exists only after createSimpleDialog returns,
        // so a one-element array carries it into them.
        AlertDialog[] dialogRef = new AlertDialog[1];
        for (int i = 0; i < items.length; i++) {
            final int index = i;
            // Null items become empty rows, so indices still match the array positions.
            String item = items[i] == null ? "" : items[i].toString();
            options.add(
                    SelectionDialog.Option.create(
                            item,
                            "",
                            IconIds.iconDefault,
                            resolveString(activity, ResourceIds5.actionSelect),
                            () -> {
                                if (itemListener != null) {
                                    itemListener.onClick(dialogRef[0], index);
                                }
                            }
                    )
            );
        }

        dialogRef[0] = createSimpleDialog(activity, title, null, options, cancelable, cancelListener);
        return dialogRef[0];
    }

    /**
     * Passes 0 as maxOptionCount to createDialog.
     */
    public static AlertDialog createSimpleDialog(Activity activity,
                                                 CharSequence title,
                                                 CharSequence message,
                                                 List<SelectionDialog.Option> options,
                                                 boolean cancelable,
                                                 DialogInterface.OnCancelListener cancelListener) {
        return createDialog(activity, title, message, options, cancelable, cancelListener, 0);
    }

    /**
     * Shared path for all dialogs: closes the tracked dialog, shows the SelectionDialog, sets the
     * layout direction and tracks the result. The order matters: tracking before the dismiss would
     * make dismissActiveDialog close the new dialog.
     */
    public static AlertDialog createDialog(Activity activity,
                                           CharSequence title,
                                           CharSequence message,
                                           List<SelectionDialog.Option> options,
                                           boolean cancelable,
                                           DialogInterface.OnCancelListener cancelListener,
                                           int maxOptionCount) {
        dismissActiveDialog();

        // onCancel runs after show has returned, so the holder, filled below, gives the cancel
        // listener the shown dialog; a cancel during show would pass null.
        AlertDialog[] dialogRef = new AlertDialog[1];
        SelectionDialog dialog = new SelectionDialog(
                activity,
                new SelectionDialog.Listener() {
                    @Override
                    public void onSelect(SelectionDialog.Option option) {
                        option.runAction();
                    }

                    @Override
                    public void onCancel() {
                        if (cancelListener != null) {
                            cancelListener.onCancel(dialogRef[0]);
                        }
                    }
                },
                maxOptionCount
        );

        AlertDialog alertDialog = dialog.show(title, message, options, cancelable);
        // Direction is applied after show because the decor view and its children exist only once
        // the dialog is shown.
        applyLayoutDirection(activity, alertDialog);
        trackActiveDialog(alertDialog);
        dialogRef[0] = alertDialog;
        return alertDialog;
    }

    /**
     * Clears the reference even when the dialog was already hidden, so a stale dialog is not
     * dismissed again later.
     */
    public static void dismissActiveDialog() {
        AlertDialog current = activeDialog.get();
        if (current != null && current.isShowing()) {
            current.dismiss();
        }
        activeDialog.clear();
    }

    /**
     * Joins the normalized server name, the quality and, for selectable servers, the language. For
     * example server "Alpha", quality " 720p ", language "EN" and selectableServer true give
     * "Alpha - 720p - EN"; with selectableServer false the result is "Alpha - 720p".
     */
    public static String buildServerTitle(Context context, String server, String language, String quality, boolean selectableServer) {
        String resolvedServer = normalizeServerName(context, server);
        String lang;
        if (language == null) {
            lang = "";
        } else {
            lang = language.trim();
        }

        String cleanQuality = quality == null ? "" : quality.trim();
        // Quality is skipped when the name already contains it, so "Alpha 720p" with quality
        // "720p" stays "Alpha 720p"; an empty name becomes just the quality.
        if (!cleanQuality.isEmpty() && !resolvedServer.contains(cleanQuality)) {
            resolvedServer = resolvedServer.isEmpty()
                    ? cleanQuality
                    : resolvedServer + " - " + cleanQuality;
        }

        if (selectableServer && !lang.isEmpty()) {
            return resolvedServer + " - " + lang;
        }
        return resolvedServer;
    }

    /**
     * Resolves through createLocalizedContext, so the text follows the app's stored language
     * rather than the device locale.
     */
    public static String resolveString(Context context, int resId) {
        return createLocalizedContext(context).getString(resId);
    }

    /**
     * Other object types count as playable, so they are never filtered out for lacking a link.
     */
    public static boolean hasPlayableLink(Object stream) {
        if (stream instanceof MediaStream) {
            return !TextUtils.isEmpty(((MediaStream) stream).getLink());
        }
        if (stream instanceof EpisodeStream) {
            return !TextUtils.isEmpty(((EpisodeStream) stream).getLink());
        }
        return true;
    }

    /**
     * A name equal to "server" in any case, after trimming, is replaced by the localized server
     * label; a name starting with "server " keeps its suffix, and any other name is returned
     * trimmed. Null gives an empty string.
     */
    public static String normalizeServerName(Context context, String value) {
        if (value == null) {
            return "";
        }

        String clean = value.trim();
        String compact = clean.toLowerCase(Locale.US);
        if ("server".equals(compact)) {
            return resolveString(context, ResourceIds5.serverLabel);
        }
        if (compact.startsWith("server ")) {
            // substring(6) keeps the space after the word, so "Server 3" becomes the label
            // followed by " 3".
            return resolveString(context, ResourceIds5.serverLabel) + clean.substring(6);
        }
        return clean;
    }

    /**
     * An activity that is missing, finishing or destroyed cannot host a dialog, so callers return
     * null instead of showing one.
     */
    public static boolean isActivityAlive(Activity activity) {
        return activity != null
                && !activity.isFinishing()
                && !activity.isDestroyed();
    }

    /**
     * Reads the selectedLanguage preference, default "en", and returns a context whose resources
     * use that locale and the preference-driven layout direction.
     */
    public static Context createLocalizedContext(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String lang = prefs.getString("selectedLanguage", "en");
        Locale locale = LocaleUtils.toLocale(lang);

        // A copy is edited, so the passed context's own configuration stays unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(locale);

        int layoutDirection = getLayoutDirection(context);
        // Configuration.setLayoutDirection takes a locale, so an RTL result is expressed through
        // the "ar" locale and LTR through English.
        configuration.setLayoutDirection(
                layoutDirection == View.LAYOUT_DIRECTION_RTL
                        ? LocaleUtils.toLocale("ar")
                        : Locale.ENGLISH
        );

        return context.createConfigurationContext(configuration);
    }

    /**
     * Combines the stored language, the rtl_support integer (1, the default, means enabled) and
     * the manual_rtl flag (default false); LocaleUtils.isRtl decides between RTL and LTR.
     */
    public static int getLayoutDirection(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("Preferences", Context.MODE_PRIVATE);
        String lang = prefs.getString("selectedLanguage", "en");
        boolean rtlEnabled = prefs.getInt("rtl_support", 1) == 1;
        boolean manualRtlEnabled = prefs.getBoolean("manual_rtl", false);

        if (LocaleUtils.isRtl(lang, rtlEnabled, manualRtlEnabled)) {
            return View.LAYOUT_DIRECTION_RTL;
        }
        return View.LAYOUT_DIRECTION_LTR;
    }

    /**
     * Pushes the preference-driven direction onto every view of the dialog, then onto its list
     * view. A null dialog is ignored.
     */
    public static void applyLayoutDirection(Context context, AlertDialog dialog) {
        if (dialog == null) {
            return;
        }

        int layoutDirection = getLayoutDirection(context);
        View decorView = dialog.getWindow() == null
                ? null
                : dialog.getWindow().getDecorView();
        // The dialog must have a window here; a dialog without one makes requireNonNull throw
        // NullPointerException.
        java.util.Objects.requireNonNull(decorView);

        applyDirectionRecursive(decorView, layoutDirection);
        // The list view may be null for dialogs without a list; applyDirectionRecursive returns on
        // null.
        ListView listView = dialog.getListView();
        applyDirectionRecursive(listView, layoutDirection);
    }

    /**
     * Sets the layout direction and locale-based text direction on the view and, depth first, on
     * every descendant of a ViewGroup.
     */
    public static void applyDirectionRecursive(View view, int direction) {
        if (view == null) {
            return;
        }

        view.setLayoutDirection(direction);
        view.setTextDirection(View.TEXT_DIRECTION_LOCALE);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                applyDirectionRecursive(group.getChildAt(i), direction);
            }
        }
    }

    /**
     * The resolved title is used as both the row title and its action label; the click passes
     * optionId to the listener when one is given.
     */
    public static void addOption(Context context,
                                 List<SelectionDialog.Option> options,
                                 int titleRes,
                                 int iconRes,
                                 int optionId,
                                 OptionListener listener) {
        String title = resolveString(context, titleRes);
        options.add(SelectionDialog.Option.create(title, "", iconRes, title, () -> {
            if (listener != null) {
                listener.onOptionSelected(optionId);
            }
        }));
    }

    /**
     * Reads the premium flag of either stream type; any other object is treated as not premium.
     */
    public static boolean isPremiumRequired2(Object stream) {
        if (stream instanceof MediaStream) {
            return ((MediaStream) stream).isPremiumRequired();
        }
        if (stream instanceof EpisodeStream) {
            return ((EpisodeStream) stream).isPremiumRequired();
        }
        return false;
    }

    /**
     * A null id or an unknown type gives 0, which resolveFreshServer treats as missing.
     */
    public static int getStreamId(Object stream) {
        if (stream instanceof MediaStream) {
            Integer id = ((MediaStream) stream).getId();
            return id == null ? 0 : id;
        }
        if (stream instanceof EpisodeStream) {
            Integer id = ((EpisodeStream) stream).getId();
            return id == null ? 0 : id;
        }
        return 0;
    }

    // Builds the bearer header from the session's access token, or an empty string.
    public static String authorizationHeader(AdManager sessionManager) {
        // Returns an empty string when there is no session, no user or an empty access token;
        // otherwise "Bearer " followed by the token.
        if (sessionManager == null || sessionManager.getUser() == null || TextUtils.isEmpty(sessionManager.getUser().getAccessToken())) {
            return "";
        }
        return "Bearer " + sessionManager.getUser().getAccessToken();
    }

    /**
     * Starts an episode stream without a dialog, following the same rules as a click in
     * buildStreamDialog. The stream must be non-null, and the listener is used without a null
     * check by resolveFreshServer.
     */
    public static void startEpisodeStream(Activity activity,
                                          EpisodeStream stream,
                                          int position,
                                          boolean allowFreePremiumAccess,
                                          ServerSelection creditSelection,
                                          ServerSelectListener listener) {
        // Credits apply only to a premium stream without free access, with a usable selection and
        // the credits system enabled.
        boolean creditAccess = stream.isPremiumRequired() && !allowFreePremiumAccess && creditSelection != null
                && ServerSelection.isUsable(creditSelection) && CreditsHelper.isCreditsSystemEnabled(activity);
        if (stream.isPremiumRequired() && !allowFreePremiumAccess && !creditAccess) {
            ContextHelper.showPremium(activity);
            return;
        }
        Runnable start = () -> resolveFreshServer(activity, stream, position, creditSelection, listener);
        // A usable selection that is not yet fresh goes through the cooldown guard, which receives
        // start to run; otherwise start runs at once.
        if (creditSelection != null && ServerSelection.isUsable(creditSelection) && !ServerSelection.isFresh(creditSelection)) {
            CreditsHelper.guardWithCooldown(
                    activity,
                    ServerSelection.getSession(creditSelection),
                    ServerSelection.getType(creditSelection),
                    ServerSelection.getContentId(creditSelection),
                    ServerSelection.getLanguage(creditSelection),
                    ServerSelection.getQuality(creditSelection),
                    start
            );
            return;
        }
        start.run();
    }

    /**
     * Same flow as startEpisodeStream for a MediaStream.
     */
    public static void startMediaStream(Activity activity,
                                        MediaStream stream,
                                        int position,
                                        boolean allowFreePremiumAccess,
                                        ServerSelection creditSelection,
                                        ServerSelectListener listener) {
        boolean creditAccess = stream.isPremiumRequired() && !allowFreePremiumAccess && creditSelection != null
                && ServerSelection.isUsable(creditSelection) && CreditsHelper.isCreditsSystemEnabled(activity);
        if (stream.isPremiumRequired() && !allowFreePremiumAccess && !creditAccess) {
            ContextHelper.showPremium(activity);
            return;
        }
        Runnable start = () -> resolveFreshServer(activity, stream, position, creditSelection, listener);
        if (creditSelection != null && ServerSelection.isUsable(creditSelection) && !ServerSelection.isFresh(creditSelection)) {
            CreditsHelper.guardWithCooldown(
                    activity,
                    ServerSelection.getSession(creditSelection),
                    ServerSelection.getType(creditSelection),
                    ServerSelection.getContentId(creditSelection),
                    ServerSelection.getLanguage(creditSelection),
                    ServerSelection.getQuality(creditSelection),
                    start
            );
            return;
        }
        start.run();
    }

    /**
     * When credits are enabled and the server is premium or has no link, fetches a fresh copy of the
     * selected server, copies it into the stream and then continues playback.
     */
    public static void resolveFreshServer(Activity activity,
                                          Object stream,
                                          int position,
                                          ServerSelection selection,
                                          ServerSelectListener listener) {
        boolean locked = isPremiumRequired2(stream);
        boolean hasLink = hasPlayableLink(stream);
        android.util.Log.d(
                "PlaybackServerDialog",
                "selectFreshCreditServerIfNeeded type=" + (selection == null ? "null" : ServerSelection.getType(selection))
                        + " contentId=" + (selection == null ? 0 : ServerSelection.getContentId(selection))
                        + " serverId=" + getStreamId(stream)
                        + " creditsEnabled=" + CreditsHelper.isCreditsSystemEnabled(activity)
                        + " premiumRequired=" + locked
                        + " hasPlayableLink=" + hasLink
        );
        // The fetch is skipped when there is no usable selection, credits are off, or the stream
        // is unlocked and already has a link; the listener then gets the stream unchanged. A
        // premium stream, or one with an empty link, under a usable selection with credits on is
        // fetched.
        if (selection == null || !ServerSelection.isUsable(selection)
                || !CreditsHelper.isCreditsSystemEnabled(activity)
                || (!locked && hasLink)) {
            android.util.Log.d("PlaybackServerDialog", "Using selected server without fresh fetch.");
            listener.onServerSelected(stream, position);
            return;
        }

        int id = getStreamId(stream);
        // Without a positive id the server cannot be requested, so only a toast is shown and the
        // listener is not called.
        if (id <= 0) {
            android.util.Log.d("PlaybackServerDialog", "Fresh fetch skipped because server id is missing.");
            Toast.makeText(activity, ResourceIds5.serverUnavailable, Toast.LENGTH_SHORT).show();
            return;
        }

        android.util.Log.d("PlaybackServerDialog", "Fetching fresh unlocked server " + ServerSelection.getType(selection) + "/" + id);
        // Requests the server by selection type, stream id and content id, authorized with the
        // selection's session; the call runs asynchronously and answers in the callback below.
        MobileApiClient.buildUserService(ApiInterface.class, ServerSelection.getSession(selection))
                .getStreamingServer(
                        authorizationHeader(ServerSelection.getSession(selection)),
                        ServerSelection.getType(selection),
                        id,
                        ServerSelection.getContentId(selection)
                )
                .enqueue(new Callback<StreamingServerResponse>() {
                    @Override
                    public void onResponse(Call<StreamingServerResponse> call,
                                           Response<StreamingServerResponse> response) {
                        // The activity may have finished while the request was pending; nothing is
                        // shown then.
                        if (!isActivityValid(activity)) {
                            return;
                        }

                        StreamingServerResponse body = response.body();
                        android.util.Log.d(
                                "PlaybackServerDialog",
                                "Fresh server response code=" + response.code()
                                        + " body=" + (body != null)
                                        + " hasServer=" + (body != null && body.getServer() != null)
                        );
                        if (response.isSuccessful() && body != null && body.getServer() != null) {
                            // The fetched fields are written into the caller's stream object, so
                            // the listener and later lookups see the updated link.
                            applyFetchedServer(stream, body.getServer());
                            // Even a successful response can carry a server without a link; then a
                            // toast is shown instead of continuing.
                            if (isLinkPresent(stream)) {
                                android.util.Log.d("PlaybackServerDialog", "Fresh server applied. Continuing playback.");
                                listener.onServerSelected(stream, position);
                            } else {
                                android.util.Log.d("PlaybackServerDialog", "Fresh server did not contain a playable link.");
                                Toast.makeText(activity, ResourceIds5.serverUnavailable, Toast.LENGTH_SHORT).show();
                            }
                            return;
                        }
                        // The error text comes from the response; an empty one falls back to the
                        // server-unavailable string.
                        String message = ApiErrorMessages.fromResponse(response);
                        android.util.Log.d("PlaybackServerDialog", "Fresh server failed: " + response.code() + " " + message);
                        Toast.makeText(
                                activity,
                                TextUtils.isEmpty(message) ? activity.getString(ResourceIds5.serverUnavailable) : message,
                                Toast.LENGTH_LONG
                        ).show();
                    }

                    @Override
                    public void onFailure(Call<StreamingServerResponse> call, Throwable throwable) {
                        // Network failures show the exception message, or the fallback string when
                        // it is empty, only while the activity is alive.
                        if (!isActivityValid(activity)) {
                            return;
                        }
                        Toast.makeText(
                                activity,
                                TextUtils.isEmpty(throwable.getMessage()) ? activity.getString(ResourceIds5.serverUnavailable) : throwable.getMessage(),
                                Toast.LENGTH_LONG
                        ).show();
                        android.util.Log.d("PlaybackServerDialog", "Fresh server request failure.", throwable);
                    }
                });
    }

    // Copies the link, embed, header and DRM fields of a fetched server into the stored stream.
    public static void applyStreamUpdate(Object original, MediaStream update) {
        // The premium flag is overwritten too, so later checks use the fetched value. Objects of
        // other types are left unchanged.
        if (original instanceof MediaStream) {
            MediaStream target = (MediaStream) original;
            target.setLink(update.getLink());
            target.setUrl(update.getUrl());
            target.setEmbedUrl(update.getEmbedUrl());
            target.setEmbed(update.getEmbed());
            target.setSupportedHosts(update.getSupportedHosts());
            target.setHls(update.getHls());
            target.setHeader(update.getHeader());
            target.setUseragent(update.getUseragent());
            target.setDrmuuid(update.getDrmuuid());
            target.setDrmlicenceuri(update.getDrmlicenceuri());
            target.setDrm(update.getDrm());
            target.setPremiumRequired(update.isPremiumRequired());
        } else if (original instanceof EpisodeStream) {
            EpisodeStream target = (EpisodeStream) original;
            target.setLink(update.getLink());
            target.setUrl(update.getUrl());
            target.setEmbedUrl(update.getEmbedUrl());
            target.setEmbed(update.getEmbed());
            target.setSupportedHosts(update.getSupportedHosts());
            target.setHls(update.getHls());
            target.setHeader(update.getHeader());
            target.setUseragent(update.getUseragent());
            target.setDrmuuid(update.getDrmuuid());
            target.setDrmlicenceuri(update.getDrmlicenceuri());
            target.setDrm(update.getDrm());
            target.setPremiumRequired(update.isPremiumRequired());
        }
    }

    /**
     * Delegates to applyStreamUpdate.
     */
    public static void applyFetchedServer(Object original, MediaStream update) {
        applyStreamUpdate(original, update);
    }

    /**
     * Same result as hasPlayableLink.
     */
    public static boolean isLinkPresent(Object stream) {
        return hasPlayableLink(stream);
    }

    /**
     * Same result as isActivityAlive.
     */
    public static boolean isActivityValid(Activity activity) {
        return isActivityAlive(activity);
    }

    /**
     * Walks the getBaseContext chain of ContextWrapper instances until an Activity is found;
     * returns null when the chain ends without one or the context is null.
     */
    public static Activity findActivity(Context context) {
        Context current = context;
        while (current instanceof ContextWrapper) {
            if (current instanceof Activity) {
                return (Activity) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }

        if (current instanceof Activity) {
            return (Activity) current;
        }
        return null;
    }

    /**
     * Parameters for fetching a fresh server: the session used for auth, the content type and id,
     * language and quality.
     */
    public static final class ServerSelection {
        public final AdManager session;
        public final String type;
        public final int contentId;
        public final String language;
        public final String quality;
        public final boolean premiumRequired;
        /**
         * enabled is one of the conditions of isPlayable, along with a positive contentId and a
         * non-empty type.
         */
        public final boolean enabled;
        /**
         * fresh marks a selection created by withFresh, which lets clicks skip the cooldown guard.
         */
        public final boolean fresh;

        public ServerSelection(AdManager session, String type, int contentId, String language,
                               String quality, boolean premiumRequired, boolean enabled,
                               boolean fresh) {
            this.session = session;
            this.type = type;
            this.contentId = contentId;
            this.language = language;
            this.quality = quality;
            this.premiumRequired = premiumRequired;
            this.enabled = enabled;
            this.fresh = fresh;
        }

        public ServerSelection(AdManager session, String type, int contentId, String language,
                               String quality, boolean premiumRequired, boolean enabled) {
            // Selections built without the flag are not fresh.
            this(session, type, contentId, language, quality, premiumRequired, enabled, false);
        }

        public ServerSelection(AdManager session, String type, String contentId, String language,
                               String quality, boolean premiumRequired, boolean enabled) {
            // The content id string is parsed with parseId, so an unparsable value gives 0 and the
            // selection is not playable.
            this(session, type, parseId(contentId), language, quality, premiumRequired, enabled);
        }

        /**
         * Returns a copy with every field kept and fresh set to true; the original is unchanged.
         */
        public ServerSelection withFresh() {
            return new ServerSelection(session, type, contentId, language, quality, premiumRequired, enabled, true);
        }

        public static boolean isFresh(ServerSelection selection) {
            return selection.fresh;
        }

        public static boolean isUsable(ServerSelection selection) {
            return selection.isPlayable();
        }

        public static int getContentId(ServerSelection selection) {
            return selection.contentId;
        }

        public static String getType(ServerSelection selection) {
            return selection.type;
        }

        public static String getLanguage(ServerSelection selection) {
            return selection.language;
        }

        public static String getQuality(ServerSelection selection) {
            return selection.quality;
        }

        public static AdManager getSession(ServerSelection selection) {
            return selection.session;
        }

        /**
         * For example enabled true, contentId 5 and type "movie" give true; contentId 0 or an
         * empty type gives false.
         */
        public final boolean isPlayable() {
            return enabled && contentId > 0 && !TextUtils.isEmpty(type);
        }

        /**
         * Trims before parsing: " 42 " gives 42, while null, "" or "abc" give 0.
         */
        public static int parseId(String value) {
            if (TextUtils.isEmpty(value)) {
                return 0;
            }
            try {
                return Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
                return 0;
            }
        }
    }

    // Builder that shows item lists in the selection dialog and applies the layout direction otherwise.
    public static final class DialogBuilder extends AlertDialog.Builder {
        /**
         * Kept so setTitle(int) can resolve the title through the localized context.
         */
        public final Context context;
        public CharSequence title;
        public CharSequence[] items;
        public DialogInterface.OnClickListener itemListener;
        public DialogInterface.OnCancelListener cancelListener;
        public boolean cancelable = true;

        /**
         * The title, items and cancel settings recorded by the overrides below are what show uses
         * to build a selection dialog instead of a plain alert.
         */
        public DialogBuilder(Context context, int themeResId) {
            super(context, themeResId);
            this.context = context;
        }

        @Override
        public AlertDialog.Builder setTitle(int titleId) {
            // The stored title is resolved through the localized context, while super still gets
            // the resource id.
            title = resolveString(context, titleId);
            return super.setTitle(titleId);
        }

        @Override
        public AlertDialog.Builder setTitle(CharSequence titleText) {
            title = titleText;
            return super.setTitle(titleText);
        }

        @Override
        public AlertDialog.Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            // super is not called, so a plain alert built by super.show() carries no items.
            this.items = items;
            this.itemListener = listener;
            return this;
        }

        @Override
        public AlertDialog.Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return super.setCancelable(cancelable);
        }

        @Override
        public AlertDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            cancelListener = listener;
            return super.setOnCancelListener(listener);
        }

        @Override
        public AlertDialog show() {
            if (items != null) {
                AlertDialog dialog = showChoiceDialogWithCancel(context, title, items, itemListener, cancelable, cancelListener);
                if (dialog != null) {
                    return dialog;
                }
            }

            AlertDialog dialog = super.show();
            refreshDialogDirection(context, dialog);
            return dialog;
        }
    }

    /**
     * Delegates to applyLayoutDirection.
     */
    public static void refreshDialogDirection(Context context, AlertDialog dialog) {
        applyLayoutDirection(context, dialog);
    }

    /**
     * Passes the cancelable flag and cancel listener through to buildChoiceDialog.
     */
    public static AlertDialog showChoiceDialogWithCancel(Context context,
                                                         CharSequence title,
                                                         CharSequence[] items,
                                                         DialogInterface.OnClickListener itemListener,
                                                         boolean cancelable,
                                                         DialogInterface.OnCancelListener cancelListener) {
        return buildChoiceDialog(context, title, items, itemListener, cancelable, cancelListener);
    }

    /**
     * Returns null for a null context before the title resource is resolved.
     */
    public static AlertDialog showChoiceDialogById(Context context,
                                                   int titleRes,
                                                   CharSequence[] items,
                                                   DialogInterface.OnClickListener itemListener) {
        if (context == null) {
            return null;
        }
        return buildChoiceDialog(context, resolveString(context, titleRes), items, itemListener, true, null);
    }

    /**
     * Play on an episode of the latest list: with the server choice setting at 1 the server dialog
     * opens, otherwise the episode plays at once. Premium episodes need an account with a plan.
     */
    public static void handleLatestEpisodeAction(Context context, AdManager adManager, SettingsStore settings,
            Object session, com.seldetia.data.model.episode.LatestEpisodes episode, boolean anime,
            Runnable play, Runnable showServers) {
        // A premium episode whose settings deny premium access shows the premium-required error
        // and neither runnable runs.
        if (episode.getPremuim() == 1 && !settings.canAccessPremium()) {
            ErrorHandler.showPremiumRequired(context);
            return;
        }
        // loadSettings is called for the null check and again for the value; a server dialog
        // selection of 1 runs showServers, any other value or missing settings runs play.
        if (settings.loadSettings() != null && settings.loadSettings().getServerDialogSelection() == 1) {
            showServers.run();
        } else {
            play.run();
        }
    }
}
