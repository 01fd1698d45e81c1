/*
 * Starts playback of a live channel from a Media item, choosing between casting, the in-app player
 * and an external-player chooser. launch runs checkWifiAndLoad, which may stop on a Wi-Fi warning
 * and otherwise refetches the item's details, then showPlaybackOptions runs the unlock check. That
 * check leads either to a timed web page, an ad or subscription prompt, or fetchLinkAndPlay, all
 * of which end in playMedia. playMedia offers a server dialog in multi-server mode, or else plays
 * the item's own link. Open dialogs and the countdown live in shared fields that dismissAll
 * resets, and release also clears pending requests.
 */
package com.seldetia.ui.streaming;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.common.images.WebImage;

import java.util.List;

import unnamed.AdManager;
import unnamed.ApiService;
import unnamed.CastUtils;
import unnamed.CreditDialogs;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import unnamed.EmbedUrlResolver;
import unnamed.ErrorHandler;
import unnamed.ContextHelper;
import unnamed.LayoutIds;
import unnamed.Logger7;
import unnamed.MediaUtils;
import unnamed.NetworkUtils;
import unnamed.PlaybackDialogs;
import unnamed.PlayerDialog;
import unnamed.PlayerUnlockKt;
import unnamed.ResourceIds5;
import unnamed.RewardedAdsManager;
import unnamed.SettingsStore;
import unnamed.ThemeRes;
import unnamed.UserSessionStore;
import unnamed.ViewIds5;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.core.Observable;

public final class StreamingPlaybackLauncher {

    public static final String LOG_TAG = "StreamingPlaybackLauncher";

    public final Activity activity;
    public final ApiService mediaService;
    public final SettingsStore appSettings;
    public final UserSessionStore userSession;
    /**
     * Passed on to the server-selection data and to the unlock check; it is not used to show ads
     * here.
     */
    public final AdManager playerSettings;
    public final SharedPreferences preferences;
    /**
     * Shows the rewarded ad offered by showAdPrompt.
     */
    public final RewardedAdsManager adManager;
    /**
     * Each network subscription is added here so release can drop it before its callbacks reach a
     * closed screen.
     */
    public final CompositeDisposable disposables;

    /**
     * Holds the last dialog made by createProgressDialog or showWebviewCountdown; the ad prompt is
     * not stored, so dismissAll leaves it open.
     */
    public Dialog currentDialog;
    /**
     * The running countdown, or null when none is active.
     */
    public CountDownTimer webviewTimer;
    /**
     * True once the current countdown has loaded its page, so later ticks skip loading it again.
     */
    public boolean webviewLoaded;

    public StreamingPlaybackLauncher(Activity activity,
                                     ApiService mediaService,
                                     SettingsStore appSettings,
                                     UserSessionStore userSession,
                                     AdManager playerSettings,
                                     SharedPreferences preferences,
                                     RewardedAdsManager adManager,
                                     CompositeDisposable disposables) {
        this.activity = activity;
        this.mediaService = mediaService;
        this.appSettings = appSettings;
        this.userSession = userSession;
        this.playerSettings = playerSettings;
        this.preferences = preferences;
        this.adManager = adManager;
        this.disposables = disposables;
    }

    /**
     * Builds the player-chooser dialog without showing it and records it in currentDialog. It
     * cannot be cancelled by back or an outside tap, so only the close button or an option closes
     * it. Callers show it through showFullScreen.
     */
    public final Dialog createProgressDialog() {
        Dialog dialog = new PlayerDialog(activity, ThemeRes.playerDialog);
        currentDialog = dialog;
        // The no-title feature has to be requested before setContentView, or the window refuses
        // the request.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogPlayerChooser);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.findViewById(ViewIds5.closeButton).setOnClickListener(view -> dialog.dismiss());
        return dialog;
    }

    /**
     * True only when there is a current cast session and it is connected.
     */
    public final boolean isCastConnected() {
        CastContext castContext = CastContext.getSharedInstance(activity);
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        return castSession != null && castSession.isConnected();
    }

