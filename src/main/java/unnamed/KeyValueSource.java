package unnamed;

/**
 * A store of typed values under keys (PreferenceStore): each getter returns the default when the
 * key is absent.
 */
public interface KeyValueSource {
    float getFloat(Object key, float defaultValue);

    int getInt(Object key, int defaultValue);

    String getString(Object key, String defaultValue);

    boolean getBoolean(Object key, boolean defaultValue);

    Float getFloatWrapper(Object key, Float defaultValue);

    Boolean getBooleanWrapper(Object key, Boolean defaultValue);

    Integer getInteger(Object key, Integer defaultValue);

    Object resolve(Object key, Object defaultValue);
}
