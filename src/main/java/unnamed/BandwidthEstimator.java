/*
 * Keeps one process-wide estimate of transfer speed, built from (bytes, milliseconds) samples.
 * Samples are averaged in groups of five and the average is bucketed into a quality level. The
 * first level is published after only two samples.
 */
package unnamed;

public class BandwidthEstimator {
    /**
     * Volatile so the double-checked locking in getInstance never hands out a half-built instance.
     */
    public static volatile BandwidthEstimator INSTANCE;

    public PasswordStrength quality = PasswordStrength.UNKNOWN;

    public int lastAverageBitrate = 0;
    public int averageBitrate = 0;
    public int sampleCount = 0;

    public static BandwidthEstimator getInstance() {
        if (INSTANCE == null) {
            synchronized (BandwidthEstimator.class) {
                if (INSTANCE == null) {
                    INSTANCE = new BandwidthEstimator();
                }
            }
        }
        return INSTANCE;
    }

    public synchronized void recordSample(long bytes, long timeInMs) {

        // Zero-length timings and transfers under 20,000 bytes are ignored. Rates below 10 are
        // ignored as well.
        if (timeInMs == 0 || bytes < 20_000) {
            return;
        }

        // Bytes per millisecond times 8 gives kilobits per second; for example, 100,000 bytes in
        // 400 ms gives 250 × 8 = 2000.
        double bitRate = (double) bytes / (double) timeInMs * 8;

        if (bitRate < 10) {
            return;
        }

        // Running average of the bitrate, reset after every fifth sample
        averageBitrate = (int) ((averageBitrate * sampleCount + bitRate) / (sampleCount + 1));
        // Example: an average of 100 over one sample plus a new rate of 300 gives (100 × 1 + 300)
        // / 2 = 200.
        sampleCount++;

        // While quality is still UNKNOWN, a level is set after two samples. The count then
        // continues to five without a reset.
        if (sampleCount == 5 || (quality == PasswordStrength.UNKNOWN && sampleCount == 2)) {
            lastAverageBitrate = averageBitrate;

            if (averageBitrate <= 0) {
                quality = PasswordStrength.UNKNOWN;
            } else if (averageBitrate < 150) {
                quality = PasswordStrength.POOR;
            } else if (averageBitrate < 550) {
                quality = PasswordStrength.MODERATE;
            } else if (averageBitrate < 2000) {
                quality = PasswordStrength.GOOD;
            } else if (averageBitrate >= 2000) {
                quality = PasswordStrength.EXCELLENT;
            }

            // Only the fifth sample starts a new group; an early two-sample level keeps its
            // samples.
            if (sampleCount == 5) {
                averageBitrate = 0;
                sampleCount = 0;
            }
        }
    }
}
