// Stand-in for a library throw helper (internal), written from its caller MarkableInputStream.
package unnamed;

public final class IndexErrors {
    public static void throwOutOfBounds() { throw new IndexOutOfBoundsException(); }
}
