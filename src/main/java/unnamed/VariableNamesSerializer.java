/*
 * Converts VariableNames to and from a JSON object with optional "height_variable_name" and
 * "width_variable_name" strings. The generic deserialize and serialize methods cast their argument
 * and delegate to the read and write methods. Key names must match in both directions for a round
 * trip to restore the same names.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class VariableNamesSerializer implements Serializer, Deserializer {
    public final JsonParser component;

    public VariableNamesSerializer(JsonParser component) {
        this.component = component;
    }

    public VariableNames readVariableNames(ParsingContext context, JSONObject data) {
        // Each optional value is cast to String; a present non-string value would fail that cast.
        String heightVariableName = (String) JsonPropertyParser.readOptional(context, data, "height_variable_name");

        String widthVariableName = (String) JsonPropertyParser.readOptional(context, data, "width_variable_name");

        // Height comes first, matching the constructor's argument order; swapping the two would
        // exchange the names.
        return new VariableNames(heightVariableName, widthVariableName);
    }

    /**
     * Builds a fresh object holding both keys.
     */
    public JSONObject writeVariableNames(ParsingContext context, VariableNames value) {
        JSONObject jsonObject = new JSONObject();
        JsonPropertyParser.write(context, jsonObject, "height_variable_name", value.heightVariableName);
        JsonPropertyParser.write(context, jsonObject, "width_variable_name", value.widthVariableName);
        return jsonObject;
    }

    @Override
    public Object deserialize(ParsingContext context, Object obj) {
        // A non-JSONObject argument fails the cast with ClassCastException. serialize below does
        // the same with a non-VariableNames.
        return readVariableNames(context, (JSONObject) obj);
    }

    @Override
    public Object serialize(ParsingContext context, Object obj) {
        return writeVariableNames(context, (VariableNames) obj);
    }
}
