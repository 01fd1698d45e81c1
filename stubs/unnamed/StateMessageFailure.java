// Stand-in for a media3 assertion throw helper (library internal), written from its caller.
package unnamed;

public final class StateMessageFailure {
    public static void raise(Object message) { throw new IllegalStateException(String.valueOf(message)); }
}
