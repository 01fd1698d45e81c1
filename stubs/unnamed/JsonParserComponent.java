// Stand-in for DivKit's JsonParserComponent (another name) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.Lazy;

/** The parser registry handed to each DivKit serializer: the wiring puts each parser under its getter's name. */
public class JsonParserComponent {
    public final Map<String, Lazy<?>> parsers = new HashMap<>();

    public Lazy<?> parser(String name) {
        Lazy<?> p = parsers.get(name);
        if (p == null) throw new IllegalStateException("No parser registered as " + name);
        return p;
    }

    public Lazy<?> itemTemplateResolver() { return parser("itemTemplateResolver"); }

    public Lazy<?> itemEntityParser() { return parser("itemEntityParser"); }
}
