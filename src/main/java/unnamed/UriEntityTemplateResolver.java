/*
 * Turns a parsed UriEntityTemplate plus its JSON data into a UriEntity. The "value" field is
 * resolved as a URI expression, using the library's URI type helper and converter.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class UriEntityTemplateResolver implements TemplateResolver {
   public final JsonParser dependencies;

   public UriEntityTemplateResolver(JsonParser dependencies) {
      this.dependencies = dependencies;
   }

   /**
    * The template's value field is resolved against data under the key "value", so the result is a
    * URI or an expression that yields one.
    */
   public UriEntity parseTemplate(ParsingContext context, UriEntityTemplate template, JSONObject data) {
      return new UriEntity(JsonFieldResolver.resolveExpression(context, template.value, data, "value", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI));
   }

   @Override
   public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object o) {
      // The generic entry point casts its arguments, so it expects a UriEntityTemplate and a
      // JSONObject.
      return this.parseTemplate(parsingContext, (UriEntityTemplate) entityTemplate, (JSONObject) o);
   }
}
