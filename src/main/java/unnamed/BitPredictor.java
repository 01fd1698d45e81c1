/*
 * Counts hits for a subclass-chosen slot in probs: update scores one buffer position, and
 * getHitRatio turns the counts into a ratio clamped to 0.01–0.99.
 */
package unnamed;

public abstract class BitPredictor {

    public int hitCount;
    public int totalCount;
    public float ratio;
    public int[] probs;

    public BitPredictor() {
        reset();
    }

    public final void reset() {
        hitCount = totalCount = 0;
    }

    public void update(byte[] dst, int offset, int mode) {
        int index = mode == 2 ? getIndex(dst, offset) : -1;
        if (index < 0) return;
        totalCount++;
        // An out-of-range index still counts toward the total but never as a hit.
        if (index < probs.length && 512 > probs[index]) hitCount++;
    }

    public boolean isFull() {
        return totalCount > 1024;
    }

    public abstract int getIndex(byte[] dst, int dstOffset);

    public float getHitRatio() {
        // With 10 hits of 15 and ratio 2, 10/(5*2) = 1.0, which is clamped to 0.99.
        return totalCount <= 0
                || hitCount <= 4 ? 0.01f :
                hitCount == totalCount ? 0.99f :
                        Math.min(0.99f, hitCount / ((totalCount - hitCount) * ratio));
    }

}
