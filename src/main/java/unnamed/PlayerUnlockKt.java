/*
 * Decides how a play request for a movie, episode, latest episode or season proceeds: direct play,
 * play after ads, a credits check, or a premium-required error. Settings flags come from
 * SettingsStore.loadSettings and premium status from UserSessionStore, and each flag check returns
 * false for a null store or null settings. The episode and movie handlers first look for a
 * premium-only stream among the item's servers, then fall back to handleUnlockAction, which
 * applies one shared priority order. A handler returns false only for null input it cannot act on,
 * otherwise true once it has run a callback, started a credits check or shown an error.
 */
package unnamed;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.seldetia.data.model.episode.LatestEpisodes;
import com.seldetia.data.model.stream.MediaStream;

import java.util.List;

public abstract class PlayerUnlockKt {
    /**
     * Null or empty is off, and any other text is on unless, after trimming and lowercasing, it is
     * "0", "false", "none", "disabled" or "off". Example: " Off " becomes "off" and yields false,
     * while "2" or "yes" yields true.
     */
    public static boolean isEnabledValue(String rawValue) {
        if (android.text.TextUtils.isEmpty(rawValue)) {
            return false;
        }
        String normalized = rawValue.trim().toLowerCase();
        return !"0".equals(normalized)
                && !"false".equals(normalized)
                && !"none".equals(normalized)
                && !"disabled".equals(normalized)
                && !"off".equals(normalized);
    }

    /**
     * Returns null for a null, empty or all-null list. Example with [null, A premium, B free]:
     * with allServersPremium false the result is A, because only the first non-null entry is
     * tested, and with it true the result is null, because B is free.
     */
    public static EpisodeStream findPremiumEpisodeStream(List<EpisodeStream> streams, boolean allServersPremium) {
        if (streams == null || streams.isEmpty()) {
            return null;
        }
        EpisodeStream firstStream = null;
        for (EpisodeStream item : streams) {
            if (item != null) {
                firstStream = item;
                break;
            }
        }
        if (firstStream == null) {
            return null;
        }
        // In this mode later servers are not looked at, so a free first server makes the result
        // null even if others are premium.
        if (!allServersPremium) {
            return firstStream.isPremiumRequired() ? firstStream : null;
        }
        // Only when every non-null stream requires premium is the first one returned
        EpisodeStream result = null;
        for (EpisodeStream stream : streams) {
            if (stream == null) {
                continue;
            }
            if (!stream.isPremiumRequired()) {
                return null;
            }
            // Remembers the first non-null stream but keeps scanning, since a later free stream
            // must still make the result null.
            if (result == null) {
                result = stream;
            }
        }
        return result;
    }

    /**
     * Same rules as findPremiumEpisodeStream, applied to a movie's playable servers.
     */
    public static MediaStream findPremiumMediaStream(List<MediaStream> playableServers, boolean allServersPremium) {
        if (playableServers == null || playableServers.isEmpty()) {
            return null;
        }
        MediaStream firstStream = null;
        for (MediaStream item : playableServers) {
            if (item != null) {
                firstStream = item;
                break;
            }
        }
        if (firstStream == null) {
            return null;
        }
        if (!allServersPremium) {
            return firstStream.isPremiumRequired() ? firstStream : null;
        }
        // Only when every non-null stream requires premium is the first one returned
        MediaStream result = null;
        for (MediaStream stream : playableServers) {
            if (stream == null) {
                continue;
            }
            if (!stream.isPremiumRequired()) {
                return null;
            }
            if (result == null) {
                result = stream;
            }
        }
        return result;
    }
    /**
     * Same answer as isCreditsEnabled. The handlers use this name when deciding whether to start a
     * credits check.
     */
    public static boolean requiresCredits(SettingsStore settingsStore) {
        return isCreditsEnabled(settingsStore);
    }
    public static boolean isCreditsEnabled(SettingsStore settingsStore) {
        return settingsStore != null
                && settingsStore.loadSettings() != null
                && settingsStore.loadSettings().isCreditsSystemEnabled();
    }
    /**
     * True only when the setting equals exactly 1. When true, episodes without a caller-supplied
     * stream skip the premium-server search.
     */
    public static boolean isVidsrcEnabled(SettingsStore settingsStore) {
        return settingsStore != null
                && settingsStore.loadSettings() != null
                && settingsStore.loadSettings().getVidsrc() == 1;
    }

