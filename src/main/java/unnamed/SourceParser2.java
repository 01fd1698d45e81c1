/*
 * Turns a video URL into a list of playable sources. extractVideoId pulls out the id, fetchSources
 * requests the source API for it, and parseSourcesJson reads each entry's file and label from the
 * response's data array. A URL with no id, a network error, a response with no data array, or an
 * entry missing a key each ends in the listener's onError.
 */
package unnamed;

import com.androidnetworking.error.ANError;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class SourceParser2 {

    public static ArrayList parseSources(String json) {
        return parseSourcesJson(json);
    }



    public static String extractVideoId(String  url) {
        // The first v or f followed by / or = starts the match, and the greedy group 3 takes the
        // rest. For example, ".../v/abc123/" gives "abc123/", and the replace strips the slash to
        // leave "abc123".
        String reg = "(v|f)(\\/|=)(.+)(\\/|&)?";
        Pattern compile = Pattern.compile(reg);
        Matcher matcher = compile.matcher(url);
        if (matcher.find())
            return  matcher.group(3).replaceAll("&|/","");
        else
            return  null;
    }

    public static ArrayList parseSourcesJson(String json) {
        // Filled by SourceUtils.addSource, once per element of the data array.
        ArrayList mSources = new ArrayList<>();
        try {
            JSONObject jSonSub = new JSONObject(json);
            if (jSonSub.has("data")) {
                JSONArray data = jSonSub.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject source = data.getJSONObject(i);
                    Logger7.log("URLS : " +source.getString("file"));
                    // Both file and label are required; a missing key throws JSONException, which
                    // discards the whole list and returns null.
                    SourceUtils.addSource(source.getString("file"),source.getString("label"),mSources);
                }
            }else {
                // A response without data yields null rather than an empty list, so fetchSources
                // treats it as a failure.
                return null;
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }

        return mSources;
    }

    public static void fetchSources(String url, CastDialogs.CastSourceListener castSourceListener) {
        String videoId = extractVideoId(url);
        // A null id skips the request and reports the error at once.
        if (videoId!=null) {
            String sourceUrl = "https://multiquality.host/api/source/".concat(videoId);
            HttpRequestBuilder.get(sourceUrl)
                    .build()
                    .getAsString(new ResponseHandler() {
                        @Override
                        public void onError(ANError anError) {
                            castSourceListener.onError();

                        }

                        @Override
                        public void onResponse(String response) {
                            ArrayList sources = SourceParser2.parseSources(response);
                            if (sources != null) {
                                // Parsed sources pass through SourceUtils.prepareSources before
                                // reaching the listener.
                                castSourceListener.onSourcesLoaded(SourceUtils.prepareSources(sources), true);
                            } else {
                                castSourceListener.onError();
                            }
                        }

                    });
        }else {
            castSourceListener.onError();
        }
    }
}
