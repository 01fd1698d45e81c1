package unnamed;

public interface MediaPeriodFactory {

    /**
     * startPositionUs is in microseconds.
     */
    LayoutResult createMediaPeriod(MediaPeriodId id, long startPositionUs);
}
