/*
 * Each primitive method calls its boxed counterpart with a null default and substitutes the
 * caller's default only when that comes back null, so the conversion rules live in one place.
 */
package unnamed;

/**
 * The default converter: numbers convert between their kinds, strings are parsed, booleans also
 * read from "true"/"false"; anything else (or null) gives the default.
 */
public class DefaultValueConverter implements ValueConverter {
    @Override
    public float toFloat(Object value, float defaultValue) {
        Float result = toFloatObject(value, null);
        return result != null ? result : defaultValue;
    }

    @Override
    public int toInt(Object value, int defaultValue) {
        Integer result = toInteger(value, null);
        return result != null ? result : defaultValue;
    }

    @Override
    public String toStringValue(Object value, String defaultValue) {
        // Any non-null object, not just a string, is turned into text by its own toString.
        return value != null ? value.toString() : defaultValue;
    }

    @Override
    public boolean toBoolean(Object value, boolean defaultValue) {
        Boolean result = toBooleanObject(value, null);
        return result != null ? result : defaultValue;
    }

    @Override
    public Float toFloatObject(Object value, Float defaultValue) {
        if (value instanceof Number) return ((Number) value).floatValue();
        if (value instanceof String) {
            try {
                // Surrounding spaces are trimmed first: " 2.5 " gives 2.5f, while "abc" throws and
                // returns the default.
                return Float.parseFloat(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }

    @Override
    public Boolean toBooleanObject(Object value, Boolean defaultValue) {
        if (value instanceof Boolean) return (Boolean) value;
        if (value instanceof String) {
            String s = ((String) value).trim();
            // Only these two words count: "TRUE" gives true, but "1", "yes" or an Integer 1 all
            // fall through to the default.
            if ("true".equalsIgnoreCase(s)) return true;
            if ("false".equalsIgnoreCase(s)) return false;
        }
        return defaultValue;
    }

    @Override
    public Integer toInteger(Object value, Integer defaultValue) {
        // Number.intValue truncates toward zero, so a Double of 3.9 gives 3, whereas the string
        // "3.9" fails parseInt and returns the default.
        if (value instanceof Number) return ((Number) value).intValue();
        if (value instanceof String) {
            try {
                return Integer.parseInt(((String) value).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
        return defaultValue;
    }
}
