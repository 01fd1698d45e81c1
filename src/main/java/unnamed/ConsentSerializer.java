package unnamed;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ConsentSerializer {
    /**
     * A later entry with the same name overwrites an earlier one. A put that throws JSONException
     * is printed and that entry is left out.
     */
    public JSONObject toJson(List<ConsentSource> consentSources) {
        JSONObject json = new JSONObject();
        for (ConsentSource consentSource : consentSources) {
            String name = consentSource.getName();
            Object consent = consentSource.getConsent();
            try {
                json.put(name, consent);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return json;
    }
}
