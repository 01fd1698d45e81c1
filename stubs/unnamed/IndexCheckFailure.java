// Stand-in for a media3 assertion throw helper (library internal), written from its caller.
package unnamed;

public final class IndexCheckFailure {
    public static void raise() { throw new IndexOutOfBoundsException(); }
}
