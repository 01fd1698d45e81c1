/*
 * Exposes a float level and accepts a GaugeCallback.
 */
package unnamed;

public interface Gauge {

    void setCallback(GaugeCallback callback);

    float getLevel();
}
