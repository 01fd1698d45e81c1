/*
 * Turns the video sources loaded for one episode stream into either a cast or local playback. With
 * several qualities it lists their labels in a dialog and acts only after the user picks one. With
 * a single quality it uses the first source at once. Casting happens when a cast session is
 * connected. Otherwise the adapter's vlc setting decides between a bottom-anchored player chooser
 * dialog and a direct call to showPlayerChoice. A load failure goes to ErrorHandler with a retry
 * that resolves the stream's link again through the adapter's client.
 */
package unnamed;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.seldetia.data.model.episode.Episode;
import com.seldetia.data.model.episode.EpisodeStream;
import com.google.android.gms.cast.framework.CastContext;
import com.google.android.gms.cast.framework.CastSession;

import java.util.ArrayList;

/**
 * Each instance serves one request: the holder supplies the adapter, and from it the context and
 * theme config, while episode and index pick the stream that goes along with the chosen URL.
 */
public class CastSelectCallback
    implements CastDialogs.CastSourceListener {
  public final Episode episode;
  /**
   * Index into episode.getVideos(); every path casts the element at this position to
   * EpisodeStream, so it must be in range.
   */
  public final int index;
  /**
   * Captured when the request starts and read only on the single-source path; the quality dialog
   * looks the session up again instead. May be null, which counts as not casting.
   */
  public final CastSession castSession;
  public final EpisodeViewHolder holder;

  public CastSelectCallback(
      EpisodeViewHolder holder, Episode episode, int index, CastSession castSession) {
    this.episode = episode;
    this.index = index;
    this.castSession = castSession;
    this.holder = holder;
  }

  @Override
  public void onSourcesLoaded(
      ArrayList sources, boolean multipleQualities) {
    // The flag alone picks the path; a null list is only checked when it is true.
    if (multipleQualities) {
      if (sources != null) {

        // Labels run parallel to sources, so the dialog position whichQuality indexes straight
        // back into sources; for three sources the labels take slots 0 to 2 and picking the second
        // item plays sources.get(1).
        CharSequence[] qualityLabels = new CharSequence[sources.size()];

        for (int i = 0; i < sources.size(); ++i) {
          // Each element is cast to VideoSource, so a list holding any other type fails with
          // ClassCastException here.
          qualityLabels[i] =
              ((VideoSource) sources.get(i)).getLabel();
        }

        AlertDialog.Builder dialogBuilder = PlaybackDialogs.createDialogBuilder(EpisodeAdapter4.getContext(this.holder.adapter), ThemeRes.dialogTheme);
        dialogBuilder.setTitle(EpisodeAdapter4.getContext(this.holder.adapter).getString(ResourceIds5.selectQuality));
        dialogBuilder.setCancelable(true);
        dialogBuilder.setItems(
            qualityLabels,
            (qualityDialog, whichQuality) -> {

              // The cast session is looked up again when the user picks a quality
              CastSession currentCastSession =
                  CastContext.getSharedInstance().getSessionManager().getCurrentCastSession();

              // A session that exists but is not connected falls through to local playback, the
              // same as no session.
              if (currentCastSession != null && currentCastSession.isConnected()) {

                EpisodeViewHolder.castEpisodeStream(
                    this.holder,
                    this.episode,
                    ((VideoSource) sources.get(whichQuality))
                        .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(this.index));
              } else {

                // Only a vlc value of exactly 1 shows the chooser dialog; any other value opens
                // the player choice directly with the picked URL.
                if (EpisodeAdapter4.getThemeConfig(this.holder.adapter).getSettings().getVlc() == 1) {

                  Dialog playerDialog = new PlayerDialog(
                      EpisodeAdapter4.getContext(this.holder.adapter));
                  // It has to be requested before setContentView.
                  playerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                  playerDialog.setContentView(LayoutIds.vlcPlayerDialog);
                  // Not cancelable, so back and outside taps do nothing; the dialog closes only
                  // through the four player buttons or the close button, each of which calls
                  // dismiss.
                  playerDialog.setCancelable(false);
                  // The transparent background lets the layout's own shape show instead of the
                  // default dialog frame.
                  playerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

                  // The current window attributes are copied and then overridden to full width and
                  // height anchored at the bottom; they take effect only when set on the window
                  // after show.
                  WindowManager.LayoutParams window = new WindowManager.LayoutParams();
                  {
                    window.copyFrom(playerDialog.getWindow().getAttributes());

                    window.gravity = Gravity.BOTTOM;
                    window.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    window.height = ViewGroup.LayoutParams.MATCH_PARENT;
                  }

                  // Each view is cast to LinearLayout, so the layout must use that type for these
                  // four ids.
                  View vlcButton = (LinearLayout) playerDialog.findViewById(ViewIds5.vlcButton);
                  View mxButton  = (LinearLayout) playerDialog.findViewById(ViewIds5.mxButton);
                  View internalButton        = (LinearLayout) playerDialog.findViewById(ViewIds5.internalButton);
                  MediaUtils.configureDialog(playerDialog, internalButton);
                  View externalButton = (LinearLayout) playerDialog.findViewById(ViewIds5.externalButton);
                  vlcButton.setOnClickListener(v -> {
                    MediaUtils.openInVlc(
                            EpisodeAdapter4.getContext(this.holder.adapter),
                            ((VideoSource) sources.get(whichQuality))
                                    .getUrl(),
                            this.episode,
                            EpisodeAdapter4.getThemeConfig(this.holder.adapter));
                    // Picking a player dismisses the dialog, as the close button does.
                    playerDialog.dismiss();
                  });
                  mxButton.setOnClickListener(v -> {
                    MediaUtils.openInMx(
                            EpisodeAdapter4.getContext(this.holder.adapter),
                            ((VideoSource) sources.get(whichQuality))
                                    .getUrl(),
                            this.episode,
                            EpisodeAdapter4.getThemeConfig(this.holder.adapter));
                    playerDialog.dismiss();
                  });
                  externalButton.setOnClickListener(v -> {
                    MediaUtils.openInExternal(
                            EpisodeAdapter4.getContext(this.holder.adapter),
                            ((VideoSource) sources.get(whichQuality))
                                    .getUrl(),
                            this.episode,
                            EpisodeAdapter4.getThemeConfig(this.holder.adapter));
                    playerDialog.dismiss();
                  });
                  // The internal button leads to showPlayerChoice, the same call the non-vlc
                  // branch makes directly, so both routes reach the in-app choice with the same
                  // arguments.
                  internalButton.setOnClickListener(v -> {
                    EpisodeViewHolder.showPlayerChoice(
                            this.holder,
                            this.episode,
                            this.index,
                            ((VideoSource) sources.get(whichQuality))
                                    .getUrl(),
                            (EpisodeStream) this.episode.getVideos().get(this.index));
                    playerDialog.dismiss();
                  });

                  playerDialog.findViewById(ViewIds5.closeButton)
                          .setOnClickListener(v -> playerDialog.dismiss());
                  playerDialog.show();
                  // Set after show, so the prepared size and gravity are applied to the window
                  // that is now displayed.
                  playerDialog.getWindow().setAttributes(window);
                } else {
                  EpisodeViewHolder.showPlayerChoice(
                      this.holder,
                      this.episode,
                      this.index,
                      ((VideoSource) sources.get(whichQuality))
                          .getUrl(),
                      (EpisodeStream) this.episode.getVideos().get(this.index));
                }
              }
            });
        // Nothing plays until an item is picked; cancelling the list leaves playback untouched.
        dialogBuilder.show();
      } else {
        // Several qualities with a null list end here with a toast and no playback.
        Toast.makeText(EpisodeAdapter4.getContext(this.holder.adapter), "NULL",
                Toast.LENGTH_SHORT)
            .show();
      }
    } else {

      // Single-source path: it reads sources.get(0), so it expects a non-null list with at least
      // one element.
      if (castSession != null && castSession.isConnected()) {
        EpisodeViewHolder.castEpisodeStream(
            holder,
            episode,
            ((VideoSource) sources.get(0))
                .getUrl(),
            (EpisodeStream) episode.getVideos().get(index));
      } else {

        // Same vlc rule as the dialog path, but the URL is always that of the first source.
        if (EpisodeAdapter4.getThemeConfig(holder.adapter).getSettings().getVlc() == 1) {

          Dialog playerDialog = new PlayerDialog(
              EpisodeAdapter4.getContext(this.holder.adapter));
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
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.holder.adapter));
            playerDialog.dismiss();
          });
          mxButton.setOnClickListener(v -> {
            MediaUtils.openInMx(
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.holder.adapter));
            playerDialog.dismiss();
          });
          externalButton.setOnClickListener(v -> {
            MediaUtils.openInExternal(
                    EpisodeAdapter4.getContext(this.holder.adapter),
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    this.episode,
                    EpisodeAdapter4.getThemeConfig(this.holder.adapter));
            playerDialog.dismiss();
          });
          internalButton.setOnClickListener(v -> {
            EpisodeViewHolder.showPlayerChoice(
                    this.holder,
                    this.episode,
                    this.index,
                    ((VideoSource) sources.get(0))
                            .getUrl(),
                    (EpisodeStream) this.episode.getVideos().get(this.index));
            playerDialog.dismiss();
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
              (EpisodeStream) episode.getVideos().get(index));
        }
      }
    }
  }

  @Override
  public void onError() {
    // The lambda is handed to ErrorHandler rather than run here; when it runs, it resolves the
    // link of the stream at index again.
    ErrorHandler.handle(
        EpisodeAdapter4.getContext(this.holder.adapter),
        () -> {
          EpisodeAdapter4.getHxfileClient(this.holder.adapter).resolve(((EpisodeStream) this.episode.getVideos().get(this.index)).getLink());
        });
  }
}
