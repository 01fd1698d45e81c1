/*
 * Sends the public share URL to the disk's download endpoint and reads the "href" field of the
 * JSON reply. Every outcome ends in exactly one callback: onSuccess with a one-item list, or
 * onError when the href is missing, the JSON is malformed, or the request fails. The result is
 * delivered wherever the request builder runs its handler.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Finds the playable link of a public Yandex Disk video through the disk's public-resource
 * download API; the file itself is the one link, labelled "original" (its size unknown).
 */
public class YandexExtractor {
    /**
     * The share URL is appended after public_key=, so it must already be URL-encoded when it is
     * added.
     */
    private static final String DOWNLOAD_API = "https://cloud-api.yandex.net/v1/disk/public/resources/download?public_key=";

    public interface ExtractorCallback {
        void onSuccess(List<ExtractedLink> links);

        void onError(String message);
    }

    /** One link of the video: its label, size (0 when unknown) and url. */
    public static class ExtractedLink {
        private final String label;
        private final int width;
        private final int height;
        private final String url;

        public ExtractedLink(String label, int width, int height, String url) {
            this.label = label;
            this.width = width;
            this.height = height;
            this.url = url;
        }

        public String getLabel() {
            return label;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return url;
        }
    }

    public void extract(String publicUrl, ExtractorCallback callback) {
        HttpRequestBuilder.get(DOWNLOAD_API + URLEncoder.encode(publicUrl, StandardCharsets.UTF_8)).build()
                .getAsString(new ResponseHandler() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            // optString with an empty default means a reply that lacks href, such
                            // as an error body, takes the isEmpty branch instead of throwing.
                            String href = new JSONObject(response).optString("href", "");
                            if (href.isEmpty()) {
                                callback.onError("no download link");
                                return;
                            }
                            List<ExtractedLink> links = new ArrayList<>();
                            // Width and height are 0 because the reply gives no dimensions;
                            // callers get one link, labelled "original".
                            links.add(new ExtractedLink("original", 0, 0, href));
                            callback.onSuccess(links);
                        } catch (JSONException e) {
                            // This covers a reply that is not a JSON object at all; the parser's
                            // message is passed on as is.
                            callback.onError(e.getMessage());
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Network and HTTP failures reach the caller as the library error's
                        // message, with no response body.
                        callback.onError(anError.getMessage());
                    }
                });
    }
}
