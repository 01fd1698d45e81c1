package unnamed;

import android.util.Range;

import com.google.common.base.Preconditions;

/**
 * Estimates a rate over time using limited samples.
 */
public class RateEstimator {

    public long lastTime;
    public long lastValue;
    public Range bounds;
    public double estimate;

    /**
     * Creates a new RateEstimator whose estimate is clamped to the range from 0
     * to the inverse of the given rate.
     *
     * @param rateUpperBound the rate whose inverse is the upper bound of the estimate; must be positive
     */
    public RateEstimator(float rateUpperBound) {
        Preconditions.checkArgument(rateUpperBound > 0);
        this.bounds = new Range(0.0, 1.0 / rateUpperBound);
        estimate = (double) bounds.getUpper();
        lastTime = -9223372036854775807L;
        lastValue = -9223372036854775807L;
    }

    /**
     * Returns the upper bound when there is no earlier sample or the time has not advanced, which
     * avoids a division by zero. Otherwise it returns the slope, e.g. (150 - 100) / (20 - 10) =
     * 5.0.
     */
    public final double estimateRate(long time, long v) {
        if (lastTime == -9223372036854775807L
                || lastValue == -9223372036854775807L
                || time == lastTime){
            return (double) bounds.getUpper();
        }else {
            return (double)(v - lastValue) / (time - lastTime);
        }
    }

    /**
     * Updates the estimated rate value, applying moving average smoothing.
     *
     * @param time timestamp
     * @param v value corresponding to the timestamp
     */
    public void update(long time, long v) {
        // The sentinel value means "no sample", so it cannot be accepted as a real input.
        Preconditions.checkArgument(time != -9223372036854775807L);
        Preconditions.checkArgument(v != -9223372036854775807L);
        double measuredRate = estimateRate(time, v);
        // The raw slope is clamped to [0, upper] first, so a falling value counts as 0 and a fast
        // jump counts as the upper bound.
        applySmoothing((double) bounds.clamp(measuredRate));
        lastTime = time;
        lastValue = v;
    }

    /**
     * Predicts what the value will be at the requested time based on the last
     * value and time provided to {@link #update} and the current estimate.
     *
     * @param time the time to predict the value for
     * @return the predicted value, or -9223372036854775807 if no value has been provided yet
     */
    public long predict(long time) {
        // Example: lastValue 100 at lastTime 10 with an estimate of 0.5 predicts 110 at time 30.
        return lastTime == -9223372036854775807L
                ? -9223372036854775807L : (long)(lastValue + (double)(time - lastTime) * estimate);
    }

    /**
     * Resets the estimate to the upper bound and forgets the last sample.
     */
    public void reset() {
        this.estimate = (double) bounds.getUpper();
        this.lastTime = -9223372036854775807L;
        this.lastValue = -9223372036854775807L;
    }

    /**
     * Updates the max rate and resets the estimator.
     *
     * @param maxRate the new maximum rate defined in the same dimension as other update inputs.
     */
    public void setMaxRate(float maxRate) {
        Preconditions.checkArgument(maxRate > 0);
        this.bounds = new Range(0.0, 1.0 / maxRate);
        reset();
    }

    // Implementation of a moving average estimate
    public final void applySmoothing(double measuredRate) {
        // Float literals widened to double, so the weights are close to 0.2 and 0.8 but not exact.
        // With estimate 1.0 and a measured 0.0, the result is about 0.8.
        double smoothingFactor = 0.2f;
        this.estimate = this.estimate * 0.8f + measuredRate * smoothingFactor;
    }
}
