/*
 * Fetches a video's player metadata over HTTP and turns the URLs under "qualities"/"auto" into
 * VideoSource objects for a CastSourceListener. requestVideoUrls derives the id with
 * extractVideoId, queues a GET on a process-wide Volley queue, and answers from the Volley
 * callbacks. The listener gets onSourcesLoaded with the list, or onError for a failed request,
 * missing fields, malformed JSON or an empty result.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public abstract class DailyMotionExtractor {
    
    private static RequestQueue requestQueue;
    
    /**
     * Synchronized so that concurrent first calls create a single queue. The queue is built from
     * the application context, so it keeps no reference to the caller's context.
     */
    private static synchronized RequestQueue getRequestQueue( Context context ) {
        if( requestQueue == null ) {
            requestQueue = Volley.newRequestQueue( context.getApplicationContext() );
        }
        return requestQueue;
    }
    
    public static void requestVideoUrls( String videoUrl,
        CastDialogs.CastSourceListener listener, Context context ) {
        // A new list per call, filled only inside the success callback.
        ArrayList videoSources = new ArrayList();
        Response.Listener<String> successListener = resp -> {
            try {
                JsonObject main = new Gson().fromJson( resp, JsonObject.class );
                if( main != null && main.has( "qualities" ) ) {
                    JsonObject qualities = main.get( "qualities" )
                        .getAsJsonObject();
                    
                    if( qualities != null && qualities.has( "auto" ) ) {
                        JsonArray sources = qualities.get( "auto" )
                            .getAsJsonArray();
                        
                        // getAsJsonObject throws IllegalStateException for a non-object element;
                        // the catch below turns that into onError.
                        for( JsonElement element : sources ) {
                            JsonObject source = element.getAsJsonObject();
                            if( source != null && source.has( "url" ) ) {
                                String url = source.get( "url" )
                                    .getAsString();
                                
                                VideoSource videoSource = new VideoSource();
                                videoSource.setLabel( "Normal" );
                                videoSource.setUrl( url );
                                
                                videoSources.add( videoSource );
                            }
                        }
                        
                        // A response whose "auto" array holds no entry with "url" is reported as
                        // an error, not as an empty list.
                        if( !videoSources.isEmpty() ) {
                            listener.onSourcesLoaded( videoSources, false );
                        } else {
                            listener.onError();
                        }
                    } else {
                        listener.onError();
                    }
                } else {
                    listener.onError();
                }
            } catch( RuntimeException e ) {
                Logger7.error( e, "DailyMotion extraction failed" );
                listener.onError();
            }
        };
        
        Response.ErrorListener errorListener = error -> listener.onError();
        StringRequest request = new StringRequest(
            Request.Method.GET,
            "https://www.dailymotion.com/player/metadata/video/" + extractVideoId(
                videoUrl ),
            successListener,
            errorListener );
        
        getRequestQueue( context )
            .add( request );
    }
    
    public static String extractVideoId( String url ) {
        Pattern pattern = Pattern.compile( "com\\/([^']*)" );
        Matcher matcher = pattern.matcher( url );
        
        if( matcher.find() ) {
            return matcher.group( 1 )
                .replace( "video/", "" );
        }
        
        // With no "com/" in the text, the input is returned unchanged and used as the id.
        return url;
    }
}
