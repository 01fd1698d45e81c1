/*
 * Provides the Set held by a SetSource. Every get() reads source.getSet() afresh and throws
 * NullPointerException instead of returning null.
 */
package unnamed;

import java.util.Set;

public final class SetFactory implements javax.inject.Provider {
    public final SetSource source;

    public SetFactory(SetSource source) {
        this.source = source;
    }

    public static SetFactory create(SetSource source) {
        return new SetFactory(source);
    }

    public static Set provideSet(SetSource source) {
        return (Set) dagger.internal.Preconditions.checkNotNull(source.getSet());
    }

    @Override
    public Set get() {
        return SetFactory.provideSet(this.source);
    }
}
