package unnamed;

import com.google.gson.Gson;
import com.seldetia.data.model.settings.Settings;

/** Turns the app settings into the JSON form the stream-host resolver is configured with. */
public final class SettingsConverter {
    private SettingsConverter() {}

    public static String convert(Settings settings) {
        return new Gson().toJson(settings);
    }
}
