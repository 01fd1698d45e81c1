package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.model.substitles.MediaSubstitle;

import java.util.List;

/** Room type converter: a list of MediaSubstitle stored as one JSON text column (null stays null). */
public final class SubtitleListConverter {
    private SubtitleListConverter() {
    }

    public static String fromList(List<MediaSubstitle> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<MediaSubstitle> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<MediaSubstitle>>() { }.getType());
    }
}
