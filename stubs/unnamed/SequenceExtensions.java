// Stand-in for kotlin.sequences' SequencesKt___SequencesJvmKt base; only the members the copied code calls.
package unnamed;

public class SequenceExtensions {}
