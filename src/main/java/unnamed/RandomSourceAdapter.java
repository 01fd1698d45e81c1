/*
 * Implements RandomBase by forwarding each call to the java.util.Random that getRandom returns,
 * fetched again on every call.
 */
package unnamed;

import java.util.Random;

public abstract class RandomSourceAdapter extends RandomBase {

    public abstract Random getRandom();

    @Override // unnamed.RandomBase
    public int nextIntBits(int numBits) {
        // Draws a full 32-bit int and passes it with numBits to RandomUtils.takeUpperBits.
        return RandomUtils.takeUpperBits(getRandom().nextInt(), numBits);
    }

    @Override // unnamed.RandomBase
    public double nextDouble2() {
        return getRandom().nextDouble();
    }

    @Override // unnamed.RandomBase
    public int nextInt2() {
        return getRandom().nextInt();
    }

    @Override // unnamed.RandomBase
    public int nextIntBounded(int n) {
        // Random.nextInt(n) throws an IllegalArgumentException when n is zero or negative.
        return getRandom().nextInt(n);
    }

    @Override // unnamed.RandomBase
    public long nextLong2() {
        return getRandom().nextLong();
    }
}
