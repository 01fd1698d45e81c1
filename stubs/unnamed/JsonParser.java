// Stand-in for DivKit's JsonParserComponent (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;

/** The parser registry handed to each DivKit serializer: the wiring puts each parser under its getter's name. */
public class JsonParser {
    public final Map<String, Lazy<?>> parsers = new HashMap<>();

    public Lazy<?> parser(String name) {
        Lazy<?> p = parsers.get(name);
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
}
