/*
 * Converts between JSON and yu6 values. Reading wraps the raw_text_variable string in a new yu6.
 * Writing puts yu6.a() back under raw_text_variable together with a fixed type of phone. The
 * untyped serialize and deserialize overrides cast their argument and delegate.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class RawTextVariableSerializer implements Serializer, Deserializer
{
    public final JsonParser resolver;
    
    public RawTextVariableSerializer(final JsonParser resolver) {
        this.resolver = resolver;
    }
    
    public yu6 fromJson(final ParsingContext parsingContext, final JSONObject o) {
        // The value read is cast to String, so any other type throws ClassCastException here.
        return new yu6((String)JsonPropertyParser.read(parsingContext, o, "raw_text_variable"));
    }
    
    public JSONObject toJson(final ParsingContext parsingContext, final yu6 yu6) {
        final JSONObject jsonObject = new JSONObject();
        JsonPropertyParser.write(parsingContext, jsonObject, "raw_text_variable", yu6.a());
        // The type is always written as phone, whatever the yu6 holds.
        JsonPropertyParser.write(parsingContext, jsonObject, "type", "phone");
        return jsonObject;
    }
    
    @Override
    public Object deserialize(final ParsingContext parsingContext, final Object o) {
        return this.fromJson(parsingContext, (JSONObject)o);
    }
    
    @Override
    public Object serialize(final ParsingContext parsingContext, final Object o) {
        return this.toJson(parsingContext, (yu6)o);
    }
}
