/*
 * Takes the list of playable sources for a title and sends the user to casting, an external-player
 * choice dialog or the in-app player. Which constructor built the instance sets the mode. The
 * featured-row form stores a holder, the media and its display metadata. The episode-row form
 * stores an episode holder, an episode and an index, and nulls the rest. onSourcesLoaded and
 * onError test episodeHolder first and hand off to onEpisodeSourcesLoaded or onEpisodeError, so
 * each instance follows one flow. In both flows a connected cast session takes priority over local
 * playback, and a settings value of 1 adds a player-choice dialog first.
 */
package unnamed;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.local.entity.Media;
import com.seldetia.data.model.media.MediaModel;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;
import com.google.android.gms.cast.framework.CastSession;

import android.view.ViewGroup;
import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import java.util.ArrayList;
import java.util.Objects;

public class CastSourceCallback implements CastDialogs.CastSourceListener {
    /**
     * Featured-row view holder, and through its adapter the context, settings and selectedMedia
     * slot. It is null in instances built by the episode constructor, which is why the shared
     * callbacks must test episodeHolder before touching it.
     */
    public final FeaturedAdapter.FeaturedViewHolder holder;
    public final CastSession castSession;
    public final Media media;
    /**
     * Display metadata copied unchanged into MediaModel.media whenever the in-app player is
     * started from the featured flow.
     */
    public final String title;
    public final String overview;
    public final String language;
    public final String quality;
    public final Integer voteCount;
    public final String posterUrl;
    public final String backdropUrl;
    public final String trailerUrl;
    public final String country;
    public final String genre;
    public final String certification;
    public final int status;
    public final String logoUrl;
    public final Integer votes;
    public final Integer runtime;
    public final float rating;
    public final String network;
    public final String studio;
    public final int priority;

    /**
     * Featured-row form: stores every argument and sets the episode fields to null or 0, so
     * episodeHolder == null selects the featured flow.
     */
    public CastSourceCallback(FeaturedAdapter.FeaturedViewHolder holder, CastSession castSession, Media media, String title, String overview, String language, String quality, Integer voteCount, String posterUrl, String backdropUrl, String trailerUrl, String country, String genre, String certification, int status, String logoUrl, Integer votes, Integer runtime, float rating, String network, String studio, int priority) {
        this.castSession = castSession;
        this.media = media;
        this.title = title;
        this.overview = overview;
        this.language = language;
        this.quality = quality;
        this.voteCount = voteCount;
        this.posterUrl = posterUrl;
        this.backdropUrl = backdropUrl;
        this.trailerUrl = trailerUrl;
        this.country = country;
        this.genre = genre;
        this.certification = certification;
        this.status = status;
        this.logoUrl = logoUrl;
        this.votes = votes;
        this.runtime = runtime;
        this.rating = rating;
        this.network = network;
        this.studio = studio;
        this.priority = priority;
        this.holder = holder;
        this.episode = null; this.index = 0; this.episodeHolder = null;
    }