    /**
     * Payment applies only while the credits system is off, so credits take precedence. With
     * credits on this is false whatever the default payment value is.
     */
    public static boolean requiresPayment(SettingsStore settingsStore) {
        return !isCreditsEnabled(settingsStore) && hasDefaultPayment(settingsStore);
    }
    public static boolean hasDefaultPayment(SettingsStore settingsStore) {
        return settingsStore != null
                && settingsStore.loadSettings() != null
                && isEnabledValue(settingsStore.loadSettings().getDefaultPayment());
    }
    /**
     * The premium value must be non-null before being compared with 1, because the comparison
     * unboxes it and a null would throw.
     */
    public static boolean isPremiumUser(UserSessionStore userSessionStore) {
        return userSessionStore != null
                && userSessionStore.getUserAuthInfo() != null
                && userSessionStore.getUserAuthInfo().getPremuim() != null
                && userSessionStore.getUserAuthInfo().getPremuim() == 1;
    }


    public static boolean requiresEpisodePremiumServerSelection(SettingsStore settingsStore) {
        return settingsStore != null
                && settingsStore.loadSettings() != null
                && settingsStore.loadSettings().getServerDialogSelection() == 1;
    }


    /**
     * Requires a premium user, the credits system on and the bypass setting equal to 1. With
     * credits off this is false, and premium users are let through by the !needsCredits test in
     * handleUnlockAction instead.
     */
    public static boolean canBypassCredits( SettingsStore settingsStore, UserSessionStore userSessionStore) {
        return isPremiumUser(userSessionStore)
                && settingsStore != null
                && settingsStore.loadSettings() != null
                && settingsStore.loadSettings().isCreditsSystemEnabled()
                && settingsStore.loadSettings().getPremiumUsersBypassCredits() == 1;
    }

    /**
     * Ads are considered only while credits are off. Otherwise the answer comes from
     * CreditDialogs.needsAdsToUnlock with the item's ads setting and the caller's fallback.
     */
    public static boolean needsAdsUnlock(SettingsStore settingsStore, int selectedValue, boolean fallback) {
        return !requiresCredits(settingsStore)
                && CreditDialogs.needsAdsToUnlock(
                settingsStore,
                selectedValue,
                fallback
        );
    }

    /**
     * Shared item-level decision. A premium user plays at once unless the credits system is on
     * without bypass. For premium content the order is credits check, payment error, ads, then
     * error. For free content it is credits check, ads, then direct play. Example: premium = 1,
     * free user, credits off, default payment "0", ads needed: needsCredits false, needsPayment
     * false, so onPlayAfterAds runs.
     */
    public static boolean handleUnlockAction(
            android.content.Context context,
            AdManager adManager,
            SettingsStore settingsStore,
            UserSessionStore userSessionStore,
            int premium,
            int enableAdsUnlock,
            boolean creditRequired,
             boolean alreadyUnlocked,
            String contentType,
            int contentId,
            String contentName,
             String posterPath,
            boolean defaultNeedsAds,
            Runnable onDirectPlay,
             Runnable onPlayAfterAds
    ) {
        // onDirectPlay is the end point of every successful path: it is the credits continuation
        // and the fallback when no ad callback is given.
        if (onDirectPlay == null) {
            return false;
        }

        // With credits on, needsPayment and needsAds are both false, because each requires credits
        // off. So at most one of the three flags decides the outcome.
        boolean needsCredits = requiresCredits(settingsStore);
        boolean needsPayment = requiresPayment(settingsStore);
        boolean needsAds = needsAdsUnlock(
                settingsStore,
                enableAdsUnlock,
                defaultNeedsAds
        );
        // Example: premium user, credits on, bypass 0. canBypassCredits is false, so the user
        // falls through to the same credits check as anyone else.
        if (isPremiumUser(userSessionStore) && (!needsCredits || canBypassCredits(settingsStore, userSessionStore))) {
            onDirectPlay.run();
            return true;
        }

        if (premium == 1) {
            if (needsCredits) {
                CreditsHelper.checkCredits(
                        context,
                        adManager,
                        contentType,
                        contentId,
                        contentName,
                        posterPath,
                        onDirectPlay
                );
                return true;
            }
            // The play callback is not run here; the user only sees the premium-required error.
            if (needsPayment) {
                ErrorHandler.showPremiumRequired(context);

                return true;
            }
            if (needsAds) {
                // Without an ad callback the content plays directly, so an ads unlock never blocks
                // playback.
                if (onPlayAfterAds != null) {
                    onPlayAfterAds.run();
                } else {
                    onDirectPlay.run();
                }
                return true;
            }
            // Premium content with no credits, payment or ads route available ends in the error.
            ErrorHandler.showPremiumRequired(context);
            return true;
        }

        // Even free content goes through the credits check while the credits system is on.
        if (needsCredits) {
            CreditsHelper.checkCredits(
                    context,
                    adManager,
                    contentType,
                    contentId,
                    contentName,
                    posterPath,
                    onDirectPlay
            );
            return true;
        }

        if (needsAds) {
            if (onPlayAfterAds != null) {
                onPlayAfterAds.run();
            } else {
                onDirectPlay.run();
            }
            return true;
        }

        onDirectPlay.run();
        return true;
    }

