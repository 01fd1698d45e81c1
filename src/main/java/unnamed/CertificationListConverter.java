package unnamed;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.seldetia.data.model.certifications.Certification;

import java.util.List;

/** Room type converter: a list of Certification stored as one JSON text column (null stays null). */
public final class CertificationListConverter {
    private CertificationListConverter() {
    }

    public static String fromList(List<Certification> list) {
        return list == null ? null : new Gson().toJson(list);
    }

    public static List<Certification> toList(String json) {
        return json == null ? null : new Gson().fromJson(json, new TypeToken<List<Certification>>() { }.getType());
    }
}
