/*
 * Resolves a playable stream for a video page URL. resolveVideoLinks takes the video id out of the
 * URL, requests a stream from HostResolverApi with fixed token, quality, user-agent and IP values,
 * and reports back asynchronously through the listener. A successful response with a body yields
 * one source labelled Normal; a failed request, an error status or an empty body calls onError.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class VideoLinkResolver {

	private static final String RESOLVE_TOKEN = "YOUR_RESOLVE_TOKEN";
	private static final String RESOLVE_QUALITY = "direct_m3u8";
	private static final String IP_ADDRESS = "203.0.113.10";
	private static final String USER_AGENT = "Mozilla%2F5.0+(Windows+NT+10.0%3B+Win64%3B+x64%3B+rv%3A132.0)+Gecko%2F20100101+Firefox%2F132.0";


	public static void resolveVideoLinks(String url, CastDialogs.CastSourceListener listener) {
		// The API client is taken from the shared CastDialogs instance on each call.
		HostResolverApi apiService = (HostResolverApi) CastDialogs.getInstance().create(HostResolverApi.class);

		Call call = apiService.resolveStream(extractVideoId(url), RESOLVE_TOKEN, RESOLVE_QUALITY, USER_AGENT, IP_ADDRESS);
		// This method returns without waiting; the listener hears back only from these callbacks.
		call.enqueue(new Callback() {
			@Override
			public void onFailure(Call call, Throwable t) {
				Logger7.error(t);
				listener.onError();
			}

			@Override
			public void onResponse(Call call, Response response) {
				if (response.isSuccessful() && response.body() != null) {
					ArrayList<VideoSource> sources = new ArrayList<>();
					VideoSource source = new VideoSource();
					source.setLabel("Normal");
					source.setUrl(((VideoPayload) response.body()).getUrl());
					sources.add(source);
					if (sources.isEmpty()) {
						listener.onError();
					} else {
						listener.onSourcesLoaded(sources, false);
					}
				} else {
					listener.onError();
				}
			}
		});
	}


  public static String extractVideoId(String url) {
        // Example: "/embed/v/abc123/play" yields "abc123", while a string with no /v/ segment is
        // returned unchanged as the id.
        Pattern pattern = Pattern.compile("/v/([^/]+)/?");
        Matcher matcher = pattern.matcher(url);
        return matcher.find() ? matcher.group(1) : url;
    }
}
