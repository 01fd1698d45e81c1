/*
 * Converts strings and numbers to Integer, returning null instead of throwing.
 */
package unnamed;

public final class IntegerConverter extends Converter {
    @Override
    public Integer parseInteger(String value) {
        try {
            return Integer.valueOf(Integer.parseInt(value));
        } catch (Throwable unused) {
            return null;
        }
    }

    @Override
    public Integer convertToInteger(Object value) {
        if (value instanceof Number) {
            // Other numeric types are truncated by intValue, for example 3.9 becomes 3; inputs
            // that are neither numbers nor strings give null.
            return Integer.valueOf(((Number) value).intValue());
        }
        if (value instanceof String) {
            return (Integer) ConverterDefaults.parse(this, (String) value, null, 2, null);
        }
        return null;
    }
}
