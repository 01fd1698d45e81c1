// Stand-in for kotlin.sequences' flattening/merging transformed sequence; only the members the copied code calls.
package unnamed;

public final class CombinedSequence implements kotlin.sequences.Sequence {
    private final kotlin.sequences.Sequence source;
    private final kotlin.jvm.functions.Function1 first, second;
    public CombinedSequence(kotlin.sequences.Sequence source, kotlin.jvm.functions.Function1 first, kotlin.jvm.functions.Function1 second) { this.source = source; this.first = first; this.second = second; }
    @Override public java.util.Iterator iterator() {
        java.util.Iterator it = source.iterator();
        return new java.util.Iterator() {
            public boolean hasNext() { return it.hasNext(); }
            // Returns second's result whole; Kotlin's flattening sequence yields that iterator's
            // items.
            public Object next() { return second.invoke(first.invoke(it.next())); }
        };
    }
}
