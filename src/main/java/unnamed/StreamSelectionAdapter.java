/*
 * Lists the available streams as "language - server" rows and starts playback when one is tapped.
 * A tap either opens the stream's link through MediaUtils, hands it to CastDialogs for host
 * resolution with HostResolveCallback listening, or builds a MediaModel straight from the link.
 * The public fields are state shared with the view holders and that callback; this class assigns
 * only mediaModel, so the others must be set before rows are bound or tapped.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.seldetia.data.model.media.MediaModel;
import com.seldetia.data.model.stream.MediaStream;
import com.seldetia.ui.player.activities.EasyPlexMainPlayer;

import java.util.List;

public class StreamSelectionAdapter extends RecyclerView.Adapter {

    public SettingsStore settings;
    public Context context;
    public EasyPlexMainPlayer player;
    public List streams;

    /**
     * Last model handed to the player, written here and by HostResolveCallback.
     */
    public MediaModel mediaModel;


    /**
     * Must be set before any stream plays, since each switch calls onMediaChanged(true) on it.
     */
    public PlayerState2 mediaChangeListener;

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return streams != null ? streams.size() : 0;
    }

    public void bindStream(StreamViewHolder holder, int position) {
        holder.bind(position);
    }

    @Override
    public StreamViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row itself.
        StreamItemBinding binding = StreamItemBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent,
                false);
        return new StreamViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindStream((StreamViewHolder) holder, position);
    }

    /**
     * Inner class, so bind and the click handlers read the adapter's current context, player and
     * streams.
     */
    public class StreamViewHolder extends RecyclerView.ViewHolder {
        public final StreamItemBinding binding;

        public StreamViewHolder(StreamItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void OpenLink(String url) {
            if (context != null) {
                MediaUtils.openEmbedLink(context, url);
            }
        }

        public void bind(int position) {
            // The click lambda captures this stream object, so a tap uses the stream from the last
            // bind.
            MediaStream stream = (MediaStream) streams.get(position);
            binding.streamName.setText(stream.getLang() + " - " + stream.getServer());
            binding.streamName.setOnClickListener(v -> {
                // Without a player every tap is refused, embedded links included.
                if (player == null) {
                    Toast.makeText(context, "Player not available", Toast.LENGTH_SHORT).show();
                } else {
                    // Embedded streams are opened as links, supported hosts are resolved first
                    if (stream.getEmbed() == 1) {
                        OpenLink(stream.getLink());
                    } else if (stream.getSupportedHosts() == 1) {
                        resolveHosts(stream);
                    } else {
                        useDirectLink(stream);
                    }
                }
            });
        }

        /**
         * Plays the stream's own link, copying the current playback info and swapping in only the
         * link and getHls() value.
         */
        public final void useDirectLink(MediaStream stream) {

            if (player == null) {
                return;
            }

            final String mediaId = player.getPlaybackInfo().getMediaId();
            final String title = player.getPlaybackInfo().getTitle();
            final String mediaType = player.getPlaybackInfo().getMediaType();
            final String description = player.getPlaybackInfo().getDescription();
            final String releaseDate = String.valueOf(player.getPlaybackInfo().getReleaseDate());
            final String picture_url = player.getPlaybackInfo().getPictureUrl();

            mediaModel = MediaModel.media(
                    mediaId,
                    title,
                    description,
                    mediaType,
                    picture_url,
                    stream.getLink(),
                    releaseDate,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    null,
                    player.getPlaybackInfo().getMediaGenre(),
                    stream.getHls(),
                    null, player.getPlaybackInfo().getSeasonId(),
                    player.getPlaybackInfo().getEpisodeId(),
                    player.getPlaybackInfo().getEpisodeName(),
                    player.getPlaybackInfo().getSeasonNumber(),
                    player.getPlaybackInfo().getEpisodeNumber(),
                    null, player.getPlaybackInfo().getSerieId(),
                    player.getPlaybackInfo().getSerieName(),
                    player.getPlaybackInfo().getEpisodePosition(),
                    player.getPlaybackInfo().getMediaCover());

            player.playMedia(mediaModel);

            mediaChangeListener.onMediaChanged(true);
        }

        public final void resolveHosts(MediaStream stream) {

            if (player != null && context != null) {
                CastDialogs videoSourceFetcher = new CastDialogs(context);

                // The key is sent only for a non-empty setting; each check reloads settings
                // through loadSettings().
                if (settings.loadSettings().getHxfileApiKey() != null && !settings.loadSettings().getHxfileApiKey().isEmpty()) {
                    videoSourceFetcher.setApiKey(settings.loadSettings().getHxfileApiKey());
                }

                videoSourceFetcher.setBaseUrl("https://media-provider.example/api/");
                // Configured before resolve; the callback gets this adapter so it can update
                // player state and mediaModel.
                videoSourceFetcher.setListener(new HostResolveCallback(StreamSelectionAdapter.this, stream));
                videoSourceFetcher.resolve(stream.getLink());
            }
        }
    }
}
