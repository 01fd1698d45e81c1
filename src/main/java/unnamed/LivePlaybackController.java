package unnamed;

public interface LivePlaybackController {
    float getAdjustedPlaybackSpeed(long mediaTimeNs, long bufferedDurationUs);
    void setPlaybackListener(m0e.g listener);
    long getTargetLiveOffsetUs();
    void notifyRebuffer();
    /**
     * Keep the override in the same unit the target-offset getter returns.
     */
    void setTargetLiveOffsetOverrideUs(long offsetUs);
}
