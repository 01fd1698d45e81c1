// Stand-in for kotlin.random.Random as the copy names its methods; only the members the copied code calls.
package unnamed;

public abstract class RandomBase {
    public abstract int nextIntBits(int numBits);
    public abstract double nextDouble2();
    public abstract int nextInt2();
    public abstract int nextIntBounded(int n);
    public abstract long nextLong2();
}
