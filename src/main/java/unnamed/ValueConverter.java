package unnamed;

/**
 * Turns a stored value into the type a PreferenceStore getter asks for; the default comes back when
 * the value can't be converted.
 */
public interface ValueConverter {
    float toFloat(Object value, float defaultValue);

    int toInt(Object value, int defaultValue);

    String toStringValue(Object value, String defaultValue);

    boolean toBoolean(Object value, boolean defaultValue);

    Float toFloatObject(Object value, Float defaultValue);

    Boolean toBooleanObject(Object value, Boolean defaultValue);

    Integer toInteger(Object value, Integer defaultValue);
}
