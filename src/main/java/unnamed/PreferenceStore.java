/*
 * A key-value source backed by a map. Every typed getter calls resolve, which returns the stored
 * value when the key is present and the caller's default otherwise. The getter then passes that
 * value and the default to the ValueConverter to get the requested type. The no-argument
 * constructor uses a ConcurrentHashMap and DefaultValueConverter.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PreferenceStore implements KeyValueSource {
    public final ValueConverter converter;
    public final Map map;

    public PreferenceStore() {
        this(new ConcurrentHashMap(), new DefaultValueConverter());
    }

    @Override
    public float getFloat(Object key, float f) {
        return this.converter.toFloat(resolve(key, f), f);
    }

    @Override
    public int getInt(Object key, int i) {
        return this.converter.toInt(resolve(key, i), i);
    }

    @Override
    public String getString(Object key, String str) {
        return this.converter.toStringValue(resolve(key, str), str);
    }

    public boolean containsKey(Object key) {
        return getMap().containsKey(key);
    }

    @Override
    public boolean getBoolean(Object key, boolean z) {
        return this.converter.toBoolean(resolve(key, z), z);
    }

    @Override
    public Float getFloatWrapper(Object key, Float f) {
        return this.converter.toFloatObject(resolve(key, f), f);
    }

    /**
     * Replaces the contents while keeping the same map instance: it clears the map, then copies in
     * the entries. A null argument leaves the map empty.
     */
    public void setMap(Map map) {
        clearMap();
        if (map != null) {
            getMap().putAll(map);
        }
    }

    @Override
    public Boolean getBooleanWrapper(Object key, Boolean bool) {
        return this.converter.toBooleanObject(resolve(key, bool), bool);
    }

    @Override
    public Integer getInteger(Object key, Integer num) {
        return this.converter.toInteger(resolve(key, num), num);
    }

    @Override
    public Object resolve(Object key, Object obj) {
        // Tests containsKey instead of checking for null, so with a map that allows null values, a
        // key mapped to null yields null rather than the default.
        return containsKey(key) ? getMap().get(key) : obj;
    }

    public PreferenceStore(Map map, ValueConverter converter) {
        this.map = map;
        this.converter = converter;
    }

    public void clearMap() {
        getMap().clear();
    }

    public Map getMap() {
        return this.map;
    }
}
