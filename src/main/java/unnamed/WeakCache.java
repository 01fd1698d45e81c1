/*
 * A cache backed by a ConcurrentMap whose entries are keyed by weak references to key objects,
 * compared by identity, so an entry goes stale once its key is collected. The class is itself the
 * ReferenceQueue for those references. expungeStaleEntries drains it without blocking, while run()
 * blocks on it so it can serve as a cleaner thread. get and remove look entries up through the
 * subclass's toKey/releaseKey pair, and createValue lets a subclass fill misses. Iteration skips
 * entries whose keys are gone.
 */
package unnamed;

import java.lang.ref.Reference;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentMap;

public abstract class WeakCache<K, V> extends ReferenceQueue<K> implements Runnable, Iterable<Map.Entry<K, V>> {
  /**
   * Stored keys are WeakKey instances and reads use toKey's lookup objects; the map holds each
   * value strongly.
   */
  public final ConcurrentMap<Object, V> map;

  /**
   * For get and remove to find an entry, the returned object must hash to the key's identity hash
   * and compare equal to that key's WeakKey.
   */
  public abstract Object toKey(Object obj);

  /**
   * Called in a finally block after every toKey use, even when the map call throws.
   */
  public abstract void releaseKey(Object key);

  public WeakCache(ConcurrentMap<Object, V> map) {
    this.map = map;
  }

  /**
   * The default returns null, so get inserts nothing on a miss unless a subclass overrides this.
   */
  public V createValue(K key) {
    return null;
  }

  public void expungeStaleEntries() {
    while (true) {
      // poll() returns the next enqueued WeakKey, or null at once when the queue is empty.
      Reference<? extends K> referencePoll = poll();
      if (referencePoll == null) {
        return;
      } else {
        // Removal still works after collection, because the WeakKey caches its hash and the map
        // finds the same key object.
        this.map.remove(referencePoll);
      }
    }
  }

  public V get(K key) {
    // A null key throws NullPointerException.
    key.getClass();
    Object obj = toKey(key);
    V v;
    try {
      v = this.map.get(obj);
    } finally {
      releaseKey(obj);
    }
    // createValue runs outside any lock, so two threads may both create a value. putIfAbsent keeps
    // the first one stored, and the other thread returns that stored value.
    if (v == null) {
      V vCreateValue = createValue(key);
      if (vCreateValue != null) {
        // Each new entry gets a fresh WeakKey registered with this queue.
        V existing = this.map.putIfAbsent(new WeakKey<>(key, this), vCreateValue);
        if (existing != null) {
          return existing;
        }
      }
      return vCreateValue;
    }
    return v;
  }

  public V put(K key, V value) {
    if (key == null || value == null) {
      // throw null raises NullPointerException for a null key or value.
      throw null;
    }
    // The key is always wrapped in a new WeakKey. An existing entry for the same referent matches
    // by equals, so its value is replaced and the old value returned.
    return this.map.put(new WeakKey<>(key, this), value);
  }

  public V remove(K key) {
    key.getClass();
    Object objKey = toKey(key);
    try {
      return this.map.remove(objKey);
    } finally {
      releaseKey(objKey);
    }
  }

  @Override // java.lang.Iterable
  public Iterator<Map.Entry<K, V>> iterator() {
    // Wraps the map's own entry iterator, so concurrent changes follow that iterator's rules.
    return new EntryIterator(this.map.entrySet().iterator());
  }

  @Override // java.lang.Runnable
  public void run() {
    try {
      while (!Thread.interrupted()) {
        // This is the blocking ReferenceQueue.remove(), not remove(K). The loop ends on interrupt,
        // through either the interrupted flag or the InterruptedException.
        this.map.remove(remove());
      }
    } catch (InterruptedException unused) {
    }
  }

  @Override
  public String toString() {
    // Delegates to the map, which prints each WeakKey through its referent.
    return this.map.toString();
  }

  /**
   * Entry view that holds its key strongly, so the key cannot be collected while the entry is in
   * use.
   */
  public class WeakEntry implements Map.Entry<K, V> {
    public final Map.Entry<Object, V> entry;
    public final K key;

    public WeakEntry(K k, Map.Entry<Object, V> entry) {
      this.key = k;
      this.entry = entry;
    }

    @Override // java.util.Map.Entry
    public K getKey() {
      return this.key;
    }

    @Override // java.util.Map.Entry
    public V getValue() {
      return this.entry.getValue();
    }

    @Override // java.util.Map.Entry
    public V setValue(V v) {
      v.getClass();
      // A null value throws NullPointerException; any other value goes to the underlying entry's
      // setValue.
      return this.entry.setValue(v);
    }
  }

  public class EntryIterator implements Iterator<Map.Entry<K, V>> {
    public Map.Entry<Object, V> currentEntry;
    public final Iterator<Map.Entry<Object, V>> entryIterator;
    /**
     * A strong reference to the upcoming key, taken in advance so that hasNext and next agree even
     * if the key is collected between the two calls.
     */
    public K nextReferent;

    public EntryIterator(Iterator<Map.Entry<Object, V>> it) {
      this.entryIterator = it;
      // The iterator is positioned on the first live entry as soon as it is built.
      advance();
    }

    // Skips entries whose keys have already been collected
    public final void advance() {
      while (this.entryIterator.hasNext()) {
        Map.Entry<Object, V> next = this.entryIterator.next();
        this.currentEntry = next;
        // The cast relies on put and get inserting only WeakKey keys.
        K k = ((WeakKey<K>) next.getKey()).get();
        this.nextReferent = k;
        if (k != null) {
          return;
        }
      }
      this.currentEntry = null;
      this.nextReferent = null;
    }

    @Override // java.util.Iterator
    public boolean hasNext() {
      return this.nextReferent != null;
    }

    @Override // java.util.Iterator
    public Map.Entry<K, V> next() {
      K k = this.nextReferent;
      if (k != null) {
        try {
          // finally advances only after the entry is built, so the returned entry keeps the key
          // that was current.
          return new WeakEntry(k, this.currentEntry);
        } finally {
          advance();
        }
      }
      // Reached only when no live entry remains.
      ThrowHelper.throwNoSuchElement();
      return null;
    }

    @Override // java.util.Iterator
    public void remove() {
      throw new UnsupportedOperationException();
    }
  }

  public static final class WeakKey<K> extends WeakReference<K> {
    public final int hash;

    public WeakKey(K k, ReferenceQueue<K> referenceQueue) {
      super(k, referenceQueue);
      // The identity hash is captured here, so the entry can still be found and removed after the
      // referent is cleared.
      this.hash = System.identityHashCode(k);
    }

    @Override // java.lang.Object
    public boolean equals(Object other) {
      // Two WeakKeys are equal when they hold the same referent. For any other object, equality is
      // delegated to that object, which is how toKey's lookup objects match.
      return other instanceof WeakKey ? ((WeakKey) other).get() == get() : other.equals(this);
    }

    @Override // java.lang.Object
    public int hashCode() {
      return this.hash;
    }

    @Override // java.lang.Object
    public String toString() {
      // Prints "null" once the referent has been collected.
      return String.valueOf(get());
    }
  }
}
