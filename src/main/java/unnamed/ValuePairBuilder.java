/*
 * Builds Options from key/value pairs kept in one flat list that alternates key and value. put
 * accepts a pair only when the key is non-null with a non-empty key string and the value is
 * non-null. merge and putInt both route through put, so the same rules apply to them.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BiConsumer;

public class ValuePairBuilder implements OptionsBuilder {

    /**
     * Even indexes hold SourceRef keys and odd indexes their values; the list given to the
     * constructor is kept as is, so later puts add to it.
     */
    public final List items;

    public ValuePairBuilder() {
        this(new ArrayList());
    }

    @Override
    public Options build() {
        // Exactly one pair with a non-null first element uses the ArrayOptions constructor; an
        // empty list or two or more pairs, for example size 4, go through ArrayOptions.create.
        return (this.items.size() != 2 || this.items.get(0) == null) ? ArrayOptions.create(this.items.toArray()) : new ArrayOptions(this.items.toArray());
    }

    @Override
    public OptionsBuilder merge(final Options options) {
        if (options == null) {
            return this;
        }
        ValuePairBuilder builder = this;
        options.forEach((BiConsumer<SourceRef, Object>) (key, value) -> builder.put(key, value));
        return this;
    }

    @Override
    public OptionsBuilder putInt(SourceRef key, int i) {
        // The int is widened to Long before storing.
        return put(key, Long.valueOf(i));
    }

    @Override
    public OptionsBuilder put(SourceRef key, Object object) {
        // A rejected pair adds nothing, so keys and values stay aligned in pairs.
        if (key != null && !key.getKey().isEmpty() && object != null) {
            this.items.add(key);
            this.items.add(object);
        }
        return this;
    }

    public ValuePairBuilder(List items) {
        this.items = items;
    }
}
