/*
 * RecyclerView adapter that lists streams by server name and plays the one the user taps. The
 * click handler sends embedded streams to MediaUtils.openEmbedLink, sends supported-host streams
 * to CastDialogs with a ResolverCallback, and plays any other stream's link directly. Direct
 * playback and the callback both build a MediaModel from the player's current playback info and
 * store it in mediaModel. The context, player, controller and prefs fields are read when rows are
 * clicked, not when the adapter is created.
 */
package unnamed;

import com.seldetia.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

public class StreamAdapter extends RecyclerView.Adapter<StreamAdapter.StreamHolder> {

    public Context context;
    public List<MediaStream> items;

    public SettingsStore prefs;
    public PlayerState2 controller;
    public EasyPlexMainPlayer player;

    public MediaModel mediaModel;

    @Override
    public int getItemCount() {
        // A null item list shows as zero rows, so bind() is only reached when items is non-null.
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(StreamHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public StreamHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, because RecyclerView attaches the row view
        // itself.
        return new StreamHolder(StreamItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }


    public class StreamHolder extends RecyclerView.ViewHolder {

        public final StreamItemBinding binding;

        public StreamHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        // Resolves a link of a supported host into playable sources before playing it.
        private void resolveLinks(MediaStream stream) {
            // Without a player or context there is nothing to play into, so resolution is skipped
            // silently.
            if (player == null || context == null) return;
            CastDialogs castDialogs = new CastDialogs(context);
            // The key is applied only when prefs exist and the stored key is non-empty; otherwise
            // CastDialogs keeps whatever key it starts with.
            if (prefs != null && prefs.loadSettings().getHxfileApiKey() != null && !prefs.loadSettings().getHxfileApiKey().isEmpty()) {
                castDialogs.setApiKey(prefs.loadSettings().getHxfileApiKey());
            }
            // The resolver's base URL is fixed here and not read from settings.
            castDialogs.setBaseUrl("https://streams.example/api/");
            // The callback gets this adapter so it can reach the player and controller and store
            // the resulting mediaModel.
            castDialogs.setListener(new ResolverCallback(StreamAdapter.this, stream));
            castDialogs.resolve(stream.getLink());
        }


        public void bind(int position) {

            // The stream is captured when the row is bound, and the click listener below uses that
            // same object later.
            MediaStream stream = items.get(position);

            binding.serverName.setText(stream.getServer());

            // The embed flag is checked before the host flag, so a stream with both set to 1 opens
            // as an embed link.
            binding.serverName.setOnClickListener(v -> {
                if (player == null) {
                    Toast.makeText(context, R.string.server_failed, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (stream.getEmbed() == 1) {
                   MediaUtils.openEmbedLink(context, stream.getLink());
                }
                else if (stream.getSupportedHosts() == 1){
                    resolveLinks(stream);
                }
                else {
                    playStream(stream);
                }

            });


        }

        /**
         * The stream's link is played as-is, without resolution; the picked URL and HLS flag are
         * the only fields not taken from the current playback info.
         */
        public final void playStream(MediaStream stream) {

            if (player == null) return;

            final String id = player.getPlaybackInfo().getMediaId();
            final String poster = player.getPlaybackInfo().getPoster();
            final String mediaType = player.getPlaybackInfo().getMediaType();
            final String name = player.getPlaybackInfo().getMediaName();
            final String year = String.valueOf(player.getPlaybackInfo().getYear());
            final String backdrop = player.getPlaybackInfo().getBackdrop();

            mediaModel = MediaModel.media(
                    id,
                    poster,
                    name,
                    mediaType,
                    backdrop,
                    stream.getLink(),
                    year,
                    null,
                    null,
                    null,
                    player.getPlaybackInfo().getEpisodeId(),
                    player.getPlaybackInfo().getEpisodeName(),
                    player.getPlaybackInfo().getSeasonNumber(),
                    null,
                    player.getPlaybackInfo().getEpisodeNumber(),
                    player.getPlaybackInfo().getEpisodeId(),
                    player.getPlaybackInfo().getTvShowId(),
                    stream.getHls(),
                    null,
                    player.getPlaybackInfo().getQuality(),
                    player.getPlaybackInfo().getSubtitleUrl(),
                    player.getPlaybackInfo().getSubtitleType(),
                    player.getPlaybackInfo().getImdbId(),
                    player.getPlaybackInfo().getDrmUuid(),
                    player.getPlaybackInfo().getDrmLicenseUri(),
                    player.getPlaybackInfo().getDrmEnabled(),
                    player.getPlaybackInfo().getUserAgent(),
                    player.getPlaybackInfo().getHeader(),
                    player.getPlaybackInfo().getHeaderValue()
            );
            player.loadMediaIntoPlayer(mediaModel);
            // The controller is optional here; without one, the media still loads but is not
            // marked as loaded.
            if (controller != null) controller.setStreamLoaded(true);
        }

    }
}
