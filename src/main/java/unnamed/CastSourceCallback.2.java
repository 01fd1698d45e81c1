package unnamed;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

/**
 * Plays a chosen source of one episode. It casts when a session is connected; otherwise it opens
 * the player chooser or the internal player.
 */
public class CastSourceCallback
    implements CastDialogs.CastSourceListener {
  public final CastSession castSession;
  public final Episode episode;
  public final int index;
  public final EpisodeViewHolder holder;

  public CastSourceCallback(
      EpisodeViewHolder holder, CastSession castSession, Episode episode, int index) {
    this.castSession = castSession;
    this.episode = episode;
    this.index = index;
    this.holder = holder;
  }

  @Override
  public void onSourcesLoaded(
      ArrayList sources, boolean multipleQualities) {
    // With a single quality no dialog is shown and the first source is used.
    if (multipleQualities) {
      if (sources != null) {
        // Labels keep the order of sources, so whichQuality indexes the same list in every handler
        // below.
        CharSequence[] qualityLabels = new CharSequence[sources.size()];

        for (int i = 0; i < sources.size(); ++i) {
          qualityLabels[i] =
              ((VideoSource) sources.get(i)).getLabel();
        }

        AlertDialog.Builder dialogBuilder = PlaybackDialogs.createDialogBuilder(EpisodeAdapter4.getContext(this.holder.adapter), ThemeRes.dialogTheme);
        dialogBuilder.setTitle(EpisodeAdapter4.getContext(this.holder.adapter).getString(ResourceIds5.selectQuality));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setItems(
            qualityLabels,
            (qualityDialog, whichQuality) -> {

              // The session captured at construction decides here; it is not looked up again when
              // the user picks.
              if (this.castSession != null && this.castSession.isConnected()) {
                EpisodeViewHolder.castEpisodeStream(
                    this.holder,
                    this.episode,
                    ((VideoSource) sources.get(whichQuality))
                        .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(0));
                // Returning keeps the local player path from running as well once casting has
                // started.
                return;
              }

              // Let the user pick an external player when enabled in the settings
              if (EpisodeAdapter4.getThemeConfig(this.holder.adapter).getPlayerSettings().getVlc() == 1) {
                Dialog playerDialog = new PlayerDialog(
                    EpisodeAdapter4.getContext(this.holder.adapter));
                // 1 is Window.FEATURE_NO_TITLE, and it has to be requested before setContentView.
                playerDialog.requestWindowFeature(1);
                playerDialog.setContentView(LayoutIds.vlcPlayerDialog);
                // Back presses and outside taps do not close it; a player button or the close
                // button must.
                playerDialog.setCancelable(false);
                // A transparent window background lets the layout draw its own shape.
                playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                WindowManager.LayoutParams window = new WindowManager.LayoutParams();
                {
                  // Copying first keeps the dialog's other window attributes, so only gravity and
                  // size change.
                  window.copyFrom(playerDialog.getWindow().getAttributes());

                  // 80 is Gravity.BOTTOM.
                  window.gravity = 80;
                  window.width = ViewGroup.LayoutParams.MATCH_PARENT;
                  window.height = ViewGroup.LayoutParams.MATCH_PARENT;
                }

                View vlcButton = (LinearLayout) playerDialog.findViewById(ViewIds5.vlcButton);
                View mxButton  = (LinearLayout) playerDialog.findViewById(ViewIds5.mxButton);
                View internalButton        = (LinearLayout) playerDialog.findViewById(ViewIds5.internalButton);
                MediaUtils.configureDialog(playerDialog, internalButton);
                View externalButton = (LinearLayout) playerDialog.findViewById(ViewIds5.externalButton);
                // Every handler reads sources.get(whichQuality), so each player opens the quality
                // picked in the outer dialog.
                vlcButton.setOnClickListener(v -> {
                  MediaUtils.openInVlc(
                          EpisodeAdapter4.getContext(this.holder.adapter),
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          this.episode,
                          EpisodeAdapter4.getThemeConfig(this.holder.adapter));
                  // hide() keeps the dialog instance; only the close button dismisses it.
                  playerDialog.hide();
                });
                mxButton.setOnClickListener(v -> {
                  MediaUtils.openInMx(
                          EpisodeAdapter4.getContext(this.holder.adapter),
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          this.episode,
                          EpisodeAdapter4.getThemeConfig(this.holder.adapter));
                  playerDialog.hide();
                });
                externalButton.setOnClickListener(v -> {
                  MediaUtils.openInExternal(
                          EpisodeAdapter4.getContext(this.holder.adapter),
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          this.episode,
                          EpisodeAdapter4.getThemeConfig(this.holder.adapter));
                  playerDialog.hide();
                });
                internalButton.setOnClickListener(v -> {
                  EpisodeViewHolder.showPlayerChoice(
                          this.holder,
                          this.episode,
                          this.index,
                          ((VideoSource) sources.get(whichQuality))
                                  .getUrl(),
                          (EpisodeStream) this.episode.getVideos().get(0));
                  playerDialog.hide();
                });
                playerDialog.findViewById(ViewIds5.closeButton)
                        .setOnClickListener(v -> playerDialog.dismiss());
                playerDialog.show();
                // Applied after show() so the full-screen, bottom-aligned layout replaces the size
                // the window takes when it is shown.
                playerDialog.getWindow().setAttributes(window);
              } else {
                EpisodeViewHolder.showPlayerChoice(
                    this.holder,
                    this.episode,
                    this.index,
                    ((VideoSource) sources.get(whichQuality))
                        .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(0));
              }
            });
        dialogBuilder.show();
      } else {
        Toast.makeText(EpisodeAdapter4.getContext(this.holder.adapter), "NULL",
                Toast.LENGTH_SHORT)
            .show();
      }
    } else {

      // The single-source path checks the same captured session before falling back to local
      // playback.
      if (castSession != null && castSession.isConnected()) {
        EpisodeViewHolder.castEpisodeStream(
            holder,
            episode,
            ((VideoSource) sources.get(0))
                .getUrl(),
            (EpisodeStream) episode.getVideos().get(0));
      } else {
        // This is the same chooser as in the multi-quality path, but every button is bound to the
        // first source.
        if (EpisodeAdapter4.getThemeConfig(holder.adapter).getPlayerSettings().getVlc() == 1) {

          Dialog playerDialog = new PlayerDialog(
              EpisodeAdapter4.getContext(this.holder.adapter));
          playerDialog.requestWindowFeature(1);
          playerDialog.setContentView(LayoutIds.vlcPlayerDialog);
          playerDialog.setCancelable(false);
          playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

          WindowManager.LayoutParams window = new WindowManager.LayoutParams();
          {
            window.copyFrom(playerDialog.getWindow().getAttributes());

            window.gravity = 80;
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
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.holder.adapter));
            playerDialog.hide();
          });
          mxButton.setOnClickListener(v -> {
            MediaUtils.openInMx(
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.holder.adapter));
            playerDialog.hide();
          });
          externalButton.setOnClickListener(v -> {
            MediaUtils.openInExternal(
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.holder.adapter));
            playerDialog.hide();
          });
          internalButton.setOnClickListener(v -> {
            EpisodeViewHolder.showPlayerChoice(
                    this.holder,
                    this.episode,
                    this.index,
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(0));
            playerDialog.hide();
          });
          playerDialog.findViewById(ViewIds5.closeButton)
                  .setOnClickListener(v -> playerDialog.dismiss());
          playerDialog.show();
          playerDialog.getWindow().setAttributes(window);
        } else {
          EpisodeViewHolder.showPlayerChoice(
              holder,
              episode,
              index,
              ((VideoSource) sources.get(0))
                  .getUrl(),
              (EpisodeStream) episode.getVideos().get(0));
        }
      }
    }
  }

  @Override
  public void onError() {
    // On error, the context goes to ErrorHandler with an action that casts the first video's link
    // through the client.
    ErrorHandler.handle(
        EpisodeAdapter4.getContext(this.holder.adapter),
        () -> {
          EpisodeAdapter4.getHxfileClient(this.holder.adapter).castLink(((EpisodeStream) this.episode.getVideos().get(0)).getLink());
        });
  }
}
