// Stand-in for DivKit's JsonParserComponent (obfuscated name) (DivKit is not served); only what the copied DivKit parsers call.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import com.yandex.div.serialization.Serializer;
import kotlin.Lazy;
import org.json.JSONObject;

/** The parser registry handed to each DivKit serializer: the wiring puts each parser under its getter's name. */
public class d9c {
    public final Map<String, Lazy<?>> parsers = new HashMap<>();

    public Lazy<?> parser(String name) {
        Lazy<?> p = parsers.get(name);
        if (p == null) throw new IllegalStateException("No parser registered as " + name);
        return p;
    }

    public Lazy<?> c0() { return parser("c0"); }

    public Lazy<?> v0() { return parser("v0"); }

    public Lazy<?> b7() { return parser("b7"); }

    public Lazy<?> S5() { return parser("S5"); }

    public Lazy<?> Y5() { return parser("Y5"); }

    @SuppressWarnings("unchecked")
    public Lazy<Serializer<Object, JSONObject>> D7() { return (Lazy<Serializer<Object, JSONObject>>) parser("D7"); }

    @SuppressWarnings("unchecked")
    public Lazy<Serializer<Object, JSONObject>> K8() { return (Lazy<Serializer<Object, JSONObject>>) parser("K8"); }

    @SuppressWarnings("unchecked")
    public Lazy<Serializer<Object, JSONObject>> L() { return (Lazy<Serializer<Object, JSONObject>>) parser("L"); }
}
