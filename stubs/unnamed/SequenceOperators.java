// Stand-in for kotlin.sequences' filter; only the members the copied code calls.
package unnamed;

public final class SequenceOperators {
    public static kotlin.sequences.Sequence filter(kotlin.sequences.Sequence s, kotlin.jvm.functions.Function1 p) { return kotlin.sequences.SequencesKt.filter(s, p); }
}
