/*
 * Loads video sources for a URL. extractVideoId takes an id from the URL, and loadSources requests
 * the source API for it and parses the reply with parseSourceList. That parser hands each entry's
 * file and label to SourceUtils.addSource. The listener gets onError when there is no id, the
 * request fails, or parsing gives null or an empty list; otherwise it gets onSourcesLoaded.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SourceParser {
    public static ArrayList parseSources(String json) {
        return parseSourceList(json);
    }

    public static void loadSources(String url, final CastDialogs.CastSourceListener listener) {
        String videoId = extractVideoId(url);
        if (videoId != null) {
            HttpRequestBuilder.get("https://iplhd.cyou/api/source/".concat(videoId)).build().enqueue(new ResponseHandler() {
                @Override
                public void onResponse(String body) {
                    ArrayList sources = SourceParser.parseSources(body);
                    // Null means the JSON was invalid or lacked "data"; empty means "data" held no
                    // entries.
                    if (sources == null || sources.isEmpty()) {
                        listener.onError();
                    } else {
                        listener.onSourcesLoaded(sources, true);
                    }
                }

                @Override
                public void onError(ANError aNError) {
                    listener.onError();
                }
            });
            // Returning here stops the no-id error call below from also running.
            return;
        }
        listener.onError();
    }

    // Takes the id that follows "v/", "f/", "v=" or "f=" and strips '&' and '/' from it.
    public static String extractVideoId(String url) {
        // The first 'v' or 'f' followed by '/' or '=' anywhere in the URL starts the match, and
        // the third group is greedy, so ".../v/abc/def" captures "abc/def" and gives "abcdef".
        Matcher matcher = Pattern.compile("(v|f)(\\/|=)(.+)(\\/|&)?").matcher(url);
        if (matcher.find()) {
            return matcher.group(3).replaceAll("&|/", "");
        }
        return null;
    }

    public static ArrayList parseSourceList(String json) {
        ArrayList sources = new ArrayList();
        try {
            JSONObject root = new JSONObject(json);
            // Missing "data" gives null, not an empty list.
            if (!root.has("data")) {
                return null;
            }
            JSONArray entries = root.getJSONArray("data");
            for (int i = 0; i < entries.length(); i++) {
                JSONObject entry = entries.getJSONObject(i);
                // An entry without "file" or "label" throws JSONException, which drops every
                // source gathered so far and returns null.
                SourceUtils.addSource(entry.getString("file"), entry.getString("label"), sources);
            }
            return sources;
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }
}
