package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.model.credits.Cast;

import java.util.List;

/** Room type converter: a list of Cast stored as one JSON text column (null stays null). */
public final class CastListConverter {
    private CastListConverter() {
    }

    public static String fromList(List<Cast> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<Cast> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Cast>>() { }.getType());
    }
}
