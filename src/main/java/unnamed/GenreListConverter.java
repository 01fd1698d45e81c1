package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.model.genres.Genre;

import java.util.List;

/** Room type converter: a list of Genre stored as one JSON text column (null stays null). */
public final class GenreListConverter {
    private GenreListConverter() {
    }

    public static String fromList(List<Genre> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<Genre> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Genre>>() { }.getType());
    }
}
