/*
 * Handles the result of resolving an episode's first stream through CastDialogs. When the resolver
 * reports video sources, their labels fill a choice dialog and the picked URL is played by the
 * holder's playStream; a null list shows a toast instead. Otherwise the first source's URL plays
 * at once. Every play call reuses the episode's first stream for the server, HLS and DRM fields,
 * and a resolve error shows a toast.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import com.seldetia.data.model.episode.Episode;

import java.util.ArrayList;

class HostPickerCallback implements CastDialogs.CastSourceListener {
        private final Context context;
        private final Episode episode;
        private final int position;
        private final EpisodeAdapter5.EpisodeViewHolder holder;

        HostPickerCallback(EpisodeAdapter5.EpisodeViewHolder holder, Context context, Episode episode, int position) {
            this.context = context;
            this.episode = episode;
            this.position = position;
            this.holder = holder;
        }

        @Override
        public void onSourcesLoaded(ArrayList<VideoSource> videoSources, boolean isVideoSource) {
            if (isVideoSource) {
                if (videoSources != null) {
                    // Labels keep list order, so the dialog's which index maps straight back to
                    // videoSources.
                    CharSequence[] mServers = new CharSequence[videoSources.size()];

                    for (int i = 0; i < videoSources.size(); i++) {
                        mServers[i] = videoSources.get(i).getLabel();
                    }

                    PlaybackDialogs.showChoiceDialog(
                            context,
                            context.getString(ResourceIds5.serverTitle),
                            mServers,
                            (dialog, which) -> holder.playStream(episode, videoSources.get(which).getUrl(), position, episode.getVideos().get(0)));
                } else {
                    Toast.makeText(context, ResourceIds5.noSourcesFound, Toast.LENGTH_SHORT).show();
                }
            } else {
                holder.playStream(episode, videoSources.get(0).getUrl(), position, episode.getVideos().get(0));
            }

        }

        @Override
        public void onError() {
            Toast.makeText(context, ResourceIds5.sourceError, Toast.LENGTH_SHORT).show();
        }
    }