    /**
     * Same as handleEpisodeActionFull with defaultNeedsAds set to false.
     */
    public static boolean handleEpisodeAction(
            android.content.Context context,
            AdManager adManager,
            SettingsStore settingsStore,
            UserSessionStore userSessionStore,
             Episode episode,
            int premium,
             boolean isAnime,
             EpisodeStream episodeStream,
             Runnable onDirectPlay,
              Runnable onPlayAfterAds
    ) {
        return handleEpisodeActionFull(
                context,
                adManager,
                settingsStore,
                userSessionStore,
                episode,
                premium,
                isAnime,
                episodeStream,
                false,
                onDirectPlay,
                onPlayAfterAds
        );
    }

    /**
     * Applies a stream-level premium check before falling back to the episode's own unlock rules.
     * Returns false for a null episode.
     */
    public static boolean handleEpisodeActionFull(
             android.content.Context context,
              AdManager adManager,
            SettingsStore settingsStore,
               UserSessionStore userSessionStore,
             Episode episode,
            int premium,
            boolean isAnime,
             EpisodeStream episodeStream,
            boolean defaultNeedsAds,
             Runnable onDirectPlay,
              Runnable onPlayAfterAds
    ) {
        if (episode == null) {
            return false;
        }

        // A stream passed in by the caller is used as given. Only when none is passed and vidsrc
        // is off are the episode's videos searched. With vidsrc on, directStream stays null and
        // only the item-level rules apply.
        boolean usePremiumServerSelection = requiresEpisodePremiumServerSelection(settingsStore);
        EpisodeStream directStream = episodeStream;
        if (directStream == null && !isVidsrcEnabled(settingsStore)) {
            directStream = findPremiumEpisodeStream(
                    episode.getVideos(),
                    usePremiumServerSelection
            );
        }

        // A caller-supplied stream counts only if it is itself marked premium-required.
        boolean hasPremiumStream = directStream != null && directStream.isPremiumRequired();
        // With server selection on, a found stream means all servers are premium. If no stream was
        // chosen, the episode is not flagged premium and the user is not premium, playback goes
        // straight to onDirectPlay without credit or payment checks.
        if (hasPremiumStream && episodeStream == null && usePremiumServerSelection && premium != 1 && !isPremiumUser(userSessionStore)) {
            if (onDirectPlay == null) {
                return false;
            }
            onDirectPlay.run();

            return true;
        }

        // A premium stream plays at once for a premium user whose credit bypass is granted.
        if (hasPremiumStream && canBypassCredits(settingsStore, userSessionStore)) {
            onDirectPlay.run();
            return true;
        }

        // Premium users without bypass skip this block and reach handleUnlockAction, where the
        // credits check can still apply to them.
        if (hasPremiumStream && !isPremiumUser(userSessionStore)) {
            if (requiresCredits(settingsStore)) {
                CreditsHelper.checkCredits(
                        context,
                        adManager,
                        isAnime ? "anime_episode" : "series_episode",
                        episode.getId() != null ? episode.getId() : 0,
                        episode.getName(),
                        episode.getStillPath(),
                        onDirectPlay
                );
            } else {
                ErrorHandler.showPremiumRequired(context);

            }
            return true;
        }

        // Reached when there is no premium stream, or when a premium user without bypass has one.
        return handleUnlockAction(
                context,
                adManager,
                settingsStore,
                userSessionStore,
                premium,
                episode.getEnableAdsUnlock(),
                episode.isCreditRequired(),
                episode.isAlreadyUnlocked(),
                isAnime ? "anime_episode" : "series_episode",
                episode.getId() != null ? episode.getId() : 0,
                episode.getName(),
                episode.getStillPath(),
                defaultNeedsAds,
                onDirectPlay,
                onPlayAfterAds
        );
    }
    /**
     * Same as handleLatestEpisodeActionFull with defaultNeedsAds set to false.
     */
    public static boolean handleLatestEpisodeAction(
            android.content.Context context,
            AdManager adManager,
            SettingsStore settingsStore,
            UserSessionStore userSessionStore,
            LatestEpisodes latestEpisodes,
            boolean isAnime,
             Runnable onDirectPlay,
             Runnable onPlayAfterAds
    ) {
        return handleLatestEpisodeActionFull(
                context,
                adManager,
                settingsStore,
                userSessionStore,
                latestEpisodes,
                isAnime,
                false,
                onDirectPlay,
                onPlayAfterAds
        );
    }

