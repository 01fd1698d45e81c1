/*
 * Converts between dp values and whole pixel counts in both directions.
 */
package unnamed;

public interface DimensionConverter {
    int toPixels(double dp);
    int toDp(int pixels);
}
