/*
 * Resolves a value by key in one scope and serializes a value in another.
 */
package unnamed;

public interface ValueResolver extends BaseResolver {
    Object resolve(ResolveScope value, String key);

    String serialize(SerializeScope element, Object value);
}
