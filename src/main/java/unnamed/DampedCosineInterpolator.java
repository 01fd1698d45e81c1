/*
 * Computes 1 − e^(−t/amplitude)·cos(frequency·t), which is 0 at t = 0 and oscillates while
 * settling toward 1. For example, amplitude 1 and frequency 0 give about 0.632 at t = 1.
 */
package unnamed;

import android.view.animation.Interpolator;

final public class DampedCosineInterpolator implements Interpolator {
    private double mAmplitude;
    private double mFrequency;

    public DampedCosineInterpolator(double amplitude, double frequency) {
        mAmplitude = amplitude;
        mFrequency = frequency;
    }

    @Override
    public float getInterpolation(float input) {
        return (float)(-1.0 * Math.pow(Math.E, -input / mAmplitude) * Math.cos(mFrequency * input) + 1);
    }
}
