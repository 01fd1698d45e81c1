/*
 * Fetches a page as text through HttpRequestBuilder and parses it with Jsoup. Each source
 * element's src becomes a VideoSource labelled "Normal". The listener gets exactly one call per
 * request: onError on a network error or when no source is found, otherwise onSourcesLoaded with
 * the list and false.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public abstract class HtmlSourceLoader {

    public static void loadSources(String strUrl, final CastDialogs.CastSourceListener listener) {

        Logger7.debug("Base Url : " + strUrl);

        HttpRequestBuilder.get(strUrl).build().getAsString(new ResponseHandler() {
            @Override
            public void onError(ANError error) {
                // Prints the error detail before reporting; the listener gets no detail.
                System.out.println(error.d());
                listener.onError();
            }

            @Override
            public void onResponse(String response) {

                ArrayList<VideoSource> strArray = new ArrayList<>();

                Element htmlPage = Jsoup.parse(response);

                // A plain text check on the serialized page skips the tag search when no "<source"
                // appears anywhere.
                if (htmlPage.html().contains("<source")) {
                    Elements sources = htmlPage.getElementsByTag("source");
                    for (int i = 0; i < sources.size(); i++) {
                        Element element = sources.get(i);
                        // Source elements without a src attribute are skipped, so a page of only
                        // such tags ends in onError.
                        if (element.hasAttr("src")) {
                            String src = element.attr("src");
                            Logger7.debug("URL IS : " + src);
                            VideoSource videoSource = new VideoSource();
                            videoSource.setLabel("Normal");
                            videoSource.setUrl(src);
                            strArray.add(videoSource);
                        }
                    }
                }

                if (strArray.isEmpty()){
                    listener.onError();
                }else {
                    listener.onSourcesLoaded(strArray, false);
                }

            }
        });

    }

}
