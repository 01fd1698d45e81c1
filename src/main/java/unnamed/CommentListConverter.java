package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.model.comments.Comment;

import java.util.List;

/** Room type converter: a list of Comment stored as one JSON text column (null stays null). */
public final class CommentListConverter {
    private CommentListConverter() {
    }

    public static String fromList(List<Comment> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<Comment> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Comment>>() { }.getType());
    }
}
