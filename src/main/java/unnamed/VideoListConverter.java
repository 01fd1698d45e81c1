package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.model.stream.MediaStream;

import java.util.List;

/** Room type converter: a list of MediaStream stored as one JSON text column (null stays null). */
public final class VideoListConverter {
    private VideoListConverter() {
    }

    public static String fromList(List<MediaStream> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<MediaStream> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<MediaStream>>() { }.getType());
    }
}
