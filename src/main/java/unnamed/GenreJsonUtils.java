package unnamed;

import com.seldetia.data.model.genres.Genre;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Utility methods for JSON conversion of genre data.
 *
 * Provides:
 * - Parsing JSON into a list of Genre objects
 * - Converting a list of Genre objects back to JSON
 */
public abstract class GenreJsonUtils {

    /**
     * Converts a list of Genre objects to a JSON string.
     *
     * @param genres List of Genre objects
     * @return JSON representation of the list
     */
    public static String toJson2(List<Genre> genres) {
        // A fresh default Gson is built on every call, so no custom adapters apply.
        Gson gson = new Gson();
        return gson.toJson(genres);
    }

    /**
     * Parses a JSON string into a list of Genre objects.
     *
     * @param genresString JSON string of genres
     * @return List of Genre objects
     */
    public static List<Genre> fromJsonGenres(String genresString) {
        Gson gson = new Gson();
        // The anonymous TypeToken keeps List<Genre> past erasure. Without it, the elements would
        // parse as generic maps.
        Type listType = new TypeToken<List<Genre>>() {}.getType();
        // Gson returns null for null or empty input.
        return gson.fromJson(genresString, listType);
    }
}
