/*
 * Interface that pairs float start and end bounds and a size with conversions between objects and
 * floats and a range test.
 */
package unnamed;

public interface RangeValueAdapter {
    float getEndValue();

    float getStartValue();

    int getSize();

    float toFloat(Object obj);

    Object toValue(float f);

    Object valueFor(float f, boolean ignoreStep);

    boolean isInRange(Object obj);
}
