/*
 * Converts a hide-tooltip action between JSON and HideTooltip: parse reads the id field as a
 * string expression, and write emits that id plus a fixed type field. The Serializer and
 * Deserializer entry points take untyped values, cast them and delegate to write and parse, so
 * anything other than a JSONObject or a HideTooltip throws ClassCastException. The JsonParser
 * passed to the constructor is kept in templateHelper.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

public final class HideTooltipJsonParser implements Serializer, Deserializer {

  public HideTooltipJsonParser(JsonParser templateHelper) {
    this.templateHelper = templateHelper;
  }

  public HideTooltip parse(ParsingContext context, JSONObject json) {
    return new HideTooltip(
        JsonExpressionParser.readExpression(context, json, "id", TypeHelpersKt.TYPE_HELPER_STRING)
    );
  }

  public JSONObject write(ParsingContext context, HideTooltip value) {
    JSONObject json = new JSONObject();
    JsonExpressionParser.writeExpression(context, json, "id", value.id);
    // The type value is written for readers of the JSON; parse itself reads back only id.
    JsonPropertyParser.write(context, json, "type", "hide_tooltip");
    return json;
  }

  @Override
  public Object deserialize(ParsingContext context, Object data) {
    return parse(context, (JSONObject) data);
  }

  @Override
  public Object serialize(ParsingContext context, Object value) {
    return write(context, (HideTooltip) value);
  }

  public final JsonParser templateHelper;
}
