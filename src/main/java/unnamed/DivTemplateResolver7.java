package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver7 implements TemplateResolver {
    public final ParsingHelper environment;

    public DivTemplateResolver7(ParsingHelper environment) {
        this.environment = environment;
    }

    /**
     * Ignores all arguments and returns a new ResolvedTemplate on each call. environment is not
     * read here.
     */
    public ResolvedTemplate resolveTemplate(ParsingContext parsingContext, DivTemplate divTemplate, JSONObject data) {
        return new ResolvedTemplate();
    }

    @Override // com.yandex.div.serialization.TemplateResolver
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        // Throws ClassCastException if the template is not a DivTemplate or the data is not a
        // JSONObject.
        return resolveTemplate(parsingContext, (DivTemplate) entityTemplate, (JSONObject) obj);
    }
}
