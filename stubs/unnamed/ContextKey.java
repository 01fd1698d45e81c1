// Stand-in for ktor 3's AttributeKey(name, typeInfo) (io.ktor.util.AttributeKey; the served ktor 2.3.13 takes the name
// only): a named, typed key. Only what the copied code calls.
package unnamed;

public final class ContextKey {
    public final String name;
    public final ClientConfigType type;

    public ContextKey(String name, ClientConfigType type) {
        this.name = name;
        this.type = type;
    }

    @Override
    public String toString() {
        return "AttributeKey: " + name;
    }
}
