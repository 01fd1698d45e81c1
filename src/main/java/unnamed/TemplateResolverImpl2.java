/*
 * Resolves a typed template against JSON data. resolve casts the generic template and data, then
 * resolveTemplateValue matches the template's variant and takes that variant's resolver from
 * templateProvider. That resolver resolves the variant's inner value with the data, and the result
 * is wrapped in the TypedEntity variant of the same name. A variant with no branch is reported to
 * ErrorReporter.noBranchMatched and yields null.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONObject;

public final class TemplateResolverImpl2 implements TemplateResolver {
    /**
     * Supplies one resolver per variant; each getter returns a holder whose getValue is read on
     * every call, with nothing cached here.
     */
    public final JsonParser templateProvider;

    public TemplateResolverImpl2(JsonParser templateProvider) {
        this.templateProvider = templateProvider;
    }

    public TypedEntity resolveTemplateValue(ParsingContext context, TypedTemplate template, JSONObject data) {
        TypedEntity result = null;
        // A resolver is fetched only in the branch that matches, so other variants' resolvers are
        // not touched by a call.
        if (template instanceof TypedTemplate.Alpha) {
            // Each resolver is cast to the type its variant expects; a provider returning another
            // type fails with ClassCastException in that branch.
            result = new TypedEntity.Alpha(((TemplateSerializers.Resolver) this.templateProvider.getAlphaTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Alpha) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Bravo) {
            // Every later branch repeats these steps with its own resolver and entity type,
            // differing only in Sierra's method name.
            result = new TypedEntity.Bravo(((BravoTemplateResolver) this.templateProvider.getBravoTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Bravo) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Charlie) {
            // Adding a variant needs both a TypedTemplate case and a TypedEntity case here;
            // otherwise it reaches the else branch.
            result = new TypedEntity.Charlie(((ArraySetTemplateResolver) this.templateProvider.getArraySetTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Charlie) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Delta) {
            result = new TypedEntity.Delta(((DeltaTemplateResolver) this.templateProvider.getDeltaTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Delta) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Echo) {
            result = new TypedEntity.Echo(((EchoTemplateResolver) this.templateProvider.getEchoTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Echo) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Foxtrot) {
            result = new TypedEntity.Foxtrot(((FoxtrotTemplateResolver) this.templateProvider.getFoxtrotTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Foxtrot) template).getValue(), data));
        } else if (template instanceof TypedTemplate.India) {
            result = new TypedEntity.India(((IndiaTemplateResolver) this.templateProvider.getIndiaTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.India) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Juliett) {
            // Juliett is handed to TemplateResolverImpl, a separate class, not to this one.
            result = new TypedEntity.Juliett(((TemplateResolverImpl) this.templateProvider.getTemplateResolverImpl().getValue()).resolveTemplate(context, ((TypedTemplate.Juliett) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Kilo) {
            result = new TypedEntity.Kilo(((KiloTemplateResolver) this.templateProvider.getKiloTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Kilo) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Lima) {
            result = new TypedEntity.Lima(((LimaTemplateResolver) this.templateProvider.getLimaTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Lima) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Mike) {
            result = new TypedEntity.Mike(((MikeTemplateResolver) this.templateProvider.getMikeTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Mike) template).getValue(), data));
        } else if (template instanceof TypedTemplate.November) {
            // Alpha, November, Oscar, Papa, Uniform, Victor and Whiskey use Resolver types nested
            // in their templates classes; the others use top-level resolver classes.
            result = new TypedEntity.November(((NovemberTemplates.Resolver) this.templateProvider.getNovemberTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.November) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Oscar) {
            result = new TypedEntity.Oscar(((OscarTemplates.Resolver) this.templateProvider.getOscarTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Oscar) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Papa) {
            result = new TypedEntity.Papa(((PapaTemplates.Resolver) this.templateProvider.getPapaTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Papa) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Quebec) {
            result = new TypedEntity.Quebec(((QuebecTemplateResolver) this.templateProvider.getQuebecTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Quebec) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Romeo) {
            result = new TypedEntity.Romeo(((RomeoTemplateResolver) this.templateProvider.getRomeoTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Romeo) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Sierra) {
            // Sierra is the one branch that calls parseEntity rather than resolveTemplate.
            result = new TypedEntity.Sierra(((HeTemplateResolver) this.templateProvider.getHeTemplateResolver().getValue()).parseEntity(context, ((TypedTemplate.Sierra) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Tango) {
            result = new TypedEntity.Tango(((TangoTemplateResolver) this.templateProvider.getTangoTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Tango) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Uniform) {
            result = new TypedEntity.Uniform(((UniformTemplates.Resolver) this.templateProvider.getUniformTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Uniform) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Victor) {
            result = new TypedEntity.Victor(((VictorTemplates.Resolver) this.templateProvider.getVictorTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Victor) template).getValue(), data));
        } else if (template instanceof TypedTemplate.Whiskey) {
            result = new TypedEntity.Whiskey(((WhiskeyTemplates.Resolver) this.templateProvider.getWhiskeyTemplateResolver().getValue()).resolveTemplate(context, ((TypedTemplate.Whiskey) template).getValue(), data));
        } else {
            // result stays null here, and resolve returns that null to its caller.
            ErrorReporter.noBranchMatched();
        }
        return result;
    }

    /**
     * This override is the TemplateResolver entry point; resolveTemplateValue is public and can
     * also be called directly with typed arguments.
     */
    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) {
        // A template that is not a TypedTemplate, or data that is not a JSONObject, throws
        // ClassCastException here; null passes the casts, and a null template ends in the
        // unmatched branch.
        return resolveTemplateValue(context, (TypedTemplate) template, (JSONObject) data);
    }
}
