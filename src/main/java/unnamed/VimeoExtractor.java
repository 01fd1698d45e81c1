/*
 * Fetches the player config JSON for a Vimeo link and reports its progressive streams to a cast
 * callback. extractVideoId pulls an id from the link, and extractStreams builds the config request
 * from it. On response it walks request.files.progressive, turning each entry with a url into a
 * VideoSource. The callback gets onSourcesLoaded with the list, or onError when the request fails,
 * a level is missing, the list is empty or parsing throws.
 */
package unnamed;

import android.content.Context;

import com.androidnetworking.error.ANError;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class VimeoExtractor {

    public static void extractStreams(final String youtubeUrl, final CastDialogs.CastSourceListener callback, Context context) {
        String videoID = extractVideoId(youtubeUrl);

        HttpRequestBuilder.get("https://player.vimeo.com/video/" + videoID + "/config")
                .build()
                .getAsString(new ResponseHandler() {
                    @Override
                    public void onResponse(String ytResponse) {
                        final ArrayList<VideoSource> youtubeStreamList = new ArrayList<>();
                        try {
                            // String.valueOf turns a null body into the text "null". A body that
                            // is not a JSON object ends in onError, through either the null checks
                            // or the catch.
                            String response = String.valueOf(ytResponse);
                            JsonObject result = new Gson().fromJson(response, JsonObject.class);
                            if (result != null && result.has("request")) {
                                // getAsJsonObject and getAsJsonArray throw IllegalStateException
                                // when the value has another JSON type, such as JSON null; the
                                // catch below turns that into onError.
                                JsonObject requestObject = result.get("request").getAsJsonObject();
                                if (requestObject != null && requestObject.has("files")) {
                                    JsonObject filesObject = requestObject.get("files").getAsJsonObject();
                                    if (filesObject != null && filesObject.has("progressive")) {
                                        JsonArray arrayUrl = filesObject.get("progressive").getAsJsonArray();
                                        for (JsonElement element : arrayUrl) {
                                            JsonObject object = element.getAsJsonObject();
                                            if (object != null && object.has("url")) {
                                                // Entries without quality get the label "Normal",
                                                // and entries without url are skipped rather than
                                                // failing the whole list.
                                                String label = "Normal";
                                                if (object.has("quality")) {
                                                    label = object.get("quality").getAsString();
                                                }
                                                String link = object.get("url").getAsString();
                                                VideoSource videoSource = new VideoSource();
                                                videoSource.setQuality(label);
                                                videoSource.setUrl(link);
                                                youtubeStreamList.add(videoSource);
                                            }
                                        }
                                        // An array whose entries all lack url counts as a failure,
                                        // not an empty success.
                                        if (youtubeStreamList.isEmpty()) {
                                            callback.onError();
                                        } else {
                                            callback.onSourcesLoaded(youtubeStreamList, true);
                                        }
                                    } else {
                                        callback.onError();
                                    }
                                } else {
                                    callback.onError();
                                }
                            } else {
                                callback.onError();
                            }
                        } catch (RuntimeException e) {
                            Logger7.logError(e, "Vimeo extraction failed");
                            callback.onError();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        callback.onError();
                    }
                });
    }


    /**
     * Takes the text after the first "com/", stopping at an apostrophe: "a.com/123" gives "123",
     * "a.com/123/abc" and "a.com/123/456" give "123", "a.com/x/y/123" gives "123", "a.com/x/y/z"
     * gives "x/y".
     */
    public static String extractVideoId(String link) {
        // A one-element pattern array. The loop applies each pattern to the result of the previous
        // one, starting from the whole link.
        String[] youtubeDomains = new String[]{"com\\/([^']*)"};
        String[] idRegex = youtubeDomains;
        Pattern pattern = null;
        String vStr = link;
        for (int i = 0; i < idRegex.length; i++) {
            Matcher matcher;
            pattern = Pattern.compile(idRegex[i]);
            matcher = pattern.matcher(vStr);
            // Without a match the link is returned unchanged, and a null link throws
            // NullPointerException from matcher.
            if (matcher.find()) {
                vStr = matcher.group(1);
                // A leading all-digit segment is the id (an unlisted link's hash may follow it),
                // else the last all-digit one; without one, only the part after the last slash is
                // dropped, so deeper paths keep their leading segments.
                String first = vStr.split("/")[0];
                // An empty capture, as from "a.com/", stays empty, since "" is neither numeric nor
                // contains a slash; the config request then has no id.
                String numericId = first.matches("\\d+") ? first : lastNumericSegment(vStr);
                if (numericId != null) {
                    vStr = numericId;
                } else if (vStr.contains("/")) {
                    vStr = vStr.substring(0, vStr.lastIndexOf("/"));
                }
            }
        }
        return vStr;
    }

    /**
     * Returns the last all-digit segment or null. Empty segments from "//" never match, so
     * "x/12//y/34" gives "34" and "x/y" gives null.
     */
    private static String lastNumericSegment(String path) {
        String found = null;
        for (String segment : path.split("/")) {
            if (segment.matches("\\d+")) {
                found = segment;
            }
        }
        return found;
    }

}