    /**
     * Skips the refetch when multi-server mode is on, since playMedia then uses the server list,
     * or when the item already has a link. Otherwise it fetches the backup details for the id and
     * plays the response. A failed request is logged and shown as a toast, with no retry.
     */
    public final void fetchLinkAndPlay(Media media, View anchorView) {
        if (appSettings.loadSettings().getLivetvMultiServers() == 1 || !TextUtils.isEmpty(media.getLink())) {
            playMedia(media, anchorView);
            return;
        }

        disposables.add(((Observable<Media>) mediaService
                .fetchStreamDetailBackup(media.getId(), appSettings.loadSettings().getApiKey()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> playMedia(response, anchorView),
                        throwable -> {
                            Logger7.tag(LOG_TAG).error(throwable,
                                    "Failed to refresh unlocked Live TV link");
                            Toast.makeText(activity, ResourceIds5.streamError, Toast.LENGTH_SHORT).show();
                        }));
    }

    public final void playMedia(Media media, View anchorView) {
        // In multi-server mode the item's own link is ignored and only its playable servers are
        // used.
        if (appSettings.loadSettings().getLivetvMultiServers() == 1) {
            List<MediaStream> servers = media.getPlayableServers();
            // A null or empty server list counts as no stream.
            if (servers == null || servers.isEmpty()) {
                ErrorHandler.showStreamUnavailable(activity);
                return;
            }

            // Carries the item's id, name and poster, tagged as live TV, together with whether ads
            // or credits gate playback, to the server dialogs.
            PlaybackDialogs.ServerSelection mediaData = new PlaybackDialogs.ServerSelection(playerSettings,
                    "livetv",
                    media.getId(),
                    media.getName(),
                    media.getPosterPath(),
                    PlayerUnlockKt.needsAdsUnlock(appSettings, media.getEnableAdsUnlock(), true),
                    PlayerUnlockKt.requiresCredits(appSettings));
            boolean isUserPremium = PlayerUnlockKt.isPremiumUser(userSession);
            int selection = appSettings.loadSettings().getServerDialogSelection();
            // A selection setting of 1 shows the server list; any other value starts the first
            // server at index 0 without asking.
            if (selection == 1) {
                PlaybackDialogs.showMediaStreamDialog(activity,
                        ResourceIds5.selectServer,
                        servers,
                        appSettings.loadSettings().getEnablelangsinservers() == 1,
                        isUserPremium,
                        mediaData,
                        (server, label) -> playStream(media, (MediaStream) server, anchorView));
            } else {
                PlaybackDialogs.startMediaStream(activity,
                        servers.get(0),
                        0,
                        isUserPremium,
                        mediaData,
                        (server, label) -> playStream(media, (MediaStream) server, anchorView));
            }
            return;
        }

        // With a link, an active cast session wins. Otherwise a vlc setting other than 1 goes
        // straight to the in-app player, and a value of 1 opens the chooser.
        if (!TextUtils.isEmpty(media.getLink())) {
            if (isCastConnected()) {
                startCasting(media, media.getLink(), anchorView);
                return;
            }

            if (appSettings.loadSettings().getVlc() != 1) {
                playLinkInternal(media, media.getLink(), media.getHls());
                return;
            }

            showLinkChooser(media, media.getLink(), media.getHls());
            return;
        }

        ErrorHandler.showStreamUnavailable(activity);
    }

    /**
     * The "wifi_check" preference defaults to false, so the Wi-Fi gate is off unless the user
     * enabled it. When the gate passes, details are always refetched before the unlock check, so
     * the options work on fresh server data rather than on the list entry that was tapped.
     */
    public void checkWifiAndLoad(Media media, View anchorView) {
        if (preferences.getBoolean("wifi_check", false) && NetworkUtils.isNotOnWifi(activity)) {
            ErrorHandler.showWifiWarning(activity);
            return;
        }

        String apiKey = appSettings.loadSettings().getApiKey();
        disposables.add(((Observable<Media>) mediaService
                .fetchStreamDetailBackup(media.getId(), apiKey))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> showPlaybackOptions(response, anchorView),
                        throwable -> {
                            Logger7.tag(LOG_TAG).error(throwable,
                                    "Failed to refresh current Live TV server data");
                            Toast.makeText(activity, ResourceIds5.streamError, Toast.LENGTH_SHORT).show();
                        }));
    }

