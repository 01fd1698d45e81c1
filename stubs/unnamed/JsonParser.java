// Stand-in for DivKit's JsonParserComponent (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;

/** The parser registry handed to each DivKit serializer: the wiring puts each parser under its getter's name. */
public class JsonParser {
    /**
     * Starts empty: unlike DivKit's JsonParserComponent, which builds each of its parser Lazy
     * values itself, this stub hands out only what the wiring has put here, keyed by the exact
     * getter name each method below passes to parser.
     */
    public final Map<String, Lazy<?>> parsers = new HashMap<>();

    public Lazy<?> parser(String name) {
        Lazy<?> p = parsers.get(name);
        // A name never registered makes the getter throw, where DivKit's component always has a
        // Lazy to return; a parser stored under any other spelling than the getter's own name is
        // never found.
        if (p == null) throw new IllegalStateException("No parser registered as " + name);
        return p;
    }

    public Lazy<?> getActionTemplateParser() { return parser("getActionTemplateParser"); }

    public Lazy<?> getValueParser() { return parser("getValueParser"); }

    public Lazy<?> actionTemplateParser() { return parser("actionTemplateParser"); }

    public Lazy<?> imageTemplateParser() { return parser("imageTemplateParser"); }

    public Lazy<?> rangeTemplateParser() { return parser("rangeTemplateParser"); }

    public Lazy<?> getInsetsParser() { return parser("getInsetsParser"); }

    public Lazy<?> getValueTemplateResolver() { return parser("getValueTemplateResolver"); }

    public Lazy<?> getValueDecoder() { return parser("getValueDecoder"); }

    public Lazy<?> getValueValidator() { return parser("getValueValidator"); }

    public Lazy<?> getExpressionTemplateResolver() { return parser("getExpressionTemplateResolver"); }

    public Lazy<?> getExpressionParser() { return parser("getExpressionParser"); }

    public Lazy<?> getValueParserFactory() { return parser("getValueParserFactory"); }

    public Lazy<?> getParserFactory() { return parser("getParserFactory"); }

    public Lazy<?> getPercentageSizeSerializer() { return parser("getPercentageSizeSerializer"); }

    public Lazy<?> getFixedSizeSerializer() { return parser("getFixedSizeSerializer"); }

    public Lazy<?> getWrapContentSizeSerializer() { return parser("getWrapContentSizeSerializer"); }

    public Lazy<?> getSizeTemplateResolver() { return parser("getSizeTemplateResolver"); }

    public Lazy<?> getOffsetParser() { return parser("getOffsetParser"); }

    public Lazy<?> getIndexParser() { return parser("getIndexParser"); }

    public Lazy<?> getStartParser() { return parser("getStartParser"); }

    public Lazy<?> getEndParser() { return parser("getEndParser"); }

    public Lazy<?> getTemplateResolver() { return parser("getTemplateResolver"); }

    public Lazy<?> getAlphaTemplateResolver() { return parser("getAlphaTemplateResolver"); }

    public Lazy<?> getArraySetTemplateResolver() { return parser("getArraySetTemplateResolver"); }

    public Lazy<?> getBravoTemplateResolver() { return parser("getBravoTemplateResolver"); }

    public Lazy<?> getDeltaTemplateResolver() { return parser("getDeltaTemplateResolver"); }

    public Lazy<?> getEchoTemplateResolver() { return parser("getEchoTemplateResolver"); }

    public Lazy<?> getFoxtrotTemplateResolver() { return parser("getFoxtrotTemplateResolver"); }

    public Lazy<?> getHeTemplateResolver() { return parser("getHeTemplateResolver"); }

    public Lazy<?> getIndiaTemplateResolver() { return parser("getIndiaTemplateResolver"); }

    public Lazy<?> getKiloTemplateResolver() { return parser("getKiloTemplateResolver"); }

    public Lazy<?> getLimaTemplateResolver() { return parser("getLimaTemplateResolver"); }

    public Lazy<?> getMikeTemplateResolver() { return parser("getMikeTemplateResolver"); }

    public Lazy<?> getNovemberTemplateResolver() { return parser("getNovemberTemplateResolver"); }

    public Lazy<?> getOscarTemplateResolver() { return parser("getOscarTemplateResolver"); }

    public Lazy<?> getPapaTemplateResolver() { return parser("getPapaTemplateResolver"); }

    public Lazy<?> getQuebecTemplateResolver() { return parser("getQuebecTemplateResolver"); }

    public Lazy<?> getRomeoTemplateResolver() { return parser("getRomeoTemplateResolver"); }

    public Lazy<?> getTangoTemplateResolver() { return parser("getTangoTemplateResolver"); }

    public Lazy<?> getUniformTemplateResolver() { return parser("getUniformTemplateResolver"); }

    public Lazy<?> getVictorTemplateResolver() { return parser("getVictorTemplateResolver"); }

    public Lazy<?> getWhiskeyTemplateResolver() { return parser("getWhiskeyTemplateResolver"); }

    public Lazy<?> getTemplateResolverImpl() { return parser("getTemplateResolverImpl"); }
}
