/*
 * Scrapes one playable stream URL out of a hosting page and reports it to a cast listener.
 * fetchLinks picks a route from the URL. Arteenz links take two requests: the first page yields an
 * embedded arteenz path, and the page at that path yields an m3u8 source. Any other link is
 * rewritten to a vidlox embed URL, and that page is searched for a player sources entry. Each
 * route wraps at most one found URL in a VideoSource of quality "Normal". It calls onError on a
 * request error or when nothing matched.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class LinkParser {

    /**
     * Returns the player URL from findPlayerSource, or null when the body has no match.
     */
    public static String extractSource(String stringBody){

        return findPlayerSource(stringBody);
    }

    public static String extractM3u8(String stringBody){

        return findM3u8Source(stringBody);
    }

    public static String extractArteenzPath(String stringBody){
        return findArteenzPath(stringBody);
    }

    public static void fetchLinks(String url, final CastDialogs.CastSourceListener listener) {

        // Only logs the rewritten form; the arteenz route below never uses it.
        Logger7.log(buildVidloxUrl(url));

        // A plain substring test, so any URL containing "arteenz" anywhere takes the two-request
        // route.
        if(url.contains("arteenz")){

            x20.a(url)
                    .v("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                    .s()
                    .p(new rgl() {
                        @Override
                        public void a(ANError anError) {
                            listener.onError();
                        }

                        @Override
                        public void onResponse(String response) {
                            // The second request loads the page whose path was pulled from the
                            // first page's src attribute.
                            x20.a("https://www.arteenz.com/" + extractArteenzPath(response))
                                .v("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                                .s()
                                .p(new rgl() {
                                    @Override
                                    public void a(ANError anError) {
                                        listener.onError();
                                    }

                                    @Override
                                    public void onResponse(String response) {

                                        final ArrayList<VideoSource> videos = new ArrayList<>();

                                        final String source = extractM3u8(response);

                                        // A missed match adds nothing, so the list ends up with
                                        // zero or one entry.
                                        if(source!=null){
                                            VideoSource video = new VideoSource();
                                            video.setQuality("Normal");
                                            video.setUrl(source);
                                            videos.add(video);
                                        }

                                        // Each response leads to exactly one listener call, either
                                        // onError or onSourcesLoaded.
                                        if(videos.isEmpty()){
                                            listener.onError();
                                        } else {
                                            listener.onSourcesLoaded(videos,false);
                                        }
                                    }
                                });

                        }
                    });

            // Returning here keeps the vidlox request below from also running for arteenz links.
            return;
        }

        // The request goes to the embed form of the URL, since that page is the one searched for
        // the player sources.
        x20.a(buildVidloxUrl(url))
                .v("Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/71.0.3578.99 Safari/537.36")
                .s()
                .p(new rgl() {
                    @Override
                    public void a(ANError anError) {
                        listener.onError();
                    }

                    @Override
                    public void onResponse(String response) {

                        final ArrayList<VideoSource> videos = new ArrayList<>();

                        final String source = extractSource(response);

                        Logger7.log(source);

                        if(source!=null){
                            VideoSource video = new VideoSource();
                            video.setQuality("Normal");
                            video.setUrl(source);

                            videos.add(video);
                        }


                        if(videos.isEmpty()){
                            listener.onError();
                        } else {
                            listener.onSourcesLoaded(videos,false);
                        }

                    }

                });
    }

    // Turns a plain vidlox link into its embed page URL
    public static String buildVidloxUrl(String url) {
        if (!url.contains("embed-")) {
            Matcher m = Pattern.compile("com\\/([^']*)").matcher(url);
            if (m.find()) {
                String substr = m.group(1);
                if (substr.contains("/")) {
                    substr = substr.substring(0, substr.lastIndexOf("/"));
                }
                url = "https://www.vidlox.io/embed-" + substr + ".html";
            }
        }
        return url;
    }


    public static String findPlayerSource(String playerContent){

        final Pattern pattern = Pattern.compile(".*player(\\n|\\t|.)*sources.*(https:.*)\".*",Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(playerContent);

        if(matcher.find()){
            return  matcher.group(2);
        }

        return null;

    }

    public static String findArteenzPath(String playerContent){

        final Pattern pattern = Pattern.compile("src=\"https://www.arteenz.com/(.*?)\"",Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(playerContent);

        if(matcher.find()){
            // Group 1 holds only the path after the site root, so the caller must prepend the
            // root.
            return  matcher.group(1);
        }

        return null;

    }


    public static String findM3u8Source(String playerContent){

        final Pattern pattern = Pattern.compile("src:\\s*\"((?:\\\\.|[^\"\\\\])*.m3u8)\"",Pattern.MULTILINE);
        final Matcher matcher = pattern.matcher(playerContent);

        if(matcher.find()){
            return  matcher.group(1);
        }

        return null;

    }
}
