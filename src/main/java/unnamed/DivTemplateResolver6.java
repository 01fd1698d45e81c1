/*
 * Resolves a parsed template into its final value by kind. A Value template goes through the
 * resolver held by the parser's value-parser factory, and a Default template goes through the one
 * held by its parser factory. The result is wrapped in the matching TemplateValue kind.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver6 implements TemplateResolver {
   public final JsonParser templateProvider;

   public DivTemplateResolver6(JsonParser templateProvider) {
      this.templateProvider = templateProvider;
   }

   public TemplateValue resolveTemplate(ParsingContext context, TemplateBase template, JSONObject data) {
      if (template instanceof TemplateBase.Value) {
         return new TemplateValue.Value(((ValueParserFactory.Resolver)this.templateProvider.getValueParserFactory().getValue()).resolve(context, ((TemplateBase.Value)template).getTemplate(), data));
      } else if (template instanceof TemplateBase.Default) {
         return new TemplateValue.Default(((ParserFactory.Resolver)this.templateProvider.getParserFactory().getValue()).resolve(context, ((TemplateBase.Default)template).getTemplate(), data));
      } else {
         ErrorReporter.noWhenBranchMatched();
         return null;
      }
   }

   /**
    * Entry point of the TemplateResolver contract; the casts require a TemplateBase template and
    * JSONObject data, or a ClassCastException is thrown.
    */
   @Override
   public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
      return resolveTemplate(context, (TemplateBase)template, (JSONObject)data);
   }
}
