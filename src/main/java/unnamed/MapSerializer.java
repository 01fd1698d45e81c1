/*
 * Plugs java.util.Map into KeyValueCollectionSerializer, using a HashMap as the builder during
 * decoding and as the decoded result. The descriptor is a HashMapClassDesc built from the key and
 * value serializers' descriptors. Encoding walks the map's entry set and reports its entry count.
 * The casts in each override throw ClassCastException if the wrong type arrives.
 */
package unnamed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.HashMapClassDesc;

public final class MapSerializer extends KeyValueCollectionSerializer {
    public final SerialDescriptor descriptor;

    @Override
    public SerialDescriptor getDescriptor() {
        return this.descriptor;
    }

    @Override
    public Object toBuilder(Object value) {
        Map map = (Map)value;
        return toHashMap(map);
    }

    @Override
    public Object toResult(Object value) {
        HashMap hashMap = (HashMap)value;
        return fromHashMap(hashMap);
    }

    @Override
    public Iterator collectionIterator(Object value) {
        Map map = (Map)value;
        return iteratorOf(map);
    }

    @Override
    public int collectionSize(Object value) {
        Map map = (Map)value;
        return sizeOfMap(map);
    }

    @Override
    public HashMap builder() {
        return new HashMap<>();
    }

    @Override
    public int builderSize(Object value) {
        HashMap hashMap = (HashMap)value;
        return sizeOf(hashMap);
    }

    @Override
    public void checkCapacity(Object value, int index) {
        HashMap builder = (HashMap)value;
        writeMap(builder, index);
    }

    public MapSerializer(KSerializer keySerializer, KSerializer valueSerializer) {
        super(keySerializer, valueSerializer, null);
        // getClass acts as a null check, throwing NullPointerException before the descriptor is
        // built.
        keySerializer.getClass();
        valueSerializer.getClass();
        this.descriptor = new HashMapClassDesc(keySerializer.getDescriptor(), valueSerializer.getDescriptor());
    }

    public int sizeOf(HashMap builder) {
        builder.getClass();
        // Keys and values are counted as separate slots, so a builder with 3 entries reports 6.
        return builder.size() * 2;
    }

    public void writeMap(HashMap builder, int total) {
        // Only checks for null; no capacity is reserved.
        builder.getClass();
    }

    public Iterator iteratorOf(Map $this$iterator) {
        $this$iterator.getClass();
        return $this$iterator.entrySet().iterator();
    }

    public int sizeOfMap(Map $this$collectionSize) {
        $this$collectionSize.getClass();
        return $this$collectionSize.size();
    }

    public HashMap toHashMap(Map $this$toMutableMap) {
        $this$toMutableMap.getClass();
        HashMap hashMap = $this$toMutableMap instanceof HashMap ? (HashMap)$this$toMutableMap : null;
        // A HashMap argument is returned itself, not copied, so writes to the builder change that
        // map; any other Map is copied into a new HashMap.
        return hashMap == null ? new HashMap($this$toMutableMap) : hashMap;
    }

    public Map fromHashMap(HashMap map) {
        map.getClass();
        return map;
    }

}