    /**
     * No stream-level check is done here. The item's own premium flag goes straight into
     * handleUnlockAction. Returns false for null input.
     */
    public static boolean handleLatestEpisodeActionFull(
            android.content.Context context,
             AdManager adManager,
             SettingsStore settingsStore,
             UserSessionStore userSessionStore,
              LatestEpisodes latestEpisodes,
            boolean isAnime,
            boolean defaultNeedsAds,
            Runnable onDirectPlay,
              Runnable onPlayAfterAds
    ) {
        if (latestEpisodes == null) {
            return false;
        }

        return handleUnlockAction(
                context,
                adManager,
                settingsStore,
                userSessionStore,
                latestEpisodes.getPremuim(),
                latestEpisodes.getEnableAdsUnlock(),
                latestEpisodes.isCreditRequired(),
                latestEpisodes.isAlreadyUnlocked(),
                isAnime ? "anime_episode" : "series_episode",
                resolveEpisodeId(latestEpisodes, isAnime),
                latestEpisodes.getEpisodeName(),
                latestEpisodes.getPosterPath(),
                defaultNeedsAds,
                onDirectPlay,
                onPlayAfterAds
        );
    }
    /**
     * Same as handleMediaActionFull with defaultNeedsAds set to false.
     */
    public static boolean handleMediaAction(
             android.content.Context context,
             AdManager adManager,
            SettingsStore settingsStore,
             UserSessionStore userSessionStore,
             Media media,
             Runnable onDirectPlay,
              Runnable onPlayAfterAds
    ) {
        return handleMediaActionFull(
                context,
                adManager,
                settingsStore,
                userSessionStore,
                media,
                false,
                onDirectPlay,
                onPlayAfterAds
        );
    }

    /**
     * Returns false for null media. The server search always runs, but its result gates playback
     * only when vidsrc is off and the user is not premium. Otherwise the item-level rules decide.
     */
    public static boolean handleMediaActionFull(
              android.content.Context context,
              AdManager adManager,
              SettingsStore settingsStore,
              UserSessionStore userSessionStore,
              Media media,
            boolean defaultNeedsAds,
             Runnable onDirectPlay,
              Runnable onPlayAfterAds
    ) {
        if (media == null) {
            return false;
        }

        boolean usePremiumServerSelection = requiresEpisodePremiumServerSelection(settingsStore);
        // A non-null result already means a premium-required server was found, given the search
        // rules.
        MediaStream directStream = findPremiumMediaStream(media.getPlayableServers(), usePremiumServerSelection);
        if (!isVidsrcEnabled(settingsStore) && directStream != null && !isPremiumUser(userSessionStore)) {
            // The same server-selection pass-through as for episodes applies when the movie itself
            // is not flagged premium.
            if (usePremiumServerSelection && media.getPremium() != 1) {
                if (onDirectPlay == null) {
                    return false;
                }
                onDirectPlay.run();
                return true;
            }
            // handleMovieStreamAction checks the stream's premium flag again before choosing
            // between a credits check and the error.
            return handleMovieStreamAction(
                    context,
                    adManager,
                    settingsStore,
                    userSessionStore,
                    media,
                    directStream,
                    defaultNeedsAds,
                    onDirectPlay,
                    onPlayAfterAds
            );
        }

        return handleUnlockAction(
                context,
                adManager,
                settingsStore,
                userSessionStore,
                media.getPremium(),
                media.getEnableAdsUnlock(),
                media.requiresPayment(),
                media.isAlreadyUnlocked(),
                "movie",
                parseIntOrZero(media.getId()),
                media.getDisplayTitle(),
                media.getPosterPath(),
                defaultNeedsAds,
                onDirectPlay,
                onPlayAfterAds
        );
    }

