/*
 * Fetches the available video qualities for a page URL and reports them to a cast source listener.
 * loadQualities extracts a slug from the URL and requests sources asynchronously through a
 * Retrofit service with the token. On success it maps the quality keys o, l, n and h to Original,
 * Low, Normal and High entries. The listener gets the collected list, or onError when the call
 * fails, the response is unsuccessful or no recognised quality was found.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class VideoQualityLoader {
  public static void loadQualities(String url, CastDialogs.CastSourceListener listener, String token) {
    final String slug = extractVideoSlug(url);
    HostResolverApi apiService = (HostResolverApi) CastDialogs.getInstance().create(HostResolverApi.class);
    Call sourcesCall = apiService.getSources(token, slug);
    sourcesCall.enqueue(new Callback() {
      @Override
      public void onResponse(Call call, Response response) {
        ArrayList videos = new ArrayList<>();
        if (response.isSuccessful()) {
          for (Map.Entry entry : (Set<Map.Entry>) ((QualitySources) response.body()).getQualities().entrySet()) {
            // "o" is tested apart from the l/n/h chain; map keys are distinct, so each entry gets
            // at most one label, and unknown keys are skipped.
            if (entry.getKey().equals("o")) {
              var urls = ((QualityEntry) ((QualitySources) response.body()).getQualities().get(entry.getKey())).getUrls();
              SourceUtils.addSources(urls, "Original", videos);
            }
            if (entry.getKey().equals("l")) {
              var urls = ((QualityEntry) ((QualitySources) response.body()).getQualities().get(entry.getKey())).getUrls();
              SourceUtils.addSources(urls, "Low", videos);
            } else if (entry.getKey().equals("n")) {
              var urls = ((QualityEntry) ((QualitySources) response.body()).getQualities().get(entry.getKey())).getUrls();
              SourceUtils.addSources(urls, "Normal", videos);
            } else if (entry.getKey().equals("h")) {
              var urls = ((QualityEntry) ((QualitySources) response.body()).getQualities().get(entry.getKey())).getUrls();
              SourceUtils.addSources(urls, "High", videos);
            }
          }
          if (!videos.isEmpty()) {
            // The list order follows the map's iteration order, not quality order.
            listener.onSourcesLoaded(videos, true);
          } else {
            listener.onError();
          }
        } else {
          listener.onError();
        }
      }

      @Override
      public void onFailure(Call call, Throwable t) {
        listener.onError();
      }
    });
  }

  public static String extractVideoSlug(String input) {
    // Captures everything after "xyz/" up to a single quote. An input ending in xyz/abc/def.html
    // captures abc/def.html, which is cut at the last slash to abc; the ".html" removal then
    // matters only when no slash remains.
    final Matcher m = Pattern.compile("xyz\\/([^']*)").matcher(input);
    final String output;
    if (m.find()) {
      output = m.group(1);
      String slug = output;
      if (output.contains("/")) {
        slug = output.substring(0, output.lastIndexOf("/"));
      }
      return slug.replace(".html", "");
    } else {
      // Without a match the whole input is returned unchanged.
      output = input;
    }
    return output;
  }
}
