/*
 * Resolves a cast source link into playable video sources. It derives a path from the link, asks
 * the host-resolver API asynchronously for that movie and path, and reports either one "Normal"
 * quality source or an error to the listener. Unsuccessful responses, null bodies and network
 * failures all end in onError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class StreamLinkLoader {
    public static void fetchStreamLinks(final String link, final CastDialogs.CastSourceListener callback, String movieId) {
        Logger7.debug(extractPath(link));

       ((HostResolverApi) CastDialogs.getApiClient().create(HostResolverApi.class)).fetchStream(movieId, extractPath(link)).enqueue(new Callback<StreamLinkResponse>() {
            @Override
            public void onFailure(Call<StreamLinkResponse> call, Throwable t) {
                callback.onError();
            }

            @Override
            public void onResponse(Call<StreamLinkResponse> call, Response<StreamLinkResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    callback.onError();
                    return;
                }
                final ArrayList<VideoSource> streams = new ArrayList<>();
                VideoSource videoSource = new VideoSource();
                videoSource.setQuality("Normal");
                videoSource.setUrl(response.body().getData().getLink());
                streams.add(videoSource);
                if (streams.isEmpty()) {
                    callback.onError();
                } else {
                    callback.onSourcesLoaded(streams, false);
                }
            }
        });
    }

    /**
     * Takes everything after the first "co/" up to a single quote, then drops the last slash
     * segment, so "co/a/b/c" gives "a/b". Without a match the input is returned unchanged, and
     * with no slash the captured text is returned whole.
     */
    public static String extractPath(String urlString) {
        Matcher matcher = Pattern.compile("co\\/([^']*)").matcher(urlString);
        if (matcher.find()) {
            urlString = matcher.group(1);
            if (urlString.contains("/")) {
                urlString = urlString.substring(0, urlString.lastIndexOf("/"));
            }
        }
        return urlString;

    }


}