        /**
         * Every featured branch plays episode 0 of season 0 of media. The media must therefore
         * have at least one season holding at least one episode, or get(0) throws.
         */
        @Override
        public void onSourcesLoaded(ArrayList<VideoSource> list, boolean isPremium) {
            // Made for an episode row: that row's flow.
            if (episodeHolder != null) {
                // The list and flag pass through unchanged; in the episode flow the flag decides
                // whether a quality picker is shown.
                onEpisodeSourcesLoaded(list, isPremium);
                return;
            }

            // With isPremium the user picks a source from the list; without it, element 0 is used
            // directly.
            if (isPremium) {
                if (list != null) {
                    // Labels are built in list order, so the dialog's which index maps straight
                    // back to list.get(which). For example, three sources give items 0, 1 and 2.
                    CharSequence[] mirrorStrings = new CharSequence[list.size()];
                    for (int i = 0; i < list.size(); i++) {
                        mirrorStrings[i] = list.get(i).getLabel();
                    }
                    AlertDialog.Builder server = PlaybackDialogs.createDialogBuilder(
                            holder.adapter.context, ThemeRes.alertTheme);
                    server.setTitle(holder.adapter.context.getString(ResourceIds5.sourceListTitle));
                    server.setCancelable(true);
                    server.setItems(mirrorStrings, (dialog, which) -> {
                        // A session that exists but is not connected falls through to local
                        // playback. Only a connected one sends the chosen URL to the receiver
                        // through the holder.
                        if (castSession != null && castSession.isConnected()) {
                            holder.castEpisode(media.getSeasons().get(0).getEpisodes().get(0), castSession, list.get(which).getUrl(), media);
                        } else {

                            // A setting of 1 shows the bottom sheet of player choices; any other
                            // value starts the in-app player at once.
                            if (holder.adapter.settingsManager.getSettings().getVlc() == 1) {


                                final Dialog choiceDialog = new PlayerDialog(holder.adapter.context);
                                choiceDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                                choiceDialog.setContentView(LayoutIds.dialogCastChoice);
                                // Not cancelable by back press or an outside touch, so the dialog
                                // closes only through an option or the cancel button.
                                choiceDialog.setCancelable(false);
                                // The transparent window background lets the layout's own shape
                                // and margins show.
                                choiceDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                                WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                                // Copying the current attributes first means only gravity, width
                                // and height are overridden below.
                                lWindowParams.copyFrom(choiceDialog.getWindow().getAttributes());

                                lWindowParams.gravity = Gravity.BOTTOM;
                                lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                                lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                                LinearLayout vlcOption = (LinearLayout) choiceDialog.findViewById(ViewIds5.vlcOption);
                                LinearLayout copyOption = (LinearLayout) choiceDialog.findViewById(ViewIds5.copyOption);
                                LinearLayout externalOption = (LinearLayout) choiceDialog.findViewById(ViewIds5.externalOption);
                                LinearLayout playerOption = (LinearLayout) choiceDialog.findViewById(ViewIds5.playerOption);
                                MediaUtils.bindDialogView(choiceDialog,playerOption);
                                // Each external option gets the URL picked in the outer list
                                // (which) and the first episode. It then dismisses the choice
                                // dialog.
                                vlcOption.setOnClickListener(v -> {
                                    MediaUtils.openInVlc(holder.adapter.context, list.get(which).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                                    choiceDialog.dismiss();
                                });
                                externalOption.setOnClickListener(v -> {
                                    MediaUtils.openExternal(holder.adapter.context, list.get(which).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                                    choiceDialog.dismiss();
                                });
                                copyOption.setOnClickListener(v -> {
                                    MediaUtils.copyLink(holder.adapter.context, list.get(which).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                                    choiceDialog.dismiss();
                                });
                                playerOption.setOnClickListener(v -> {
                                    // The model is the stored metadata with the chosen URL as the
                                    // stream link. It is kept on the adapter and also sent as the
                                    // easyplex_media_key extra, with the raw media under movie.
                                    holder.adapter.selectedMedia = MediaModel.media(media.getId(), null, title, overview, language, list.get(which).getUrl(), quality, null, voteCount, posterUrl, backdropUrl, trailerUrl, country, genre, null, certification, media.getPremium(), status, null, media.getImdbExternalId(), logoUrl, votes, runtime, holder.adapter.genreName, media.getName(), rating, network, studio, priority);
                                    Intent intent = new Intent(holder.adapter.context, EasyPlexMainPlayer.class);
                                    intent.putExtra("easyplex_media_key", holder.adapter.selectedMedia);
                                    intent.putExtra("movie", media);
                                    holder.adapter.context.startActivity(intent);
                                    choiceDialog.dismiss();
                                });
                                choiceDialog.show();
                                // Applied after show(), so the bottom-anchored, full-size layout
                                // replaces the attributes the window was shown with.
                                choiceDialog.getWindow().setAttributes(lWindowParams);
                                View cancelButton = choiceDialog.findViewById(ViewIds5.cancelButton);
                                // Cancel and the option handlers all use dismiss(), so every
                                // choice fully tears the dialog down.
                                cancelButton.setOnClickListener(v -> {

                                    choiceDialog.dismiss();
                                });

                                choiceDialog.show();
                                choiceDialog.getWindow().setAttributes(lWindowParams);

                            } else {

                                // Same model and intent as the player option, reached directly
                                // when the choice dialog is turned off.
                                holder.adapter.selectedMedia = MediaModel.media(media.getId(), null, title, overview, language, list.get(which).getUrl(), quality, null, voteCount, posterUrl, backdropUrl, trailerUrl, country, genre, null, certification, media.getPremium(), status, null, media.getImdbExternalId(), logoUrl, votes, runtime, holder.adapter.genreName, media.getName(), rating, network, studio, priority);
                                Intent intent = new Intent(holder.adapter.context, EasyPlexMainPlayer.class);
                                intent.putExtra("easyplex_media_key", holder.adapter.selectedMedia);
                                intent.putExtra("movie", media);
                                holder.adapter.context.startActivity(intent);
                            }
                        }

                    });
                    server.show();
                } else {
                    // A null list in the picker path only shows a short toast; no dialog opens and
                    // nothing plays.
                    Toast.makeText(holder.adapter.context, "NULL", Toast.LENGTH_SHORT).show();
                }
            } else {
                // This path reads list.get(0) with no null or size check, so the list must hold at
                // least one source here.
                if (castSession != null && castSession.isConnected()) {
                    holder.castEpisode(media.getSeasons().get(0).getEpisodes().get(0), castSession, list.get(0).getUrl(), media);

                } else {

                    // Same choice dialog as the picker path, except that every option uses the
                    // first source.
                    if (holder.adapter.settingsManager.getSettings().getVlc() == 1) {

                        final Dialog dialog = new PlayerDialog(holder.adapter.context);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(LayoutIds.dialogCastChoice);
                        dialog.setCancelable(false);
                        // requireNonNull makes a missing window fail here with a
                        // NullPointerException rather than at a later call.
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
                        lWindowParams.copyFrom(dialog.getWindow().getAttributes());

                        lWindowParams.gravity = Gravity.BOTTOM;
                        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                        LinearLayout vlcOption = (LinearLayout) dialog.findViewById(ViewIds5.vlcOption);
                        LinearLayout externalOption = (LinearLayout) dialog.findViewById(ViewIds5.externalOption);
                        LinearLayout playerOption = (LinearLayout) dialog.findViewById(ViewIds5.playerOption);
                        MediaUtils.bindDialogView(dialog,playerOption);
                        LinearLayout copyOption = (LinearLayout) dialog.findViewById(ViewIds5.copyOption);
                        vlcOption.setOnClickListener(v -> {
                            MediaUtils.openInVlc(holder.adapter.context, list.get(0).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                            dialog.dismiss();
                        });
                        externalOption.setOnClickListener(v -> {

                            MediaUtils.openExternal(holder.adapter.context, list.get(0).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);

                            dialog.dismiss();
                        });

                        copyOption.setOnClickListener(v -> {
                            MediaUtils.copyLink(holder.adapter.context, list.get(0).getUrl(), media.getSeasons().get(0).getEpisodes().get(0), holder.adapter.settingsManager);
                            dialog.dismiss();
                        });

                        playerOption.setOnClickListener(v -> {

                            // Same model as the picker path but built from the first source's URL.
                            holder.adapter.selectedMedia = MediaModel.media(media.getId(), null, title, overview, language, list.get(0).getUrl(), quality, null, voteCount, posterUrl, backdropUrl, trailerUrl, country, genre, null, certification, media.getPremium(), status, null, media.getImdbExternalId(), logoUrl, votes, runtime, holder.adapter.genreName, media.getName(), rating, network, studio, priority);
                            Intent intent = new Intent(holder.adapter.context, EasyPlexMainPlayer.class);
                            intent.putExtra("easyplex_media_key", holder.adapter.selectedMedia);
                            intent.putExtra("movie", media);
                            holder.adapter.context.startActivity(intent);
                            dialog.dismiss();

                        });
                        dialog.show();
                        dialog.getWindow().setAttributes(lWindowParams);

                        View cancelButton = dialog.findViewById(ViewIds5.cancelButton);
                        cancelButton.setOnClickListener(v -> {

                            dialog.dismiss();
                        });

                        dialog.show();
                        dialog.getWindow().setAttributes(lWindowParams);
                    } else {

                        // Direct start of the in-app player with the first source when the choice
                        // dialog is disabled.
                        holder.adapter.selectedMedia = MediaModel.media(media.getId(), null, title, overview, language, list.get(0).getUrl(), quality, null, voteCount, posterUrl, backdropUrl, trailerUrl, country, genre, null, certification, media.getPremium(), status, null, media.getImdbExternalId(), logoUrl, votes, runtime, holder.adapter.genreName, media.getName(), rating, network, studio, priority);
                        Intent intent = new Intent(holder.adapter.context, EasyPlexMainPlayer.class);
                        intent.putExtra("easyplex_media_key", holder.adapter.selectedMedia);
                        intent.putExtra("movie", media);
                        holder.adapter.context.startActivity(intent);
                    }

                }
            }

        }

        @Override
        public void onError() {
            // Episode instances delegate to onEpisodeError; featured ones only show a short toast.
            if (episodeHolder != null) {
                onEpisodeError();
                return;
            }
            Toast.makeText(holder.adapter.context, "Error", Toast.LENGTH_SHORT).show();

        }

  // The EpisodeAdapter4 form: made for one episode row.

  public final Episode episode;
  /**
   * Passed unchanged to showPlayerChoice together with the episode and the chosen URL.
   */
  public final int index;
  /**
   * Non-null only in the episode form; the shared callbacks test it to pick the flow.
   */
  public final EpisodeViewHolder episodeHolder;

  /**
   * Episode-row form: keeps the session, episode, index and holder, and sets every featured field
   * to null or 0. Featured logic run on such an instance would fail on the null holder.
   */
  public CastSourceCallback(
      EpisodeViewHolder episodeHolder, CastSession castSession, Episode episode, int index) {
    this.castSession = castSession;
    this.episode = episode;
    this.index = index;
    this.episodeHolder = episodeHolder;
    this.holder = null; this.media = null; this.title = null; this.overview = null; this.language = null; this.quality = null; this.voteCount = null; this.posterUrl = null; this.backdropUrl = null; this.trailerUrl = null; this.country = null; this.genre = null; this.certification = null; this.status = 0; this.logoUrl = null; this.votes = null; this.runtime = null; this.rating = 0; this.network = null; this.studio = null; this.priority = 0;
  }

  /**
   * The episode counterpart of the featured flow. With multipleQualities a quality picker is
   * shown; otherwise the first source is used. The URL is then cast, offered in the player dialog,
   * or passed to showPlayerChoice. Every path reads episode.getVideos().get(0), so the episode
   * needs at least one video.
   */
  public void onEpisodeSourcesLoaded(
      ArrayList sources, boolean multipleQualities) {
    if (multipleQualities) {
      if (sources != null) {
        // Labels keep list order, so whichQuality indexes back into sources. The raw list needs a
        // cast to VideoSource on each read.
        CharSequence[] qualityLabels = new CharSequence[sources.size()];

        for (int i = 0; i < sources.size(); ++i) {
          qualityLabels[i] =
              ((VideoSource) sources.get(i)).getLabel();
        }

        // The context and the settings come from EpisodeAdapter4's static accessors on the
        // holder's adapter, not from fields of this class.
        AlertDialog.Builder dialogBuilder = PlaybackDialogs.createDialogBuilder(EpisodeAdapter4.getContext(this.episodeHolder.adapter), ThemeRes.dialogTheme);
        dialogBuilder.setTitle(EpisodeAdapter4.getContext(this.episodeHolder.adapter).getString(ResourceIds5.selectQuality));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setItems(
            qualityLabels,
            (qualityDialog, whichQuality) -> {

              // The early return skips the settings check, so a connected cast never opens a local
              // dialog.
              if (this.castSession != null && this.castSession.isConnected()) {
                EpisodeViewHolder.castEpisodeStream(
                    this.episodeHolder,
                    this.episode,
                    ((VideoSource) sources.get(whichQuality))
                        .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(0));
                return;
              }

              // Let the user pick an external player when enabled in the settings
              if (EpisodeAdapter4.getThemeConfig(this.episodeHolder.adapter).getSettings().getVlc() == 1) {
                Dialog playerDialog = new PlayerDialog(
                    EpisodeAdapter4.getContext(this.episodeHolder.adapter));
                // It has to be requested before setContentView.
                playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // This layout differs from the featured flow's and has separate vlc, mx, external,
                // internal and close controls.
                playerDialog.setContentView(LayoutIds.vlcPlayerDialog);
                playerDialog.setCancelable(false);
                playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                WindowManager.LayoutParams window = new WindowManager.LayoutParams();
                {
                  // Starts from the current window attributes so that only gravity and size
                  // change.
                  window.copyFrom(playerDialog.getWindow().getAttributes());

                  window.gravity = Gravity.BOTTOM;
                  window.width = ViewGroup.LayoutParams.MATCH_PARENT;
                  window.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                View vlcButton = (LinearLayout) playerDialog.findViewById(ViewIds5.vlcButton);
                View mxButton  = (LinearLayout) playerDialog.findViewById(ViewIds5.mxButton);
                View internalButton        = (LinearLayout) playerDialog.findViewById(ViewIds5.internalButton);
                MediaUtils.configureDialog(playerDialog, internalButton);
                View externalButton = (LinearLayout) playerDialog.findViewById(ViewIds5.externalButton);
                // Each external option sends the selected quality's URL and the episode to a
                // helper, then closes the dialog.
                vlcButton.setOnClickListener(v -> {
                  MediaUtils.openInVlc(
                          EpisodeAdapter4.getContext(this.episodeHolder.adapter),
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          this.episode,
                          EpisodeAdapter4.getThemeConfig(this.episodeHolder.adapter));
                  // dismiss() tears the dialog down, as the close button does.
                  playerDialog.dismiss();
                });
                mxButton.setOnClickListener(v -> {
                  MediaUtils.openInMx(
                          EpisodeAdapter4.getContext(this.episodeHolder.adapter),
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          this.episode,
                          EpisodeAdapter4.getThemeConfig(this.episodeHolder.adapter));
                  playerDialog.dismiss();
                });
                externalButton.setOnClickListener(v -> {
                  MediaUtils.openInExternal(
                          EpisodeAdapter4.getContext(this.episodeHolder.adapter),
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          this.episode,
                          EpisodeAdapter4.getThemeConfig(this.episodeHolder.adapter));
                  playerDialog.dismiss();
                });
                // The internal option starts no player itself; it calls showPlayerChoice with the
                // index and the episode's first stream.
                internalButton.setOnClickListener(v -> {
                  EpisodeViewHolder.showPlayerChoice(
                          this.episodeHolder,
                          this.episode,
                          this.index,
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          (EpisodeStream) this.episode.getVideos().get(0));
                  playerDialog.dismiss();
                });
                // Besides the options, this is the only way to close the dialog, since cancelable
                // is off.
                playerDialog.findViewById(ViewIds5.closeButton)
                        .setOnClickListener(v -> playerDialog.dismiss());
                playerDialog.show();
                // Set after show() so the bottom, full-size layout takes effect on the shown
                // window.
                playerDialog.getWindow().setAttributes(window);
              } else {
                EpisodeViewHolder.showPlayerChoice(
                    this.episodeHolder,
                    this.episode,
                    this.index,
                    ((VideoSource) sources.get(whichQuality))
                        .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(0));
              }
            });
        dialogBuilder.show();
      } else {
        // A null source list with multipleQualities gives only a short toast.
        Toast.makeText(EpisodeAdapter4.getContext(this.episodeHolder.adapter), "NULL",
                Toast.LENGTH_SHORT)
            .show();
      }
    } else {

      // Single-source path: sources.get(0) is read without a size check, so at least one source
      // must be present.
      if (castSession != null && castSession.isConnected()) {
        EpisodeViewHolder.castEpisodeStream(
            episodeHolder,
            episode,
            ((VideoSource) sources.get(0))
                .getUrl(),
            (EpisodeStream) episode.getVideos().get(0));
      } else {
        // The same player dialog as the quality path, with every option bound to the first source.
        if (EpisodeAdapter4.getThemeConfig(episodeHolder.adapter).getSettings().getVlc() == 1) {

          Dialog playerDialog = new PlayerDialog(
              EpisodeAdapter4.getContext(this.episodeHolder.adapter));
          playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
          playerDialog.setContentView(LayoutIds.vlcPlayerDialog);
          playerDialog.setCancelable(false);
          playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

          WindowManager.LayoutParams window = new WindowManager.LayoutParams();
          {
            window.copyFrom(playerDialog.getWindow().getAttributes());

            window.gravity = Gravity.BOTTOM;
            window.width = ViewGroup.LayoutParams.MATCH_PARENT;
            window.height = ViewGroup.LayoutParams.MATCH_PARENT;
          }

          View vlcButton = (LinearLayout) playerDialog.findViewById(ViewIds5.vlcButton);
          View mxButton  = (LinearLayout) playerDialog.findViewById(ViewIds5.mxButton);
          View internalButton        = (LinearLayout) playerDialog.findViewById(ViewIds5.internalButton);
          MediaUtils.configureDialog(playerDialog, internalButton);
          View externalButton = (LinearLayout) playerDialog.findViewById(ViewIds5.externalButton);
          vlcButton.setOnClickListener(v -> {
            MediaUtils.openInVlc(
                    EpisodeAdapter4.getContext(this.episodeHolder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.episodeHolder.adapter));
            playerDialog.dismiss();
          });
          mxButton.setOnClickListener(v -> {
            MediaUtils.openInMx(
                    EpisodeAdapter4.getContext(this.episodeHolder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.episodeHolder.adapter));
            playerDialog.dismiss();
          });
          externalButton.setOnClickListener(v -> {
            MediaUtils.openInExternal(
                    EpisodeAdapter4.getContext(this.episodeHolder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.episodeHolder.adapter));
            playerDialog.dismiss();
          });
          internalButton.setOnClickListener(v -> {
            EpisodeViewHolder.showPlayerChoice(
                    this.episodeHolder,
                    this.episode,
                    this.index,
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(0));
            playerDialog.dismiss();
          });
          playerDialog.findViewById(ViewIds5.closeButton)
                  .setOnClickListener(v -> playerDialog.dismiss());
          playerDialog.show();
          playerDialog.getWindow().setAttributes(window);
        } else {
          // The dialog is off, so the first source goes straight to showPlayerChoice.
          EpisodeViewHolder.showPlayerChoice(
              episodeHolder,
              episode,
              index,
              ((VideoSource) sources.get(0))
                  .getUrl(),
              (EpisodeStream) episode.getVideos().get(0));
        }
      }
    }
  }

  /**
   * Passes the adapter's context and an action to ErrorHandler. The action asks the adapter's
   * getHxfileClient client to resolve the link of the episode's first video.
   */
  public void onEpisodeError() {
    ErrorHandler.handle(
        EpisodeAdapter4.getContext(this.episodeHolder.adapter),
        () -> {
          EpisodeAdapter4.getHxfileClient(this.episodeHolder.adapter).resolve(((EpisodeStream) this.episode.getVideos().get(0)).getLink());
        });
  }
}
