package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.model.serie.Season;

import java.util.List;

/** Room type converter: a list of Season stored as one JSON text column (null stays null). */
public final class SeasonListConverter {
    private SeasonListConverter() {
    }

    public static String fromList(List<Season> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<Season> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Season>>() { }.getType());
    }
}
