/*
 * Keeps a read-only map of providers, filled through a Builder that keeps insertion order and
 * rejects null keys or providers.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class MapHolder implements dagger.internal.Provider {
  public final Map map;

  public MapHolder(Map map) {
    // Collections.unmodifiableMap wraps the given map instead of copying it, so later changes to
    // that map show through.
    this.map = Collections.unmodifiableMap(map);
  }
  
  public final Map getMap() {
    return this.map;
  }
  
  public abstract static class Builder {
    public final LinkedHashMap entries;
    
    public Builder(int expectedSize) {
      this.entries = dagger.internal.DaggerCollections.newLinkedHashMapWithExpectedSize(expectedSize);
    }
    
    public Builder add(Object key, dagger.internal.Provider provider) {
      // A duplicate key replaces the earlier provider but keeps its original position.
      this.entries.put(dagger.internal.Preconditions.checkNotNull(key, "key"), dagger.internal.Preconditions.checkNotNull(provider, "provider"));
      return this;
    }
  }
}