    /**
     * A server with an empty link stops with a toast.
     */
    public final void playStream(Media media, MediaStream server, View anchorView) {
        if (TextUtils.isEmpty(server.getLink())) {
            Toast.makeText(activity, ResourceIds5.streamError, Toast.LENGTH_SHORT).show();
            return;
        }

        // The header and user agent go into static fields and into the loaded settings. Empty
        // values leave whatever an earlier server set, so the last non-empty values stay in effect
        // for later streams.
        if (!TextUtils.isEmpty(server.getHeader())) {
            EmbedUrlResolver.cookie = server.getHeader();
            appSettings.loadSettings().setHeader(server.getHeader());
        }

        if (!TextUtils.isEmpty(server.getUseragent())) {
            EmbedUrlResolver.USER_AGENT = server.getUseragent();
            appSettings.loadSettings().setUserAgent(server.getUseragent());
        }

        if (isCastConnected()) {
            startCasting(media, server.getLink(), anchorView);
            return;
        }

        // Same order as the single-link path in playMedia: cast first, then the vlc setting picks
        // between the in-app player and the chooser.
        if (appSettings.loadSettings().getVlc() != 1) {
            playStreamInternal(media, server.getLink(), server);
            return;
        }

        showStreamChooser(media, server.getLink(), server);
    }

    public final void showPlaybackOptions(Media media, View anchorView) {
        // An item that requires premium is treated as vip 1 even when its own vip is 0; otherwise
        // its vip value passes through unchanged.
        int vipValue = media.requiresPremium() ? 1 : media.getVip();
        // The first callback continues toward playback, and the second opens the ad and
        // subscription prompt.
        PlayerUnlockKt.handleUnlockAction(activity,
                playerSettings,
                appSettings,
                userSession,
                vipValue,
                media.getEnableAdsUnlock(),
                media.requiresPayment(),
                media.isAlreadyUnlocked(),
                "livetv",
                parseMediaId(media.getId()),
                media.getName(),
                media.getPosterPath(),
                false,
                () -> {
                    // Only users who are not premium see the web page countdown when it is
                    // enabled; premium users and the disabled case go straight to
                    // fetchLinkAndPlay.
                    if (appSettings.loadSettings().getEnableWebview() == 1 
                        && !PlayerUnlockKt.isPremiumUser(userSession)) {
                        showWebviewCountdown(media, anchorView);
                    } else {
                        fetchLinkAndPlay(media, anchorView);
                    }
                },
                () -> showAdPrompt(media, anchorView));
    }

