/*
 * Turns the stream sources resolved for one episode into the player's pending MediaModel, records
 * it with LinkHelper.saveSource and plays it. All series, season and episode details are captured
 * at construction and only read afterwards. When showPicker is set, the list must pass
 * hasValidStreamStatic and the user then chooses a mirror from a dialog; otherwise
 * findFirstValidStreamStatic picks one automatically. A rejected list or a blank URL ends the flow
 * with a short invalid toast, and onError shows a source error toast instead.
 */
package com.seldetia.ui.player.activities;

import android.widget.Toast;

import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.media.MediaModel;

import java.util.ArrayList;

import unnamed.CastDialogs;
import unnamed.LinkHelper;
import unnamed.PlaybackDialogs;
import unnamed.ResourceIds5;
import unnamed.VideoSource;

public class EpisodeStreamCallback implements CastDialogs.CastSourceListener {
    public final String seriesId;
    public final String seriesTitle;
    public final String seriesPoster;
    public final String seriesBackdrop;
    public final String seasonId;
    public final String seasonTitle;
    public final String seasonPoster;
    public final Episode episode;
    public final String episodeStill;
    public final int episodeIndex;
    /**
     * Handed to LinkHelper.buildSource together with whichever source is chosen.
     */
    public final int hlsFlag;
    public final int seasonNumber;
    public final int episodeNumber;
    public final float rating;
    public final String overview;
    public final String poster;
    public final int runtime;
    /**
     * Passed to LinkHelper.saveSource with the pending model and the chosen source.
     */
    public final String link;
    public final EasyPlexMainPlayer player;

    public EpisodeStreamCallback(EasyPlexMainPlayer player, String seriesId, String seriesTitle, String seriesPoster,
                          String seriesBackdrop, String seasonId, String seasonTitle, String seasonPoster,
                          Episode episode, String episodeStill, int episodeIndex, int hlsFlag,
                          int seasonNumber, int episodeNumber, float rating,
                          String overview, String poster, int runtime, String link) {
        this.seriesId = seriesId;
        this.seriesTitle = seriesTitle;
        this.seriesPoster = seriesPoster;
        this.seriesBackdrop = seriesBackdrop;
        this.seasonId = seasonId;
        this.seasonTitle = seasonTitle;
        this.seasonPoster = seasonPoster;
        this.episode = episode;
        this.episodeStill = episodeStill;
        this.episodeIndex = episodeIndex;
        this.hlsFlag = hlsFlag;
        this.seasonNumber = seasonNumber;
        this.episodeNumber = episodeNumber;
        this.rating = rating;
        this.overview = overview;
        this.poster = poster;
        this.runtime = runtime;
        this.link = link;
        this.player = player;
    }

    @Override
    public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean showPicker) {
        if (showPicker) {
            // The whole list is checked before any label is built; when it fails, no dialog
            // appears and nothing is played.
            if (!EasyPlexMainPlayer.hasValidStreamStatic(player,sources)) {
                Toast.makeText(player, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
                return;
            }

            // Labels keep list order, so the dialog's which index maps straight back to
            // sources.get(which).
            CharSequence[] labels = new CharSequence[sources.size()];
            for (int i = 0; i < sources.size(); i++) labels[i] = sources.get(i).getLabel();

            // No dialog is opened for an activity that is already finishing; the sources are then
            // dropped without a toast.
            if (player.isFinishing()) {
                return;
            }

            PlaybackDialogs.showChoiceDialog(player, player.getString(ResourceIds5.it_choose_mirror), labels,
                    (d, which) -> {
                        VideoSource chosen = sources.get(which);
                        String url = chosen.getUrl();
                        // The chosen mirror is checked on its own: an empty result from
                        // firstNonBlankStatic rejects it even though the list as a whole passed.
                        if (EasyPlexMainPlayer.firstNonBlankStatic(player, url).isEmpty()) {
                            Toast.makeText(player, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Integer.valueOf(seasonId) throws NumberFormatException unless seasonId
                        // is a plain decimal integer such as "12"; the same string also fills a
                        // text slot two arguments later.
                        EasyPlexMainPlayer.setPendingMedia(player, MediaModel.media(
                                player.getHistoryHelper().getAccountId(),
                                null,
                                seriesId,
                                seriesTitle,
                                seriesPoster,
                                url,
                                seriesBackdrop,
                                null,
                                Integer.valueOf(seasonId), seasonTitle, seasonId, seasonPoster,
                                episode.getName(), episodeStill, 0,
                                String.valueOf(episode.getId()),
                                episodeIndex,
                                LinkHelper.buildSource(chosen, hlsFlag),
                                null,
                                player.getHistoryHelper().getRegion(),
                                player.getHistoryHelper().getAppVersion(),
                                seasonNumber,
                                episodeNumber,
                                player.getHistoryHelper().getSubscriptionId(),
                                player.getHistoryHelper().getLanguage(),
                                rating, overview, poster, runtime));
                        // The model is stored first and read back with getPendingMedia, so
                        // saveSource and playMediaModel both act on the instance just set.
                        LinkHelper.saveSource(EasyPlexMainPlayer.getPendingMedia(player), chosen, link);
                        player.playMediaModel(EasyPlexMainPlayer.getPendingMedia(player));
                    });
        } else {
            // A null result becomes an empty URL, so one isEmpty check covers both the case of no
            // valid source and a blank URL on the first valid one.
            VideoSource first = EasyPlexMainPlayer.findFirstValidStreamStatic(player,sources);
            String url = first == null ? "" : EasyPlexMainPlayer.firstNonBlankStatic(player, first.getUrl());
            if (url.isEmpty()) {
                Toast.makeText(player, ResourceIds5.invalid, Toast.LENGTH_SHORT).show();
                return;
            }
            // In this branch the numeric episode id fills the two slots that the picker branch
            // fills from seasonId.
            EasyPlexMainPlayer.setPendingMedia(player, MediaModel.media(
                    player.getHistoryHelper().getAccountId(),
                    null,
                    seriesId,
                    seriesTitle,
                    seriesPoster,
                    url,
                    seriesBackdrop,
                    null,
                    episode.getId(), seasonTitle, String.valueOf(episode.getId()), seasonPoster,
                    episode.getName(), episodeStill, 0,
                    String.valueOf(episode.getId()),
                    episodeIndex,
                    LinkHelper.buildSource(first, hlsFlag),
                    null,
                    player.getHistoryHelper().getRegion(),
                    player.getHistoryHelper().getAppVersion(),
                    seasonNumber,
                    episodeNumber,
                    player.getHistoryHelper().getSubscriptionId(),
                    player.getHistoryHelper().getLanguage(),
                    rating, overview, poster, runtime));
            // Same store, save, then play order as in the picker branch.
            LinkHelper.saveSource(EasyPlexMainPlayer.getPendingMedia(player), first, link);
            player.playMediaModel(EasyPlexMainPlayer.getPendingMedia(player));
        }
    }

    @Override
    public void onError() {
        // Nothing is stored as pending media or played when source resolution fails.
        Toast.makeText(player, ResourceIds5.source_error, Toast.LENGTH_SHORT).show();
    }
}
