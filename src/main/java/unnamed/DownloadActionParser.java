/*
 * Reads and writes the JSON form of a download action template: two optional action lists under
 * on_fail_actions and on_success_actions, plus a url expression. Parsing builds a
 * DownloadActionTemplate from a JSONObject, optionally layered over an existing template. Writing
 * produces a JSONObject with the same keys plus a "type" of "download". deserialize and serialize
 * are the interface entry points and only cast and delegate. Nested action lists go through the
 * template parser supplied by the injected JsonParser.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

public final class DownloadActionParser implements Serializer, TemplateDeserializer {

    public final JsonParser actionsParser;

    public DownloadActionParser(JsonParser actionsParser) {
        this.actionsParser = actionsParser;
    }

    public DownloadActionTemplate parseAction(ParsingContext parsingContext, DownloadActionTemplate downloadActionTemplate, JSONObject jSONObject) {
        // The override flag is read from the original context before restrictPropertyOverride
        // derives the context used for the field reads. The original flag is then passed to each
        // read separately.
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        ParsingContext restrictPropertyOverride = ParsingContextKt.restrictPropertyOverride(parsingContext);
        // When a template is given, each field read receives that template's matching field as its
        // parent value. With a null template, every parent value is null.
        return new DownloadActionTemplate(JsonFieldParser.readOptionalListField(restrictPropertyOverride, jSONObject, "on_fail_actions", allowPropertyOverride, downloadActionTemplate != null ? downloadActionTemplate.onFailActions : null, actionsParser.getActionTemplateParser()), JsonFieldParser.readOptionalListField(restrictPropertyOverride, jSONObject, "on_success_actions", allowPropertyOverride, downloadActionTemplate != null ? downloadActionTemplate.onSuccessActions : null, actionsParser.getActionTemplateParser()), JsonFieldParser.readFieldWithExpression(restrictPropertyOverride, jSONObject, "url", TypeHelpersKt.TYPE_HELPER_URI, allowPropertyOverride, downloadActionTemplate != null ? downloadActionTemplate.url : null, ParsingConvertersKt.ANY_TO_URI));
    }

    public JSONObject writeAction(ParsingContext parsingContext, DownloadActionTemplate downloadActionTemplate) {
        JSONObject jSONObject = new JSONObject();
        JsonFieldParser.writeListField(parsingContext, jSONObject, "on_fail_actions", downloadActionTemplate.onFailActions, actionsParser.getActionTemplateParser());
        JsonFieldParser.writeListField(parsingContext, jSONObject, "on_success_actions", downloadActionTemplate.onSuccessActions, actionsParser.getActionTemplateParser());
        // The type key is written here but never read by parseAction.
        JsonPropertyParser.write(parsingContext, jSONObject, "type", "download");
        JsonFieldParser.writeExpressionField(parsingContext, jSONObject, "url", downloadActionTemplate.url, ParsingConvertersKt.URI_TO_STRING);
        return jSONObject;
    }

    @Override // com.yandex.div.serialization.TemplateDeserializer
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) {
        // data must be a JSONObject and template must be a DownloadActionTemplate or null;
        // otherwise the cast throws ClassCastException.
        return parseAction(context, (DownloadActionTemplate) template, (JSONObject) data);
    }

    @Override // com.yandex.div.serialization.Serializer
    public Object serialize(ParsingContext context, Object value) {
        return writeAction(context, (DownloadActionTemplate) value);
    }
}
