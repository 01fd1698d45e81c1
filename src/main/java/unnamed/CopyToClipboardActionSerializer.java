/*
 * Converts a copy-to-clipboard action (yb6) to and from JSON. Parsing reads the "content" property
 * through the components.c0() parser and wraps it in a new yb6. Writing emits "content" with the
 * same parser plus a fixed "type" value. The Serializer and Deserializer entry points cast their
 * Object arguments and delegate to these methods.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class CopyToClipboardActionSerializer implements Serializer, Deserializer {

    public final d9c components;

    public CopyToClipboardActionSerializer(d9c components) {
        this.components = components;
    }

    public yb6 parseAction(
            ParsingContext context,
            JSONObject json
    ) {
        zb6 content = (zb6) JsonPropertyParser.read(context, json, "content", components.c0());
        return new yb6(content);
    }

    public JSONObject writeAction(
            ParsingContext context,
            yb6 action
    ) {
        JSONObject result = new JSONObject();
        JsonPropertyParser.write(context, result, "content", action.a_4, components.c0());
        // parseAction never reads "type"; the tag exists only on output and always has this
        // constant value.
        JsonPropertyParser.write(context, result, "type", "copy_to_clipboard");
        return result;
    }

    @Override
    public Object deserialize(ParsingContext context, Object o) {
        return parseAction(context, (JSONObject) o);
    }

    @Override
    public Object serialize(ParsingContext context, Object o) {
        return writeAction(context, (yb6) o);
    }
}