    /**
     * Turns a string id into an int for the unlock check, with 0 for anything unusable. For
     * example, " 42 " trims to 42, while null, "", "abc" and "99999999999", which overflows an
     * int, all give 0.
     */
    public final int parseMediaId(String value) {
        if (TextUtils.isEmpty(value)) {
            return 0;
        }

        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ignore) {
            return 0;
        }
    }

    /**
     * Closes the stored dialog if it is showing and cancels the countdown. Because of that, a
     * pending countdown never reaches onFinish and never starts playback after the screen has
     * gone. Calling it again finds both fields null and only resets the flag.
     */
    public void dismissAll() {
        if (currentDialog != null) {
            if (currentDialog.isShowing()) {
                currentDialog.dismiss();
            }
            currentDialog = null;
        }
        if (webviewTimer != null) {
            webviewTimer.cancel();
            webviewTimer = null;
        }
        webviewLoaded = false;
    }

    public final void showFullScreen(Dialog dialog) {
        // A finishing or destroyed activity cannot host a new window, so the dialog is left
        // unshown.
        if (activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // The copied attributes, bottom-anchored and sized to match the parent, are applied after
        // show() so the shown window fills the screen.
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Bottom, full-size prompt over the poster, offering a subscription or a rewarded ad. It is
     * not stored in currentDialog.
     */
    public final void showAdPrompt(Media media, View anchorView) {
        Dialog dialog = new Dialog(activity);
        // The feature must be requested before setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogAdUnlock);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        CreditDialogs.loadPoster(dialog, activity, media.getPosterPath());
        dialog.findViewById(ViewIds5.subscribeButton).setOnClickListener(v -> {
            ContextHelper.openSubscription(activity);
            dialog.dismiss();
        });
        dialog.findViewById(ViewIds5.watchAdButton).setOnClickListener(v -> {
            // Of the ad callbacks, only onAdSkipped starts playMedia, onError shows a toast, and
            // the others do nothing.
            adManager.showRewardedAd(activity, appSettings, new RewardedAdsManager.RewardedAdCallback() {
                @Override
                public void onAdLoaded() {
                }

                @Override
                public void onAdShown() {
                }

                @Override
                public void onAdDismissed() {
                }

                @Override
                public void onAdSkipped() {
                    playMedia(media, anchorView);
                }

                @Override
                public void onError(String error) {
                    Toast.makeText(activity, "Ad failed: " + error, Toast.LENGTH_SHORT).show();
                }
            });
            // The prompt closes as soon as the ad is requested, without waiting for any ad
            // callback.
            dialog.dismiss();
        });
        dialog.findViewById(ViewIds5.closeButton).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    // Loads the web page once on the first tick, then starts playback when the countdown ends.
    public final void showWebviewCountdown(Media media, View anchorView) {
        // Stored so dismissAll can close it and cancel the countdown below together.
        Dialog dialog = new Dialog(activity);
        currentDialog = dialog;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(LayoutIds.dialogWebview);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        // Runs for 10000 ms with ticks every 1000 ms. The tick at the start loads the page and
        // sets the flag, the remaining ticks return at once, and after about 10 s onFinish closes
        // the dialog and plays.
        webviewTimer = new CountDownTimer(10000L, 1000L) {
            @Override
            public void onFinish() {
                dialog.dismiss();
                playMedia(media, anchorView);
                // Both are reset so the next countdown loads its page again.
                webviewLoaded = false;
                webviewTimer = null;
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (webviewLoaded) {
                    return;
                }

                WebView webView = dialog.findViewById(ViewIds5.webView);
                // JavaScript is on, but pop-up windows are off. A plain WebViewClient keeps link
                // loading inside this WebView instead of handing it to another app.
                webView.getSettings().setJavaScriptEnabled(true);
                webView.setWebViewClient(new WebViewClient());
                WebSettings settings = webView.getSettings();
                settings.setSupportMultipleWindows(false);
                settings.setJavaScriptCanOpenWindowsAutomatically(false);
                // A link from the settings is used when one is set; an empty or null link falls
                // back to the built-in address.
                String link = appSettings.loadSettings().getWebviewLink();
                webView.loadUrl(TextUtils.isEmpty(link)
                        ? "https://stream-portal.example/api/webview"
                        : link);
                webviewLoaded = true;
            }
        }.start();
        dialog.show();
        dialog.getWindow().setAttributes(params);
    }

    /**
     * Sends the stream to the connected cast device as live media with the item's title and
     * poster, through a queue popup anchored at the given view. When there is no connected session
     * or no remote media client, it only logs and returns.
     */
    public final void startCasting(Media media, String url, View anchorView) {
        MediaMetadata mediaMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_MOVIE);
        mediaMetadata.putString("com.google.android.gms.cast.metadata.TITLE", media.getTitle());
        mediaMetadata.addImage(new WebImage(Uri.parse(media.getPosterPath())));
        MediaInfo mediaInfo = new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_LIVE)
                .setMetadata(mediaMetadata)
                .build();
        CastContext castContext = CastContext.getSharedInstance(activity);
        CastSession castSession = castContext.getSessionManager().getCurrentCastSession();
        // The session is checked again here because it can change between the caller's check and
        // this call.
        if (castSession != null && castSession.isConnected()) {
            if (castSession.getRemoteMediaClient() == null) {
                Logger7.tag(LOG_TAG).log("startStreamCasting(): null RemoteMediaClient");
                return;
            }

            CastUtils.showQueuePopup2(activity, anchorView, mediaInfo);
            return;
        }

        Logger7.tag(LOG_TAG).log("startStreamCasting(): not connected to a cast device");
    }

    /**
     * Opens the in-app player with a model of type "streaming" built from the item and the chosen
     * server's HLS and DRM values. MediaModel.media takes its arguments by position, so every null
     * and zero must stay in its slot. The model travels under the "easyplex_media_key" extra.
     */
    public final void playStreamInternal(Media media, String link, MediaStream server) {
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        MediaModel mediaModel = MediaModel.media(media.getId(),
                null,
                null,
                "streaming",
                media.getName(),
                link,
                StreamingArtwork.getArtworkUrl(media),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                server.getHls(),
                null,
                null,
                null,
                0,
                0,
                null,
                null,
                0.0F,
                server.getDrmuuid(),
                server.getDrmlicenceuri(),
                server.getDrm());
        intent.putExtra("easyplex_media_key",mediaModel);
        activity.startActivity(intent);
    }

    /**
     * Same as playStreamInternal but for a single link: HLS comes from the caller, and the DRM
     * slots are null and 0 because there is no server.
     */
    public final void playLinkInternal(Media media, String link, int hls) {
        Intent intent = new Intent(activity, EasyPlexMainPlayer.class);
        MediaModel mediaModel = MediaModel.media(media.getId(),
                null,
                null,
                "streaming",
                media.getName(),
                link,
                StreamingArtwork.getArtworkUrl(media),
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                hls,
                null,
                null,
                null,
                0,
                0,
                null,
                null,
                0.0F,
                null,
                null,
                0);
        intent.putExtra("easyplex_media_key", mediaModel);
        activity.startActivity(intent);
    }

    /**
     * Offers VLC, Kodi, download and the in-app player for a server's link, passing the server to
     * VLC and Kodi. Each option acts first and then closes the dialog.
     */
    public final void showStreamChooser(Media media, String link, MediaStream server) {
        Dialog dialog = createProgressDialog();
        LinearLayout vlcLayout = dialog.findViewById(ViewIds5.vlcOption);
        LinearLayout kodiLayout = dialog.findViewById(ViewIds5.kodiOption);
        LinearLayout easyplexLayout = dialog.findViewById(ViewIds5.easyplexOption);
        MediaUtils.setupDefaultPlayerOption(dialog, easyplexLayout);
        LinearLayout downloadLayout = dialog.findViewById(ViewIds5.downloadOption);
        LinearLayout extraPlayerLayout = dialog.findViewById(ViewIds5.extraPlayerOption);
        // findViewById returns null when the layout has no such view, so the extra option is
        // hidden only when present.
        if (extraPlayerLayout != null) {
            extraPlayerLayout.setVisibility(View.GONE);
        }

        vlcLayout.setOnClickListener(v -> {
            MediaUtils.openInVlc(activity, link, media, appSettings, server);
            dialog.dismiss();
        });
        kodiLayout.setOnClickListener(v -> {
            MediaUtils.openInKodi(activity, link, media, appSettings, server);
            dialog.dismiss();
        });
        downloadLayout.setOnClickListener(v -> {
            MediaUtils.startDownload(activity, link, media);
            dialog.dismiss();
        });
        easyplexLayout.setOnClickListener(v -> {
            playStreamInternal(media, link, server);
            dialog.dismiss();
        });
        showFullScreen(dialog);
    }

    /**
     * Same chooser as showStreamChooser, but VLC and Kodi get a null server, and the in-app option
     * uses the item's own HLS value.
     */
    public final void showLinkChooser(Media media, String link, int hls) {
        Dialog dialog = createProgressDialog();
        LinearLayout vlcLayout = dialog.findViewById(ViewIds5.vlcOption);
        LinearLayout kodiLayout = dialog.findViewById(ViewIds5.kodiOption);
        LinearLayout easyplexLayout = dialog.findViewById(ViewIds5.easyplexOption);
        MediaUtils.setupDefaultPlayerOption(dialog, easyplexLayout);
        LinearLayout downloadLayout = dialog.findViewById(ViewIds5.downloadOption);
        LinearLayout extraPlayerLayout = dialog.findViewById(ViewIds5.extraPlayerOption);
        if (extraPlayerLayout != null) {
            extraPlayerLayout.setVisibility(View.GONE);
        }

        vlcLayout.setOnClickListener(v -> {
            MediaUtils.openInVlc(activity, link, media, appSettings, null);
            dialog.dismiss();
        });
        kodiLayout.setOnClickListener(v -> {
            MediaUtils.openInKodi(activity, link, media, appSettings, null);
            dialog.dismiss();
        });
        downloadLayout.setOnClickListener(v -> {
            MediaUtils.startDownload(activity, link, media);
            dialog.dismiss();
        });
        easyplexLayout.setOnClickListener(v -> {
            playLinkInternal(media, link, hls);
            dialog.dismiss();
        });
        showFullScreen(dialog);
    }

    // The live channel lists open a channel through here.
    public void launch(Media media, View anchorView) {
        // Every launch goes through the Wi-Fi gate and a fresh detail fetch before any unlock or
        // player choice.
        checkWifiAndLoad(media, anchorView);
    }

    // Closes the open chooser and drops pending requests when the screen goes away.
    public void release() {
        dismissAll();
        // clear() disposes the pending requests but keeps the container usable, so the launcher
        // can take new requests afterwards.
        disposables.clear();
    }
}
