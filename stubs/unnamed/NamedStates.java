// Stand-in for a library named state factory; only the members the copied code calls.
package unnamed;

public final class NamedStates {
    public static NamedState create(String name, kotlin.jvm.functions.Function1 f) { return new NamedState(); }
}
