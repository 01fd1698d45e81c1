/*
 * Navigation argument type for lists of longs. Lists are written to a Bundle as long arrays and
 * read back as lists, string values are parsed one long at a time, and parseValue appends each
 * parsed value to the list built so far, so a repeated argument collects every value.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class LongListNavType extends CollectionArgumentType {

    public LongListNavType() {
        super(true);
    }

    @Override
    public String typeName() {
        return "List<Long>";
    }

    @Override
    public Object parseValue(String value, Object accu) {
        return mergeValues(value, (List) accu);
    }

    @Override
    public void putValue(Bundle bundle, String key, Object value) {
        putList(bundle, key, (List) value);
    }

    @Override
    public boolean valueEquals(Object value, Object other) {
        return sameElements((List) value, (List) other);
    }

    @Override
    public List serializeValue(Object value) {
        return toStringList((List) value);
    }

    @Override
    public List defaultValue() {
        return CollectionsKt.emptyList();
    }

    @Override
    public List get(Bundle bundle, String str) {
        Bundle reader = BundleReader.from(bundle);
        // only a present, non-null entry yields a list
        if (BundleReader.contains(reader, str) && !BundleReader.isNull(reader, str)) {
            return ArraysKt.toList(BundleReader.getLongArray(reader, str));
        }
        return null;
    }

    @Override
    public List parseDefault(String str) {
        // Gives a one-element list holding the long that NavArgumentType.LONG parses from str.
        return CollectionsKt.listOf(NavArgumentType.LONG.parseDefault(str));
    }

    public List mergeValues(String s, List prevValue) {
        List<Long> lh;
        // Example: previous [1, 2] and "3" give [1, 2, 3]; a null previous list gives just [3].
        return (prevValue == null || (lh = CollectionsKt.plus((Collection) prevValue, (Iterable) parseDefault(s))) == null) ? parseDefault(s) : lh;
    }

    public void putList(Bundle b, String key, List list) {
        Bundle bundle = BundleWriter.from(b);
        if(list != null) {
            BundleWriter.putLongArray(bundle, key, CollectionsKt.toLongArray((Collection) list));
        } else {
            // A null list is stored as an explicit null entry, which get then reads back as null.
            BundleWriter.putNull(bundle, key);
        }
    }

    public List toStringList(List list) {
        if(list != null) {
            Iterable iterable = (Iterable) list;
            Collection collection = new ArrayList(CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (Object bitIter : iterable) {
                // Each element is written in decimal via String.valueOf, so 42L becomes "42".
                collection.add(String.valueOf(((Number) bitIter).longValue()));
            }
            return (List) collection;
        }
        // A null list serializes to an empty list rather than null.
        return CollectionsKt.emptyList();
    }

    public boolean sameElements(List prevValue, List value) {
        Long[] topApps = prevValue != null ? (Long[]) prevValue.toArray(new Long[0]) : null;
        Long[] arr = value != null ? (Long[]) value.toArray(new Long[0]) : null;
        // Compared as Long arrays in order, so [1, 2] and [2, 1] differ; two null lists count as
        // equal.
        return ArraysKt.contentDeepEquals(topApps, arr);
    }
}
