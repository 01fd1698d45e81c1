/*
 * Finds one HLS stream for an episode page in two chained HTTP requests. fetchStreams downloads
 * the page and takes the embed path from its data-video attribute. It then downloads that path
 * from asianembed.io and takes a quoted m3u8 address from the file: entry. The regex helpers do
 * all the parsing, reached through the extract wrappers, and each path ends in onError or
 * onSourcesLoaded, except ids containing gogoplay.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class AsianEmbedScraper {

    public static void fetchStreams(String externalId, CastDialogs.CastSourceListener sourceListener){
        // Ids containing gogoplay return at once, so no listener callback ever follows for them.
        if(externalId.contains("gogoplay")) return;
        Logger7.log(externalId);
        HttpRequestBuilder.get(externalId).setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                .build().getAsString(new ResponseHandler() {
                    @Override
                    public void onError(ANError anError) {
                        sourceListener.onError();
                    }

                    @Override
                    public void onResponse(String response) {
                        final String embed = extractEmbedUrl(response);
                        // This request starts only after the first page arrives, because its URL
                        // needs the path extracted from it.
                        HttpRequestBuilder.get("https://asianembed.io/" + embed).setUserAgent("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                                .build().getAsString(new ResponseHandler() {
                            @Override
                            public void onError(ANError anError) {
                                sourceListener.onError();
                            }
                            @Override
                            public void onResponse(String response) {
                                // At most one source is built, so a missing m3u8 match reports
                                // onError rather than an empty list.
                                ArrayList<VideoSource> sources = new ArrayList<>();
                                final String sourceUrl = extractStreamUrl(response);
                                Logger7.log(sourceUrl);
                                if (sourceUrl != null) {
                                    VideoSource vs = new VideoSource();
                                    vs.setLabel("Normal");
                                    vs.setUrl(sourceUrl);
                                    sources.add(vs);
                                }
                                if(sources.isEmpty())
                                    sourceListener.onError();
                                else
                                    sourceListener.onSourcesLoaded(sources,false);
                            }
                        });
                    }
                });
    }

    public static String findDataVideoUrl(String text) {
        String regexPattern = "data-video=\"https://asianembed.io/(.*?)\"";
        Pattern pattern = Pattern.compile(regexPattern, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    public static String findStreamFileUrl(String text) {
        String regexPattern = "file:\\s*'((?:\\\\.|[^'\\\\])*.m3u8)'";
        Pattern pattern = Pattern.compile(regexPattern, Pattern.MULTILINE);
        Matcher matcher = pattern.matcher(text);

        if (matcher.find()) {
            return matcher.group(1);
        } else {
            return null;
        }
    }

    public static String extractEmbedUrl(String text){
        return findDataVideoUrl(text);
    }

    public static String extractStreamUrl(String text){
        return findStreamFileUrl(text);
    }

}
