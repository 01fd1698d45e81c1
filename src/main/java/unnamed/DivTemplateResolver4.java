/*
 * Turns a pv6 template plus a JSON object into a dv6 result, picking the parser by the template's
 * subtype. resolve casts its generic arguments and calls resolveTemplate. resolveTemplate reads a
 * parser from templateProviders (S5 for pv6.c, Y5 for pv6.d) and wraps that parser's output in the
 * matching dv6 class.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class DivTemplateResolver4 implements TemplateResolver {
    public final d9c templateProviders;

    public DivTemplateResolver4(d9c templateProviders) {
        this.templateProviders = templateProviders;
    }

    @Override
    public Object resolve(ParsingContext parsingContext, EntityTemplate entityTemplate, Object obj) {
        return resolveTemplate(parsingContext, (pv6) entityTemplate, (JSONObject) obj);
    }

    public dv6 resolveTemplate(ParsingContext parsingContext, pv6 template, JSONObject json) {
        if (template instanceof pv6.c) {
            return new dv6.c(((fv6.e) this.templateProviders.S5().getValue()).a(parsingContext, ((pv6.c) template).c(), json));
        } else {
            if (template instanceof pv6.d) {
                return new dv6.d(((nv6) this.templateProviders.Y5().getValue()).a(parsingContext, ((pv6.d) template).c(), json));
            }
            // Any other subtype goes to bbp.a() and yields null if that call returns.
            bbp.a();
            return null;
        }
    }
}
