// Stand-in for a media3 assertion throw helper (library internal), written from its caller.
package unnamed;

public final class StateCheckFailure {
    public static void raise() { throw new IllegalStateException(); }
}