    /**
     * Applies the movie's stream-level gate, then its item-level rules. A null stream means no
     * premium stream, so control goes straight to handleUnlockAction. Returns false for null
     * media.
     */
    public static boolean handleMovieStreamAction(
             android.content.Context context,
             AdManager adManager,
             SettingsStore settingsStore,
             UserSessionStore userSessionStore,
             Media media,
             MediaStream mediaStream,
            boolean defaultNeedsAds,
             Runnable onDirectPlay,
             Runnable onPlayAfterAds
    ) {
        if (media == null) {
            return false;
        }

        boolean hasPremiumStream = mediaStream != null && mediaStream.isPremiumRequired();
        if (hasPremiumStream && canBypassCredits(settingsStore, userSessionStore)) {
            onDirectPlay.run();
            return true;
        }

        if (hasPremiumStream && !isPremiumUser(userSessionStore)) {
            if (requiresCredits(settingsStore)) {
                CreditsHelper.checkCredits(
                        context,
                        adManager,
                        "movie",
                        parseIntOrZero(media.getId()),
                        media.getDisplayTitle(),
                        media.getPosterPath(),
                        onDirectPlay
                );
            } else {
                ErrorHandler.showPremiumRequired(context);

            }
            return true;
        }

        return handleUnlockAction(
                context,
                adManager,
                settingsStore,
                userSessionStore,
                media.getPremium(),
                media.getEnableAdsUnlock(),
                media.requiresPayment(),
                media.isAlreadyUnlocked(),
                "movie",
                parseIntOrZero(media.getId()),
                media.getDisplayTitle(),
                media.getPosterPath(),
                defaultNeedsAds,
                onDirectPlay,
                onPlayAfterAds
        );
    }

    /**
     * Season variant with no credits check and no AdManager. Premium users always play directly.
     * With credits on, both needsPayment and needsAds are false, so a premium season ends in the
     * error and a free season plays directly.
     */
    public static boolean handleSeasonAction(
             android.content.Context context,
              SettingsStore settingsStore,
             UserSessionStore userSessionStore,
            int premium,
            int enableAdsUnlock,
            boolean defaultNeedsAds,
             Runnable onDirectPlay,
             Runnable onPlayAfterAds
    ) {
        if (onDirectPlay == null) {
            return false;
        }

        if (isPremiumUser(userSessionStore)) {
            onDirectPlay.run();
            return true;
        }

        boolean needsPayment = requiresPayment(settingsStore);
        boolean needsAds = needsAdsUnlock(
                settingsStore,
                enableAdsUnlock,
                defaultNeedsAds
        );

        if (premium == 1) {
            if (needsPayment) {
                ErrorHandler.showPremiumRequired(context);

                return true;
            }
            if (needsAds) {
                if (onPlayAfterAds != null) {
                    onPlayAfterAds.run();
                } else {
                    onDirectPlay.run();
                }
                return true;
            }
            ErrorHandler.showPremiumRequired(context);
            return true;
        }

        if (needsAds) {
            if (onPlayAfterAds != null) {
                onPlayAfterAds.run();
            } else {
                onDirectPlay.run();
            }
            return true;
        }

        onDirectPlay.run();
        return true;
    }

    /**
     * Null or empty gives 0, and surrounding spaces are trimmed. Example: " 42 " gives 42, while
     * "4.2" or "3000000000" (outside int range) gives 0.
     */
    public static int parseIntOrZero(String value) {
        if (android.text.TextUtils.isEmpty(value)) {
            return 0;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException ignored) {
            return 0;
        }
    }

    /**
     * Tries the anime or regular episode id by isAnime, then the episode id, and accepts each only
     * if it is above 0. Example: anime with null anime id, episode id 0 and id 7 gives 7. The last
     * fallback, getId, is returned even if it is not positive, and null becomes 0.
     */
    public static int resolveEpisodeId(LatestEpisodes latestEpisodes, boolean isAnime) {
        Integer episodeId = isAnime
                ? latestEpisodes.getAnimeEpisodeId()
                : latestEpisodes.getEpisodeId();
        if (episodeId != null && episodeId > 0) {
            return episodeId;
        }
        episodeId = latestEpisodes.getEpisodeId();
        if (episodeId != null && episodeId > 0) {
            return episodeId;
        }
        episodeId = latestEpisodes.getId();
        return episodeId != null ? episodeId : 0;
    }
}
