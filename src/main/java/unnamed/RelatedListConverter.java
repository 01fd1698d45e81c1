package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.local.entity.Media;

import java.util.List;

/** Room type converter: a list of Media stored as one JSON text column (null stays null). */
public final class RelatedListConverter {
    private RelatedListConverter() {
    }

    public static String fromList(List<Media> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<Media> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Media>>() { }.getType());
    }
}
