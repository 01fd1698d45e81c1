/*
 * Lazy mapping sequence: no element is transformed until iteration, when each element pulled from
 * the source goes through transformer. transform chains a further function by building a
 * CombinedSequence from the original source and both functions, rather than by wrapping this
 * sequence.
 */
package unnamed;

import java.util.Iterator;

import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

public final class TransformedSequence implements Sequence {
    public final Sequence source;
    public final Function1 transformer;

    public TransformedSequence(Sequence source, Function1 transformer) {
        // getClass() serves as a null check, so a null source or transformer fails here instead of
        // during iteration.
        source.getClass();
        transformer.getClass();
        this.source = source;
        this.transformer = transformer;
    }

    public static final Sequence accessSource(TransformedSequence object) {
        return object.source;
    }

    public static final Function1 accessTransformer(TransformedSequence object) {
        return object.transformer;
    }

    public final Sequence transform(Function1 nextTransformer) {
        nextTransformer.getClass();
        return new CombinedSequence(this.source, this.transformer, nextTransformer);
    }

    @Override
    public Iterator iterator() {
        final class TransformingIterator implements Iterator, ParameterSource {
            /**
             * Each iterator() call opens a fresh source iterator, so the sequence can be traversed
             * again only if its source allows it.
             */
            public final Iterator sourceIterator = accessSource(TransformedSequence.this).iterator();

            @Override
            public boolean hasNext() {
                return this.sourceIterator.hasNext();
            }

            @Override
            public Object next() {
                Function1 transformer = accessTransformer(TransformedSequence.this);
                // The transformer runs on every next call and its results are not cached, so
                // traversing twice invokes it twice per element.
                return transformer.invoke(this.sourceIterator.next());
            }

            @Override
            public void remove() {
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            }
        }
        return new TransformingIterator();
    }
}
