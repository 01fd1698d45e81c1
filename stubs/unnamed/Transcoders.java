// Stand-in for Glide-like identity transcoder factory; only the members the copied code calls.
package unnamed;

public final class Transcoders {
    public static Transcoder identity() { return new Transcoder() {}; }
}
