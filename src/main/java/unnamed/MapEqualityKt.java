/*
 * Compares an ObjectIntMap with a java.util.Map by reading the ObjectIntMap's packed metadata, key
 * and value arrays directly. It also finds a Modifier.Node in a child chain by its kind bits.
 * mapsMatch and findNode only forward to containsAllEntries and findNodeByMask.
 */
package unnamed;

import androidx.collection.ObjectIntMap;
import java.util.Map;

public final class MapEqualityKt {
    public static final boolean mapsMatch(ObjectIntMap previousMap,
                                           Map newMap) {

        return containsAllEntries(
                previousMap,
                newMap
        );
    }

    public static final androidx.compose.ui.Modifier.Node findNode(
            LifecycleListener mutableVector,
            int type,
            int excludeOverrideType
    ) {
        return findNodeByMask(
                mutableVector,
                type,
                excludeOverrideType
        );
    }

    /**
     * Returns true only when set is non-null, the sizes agree, and every occupied slot's key maps
     * to an Integer equal to its value; with equal sizes, the two hold the same entries.
     */
    public static final boolean containsAllEntries(ObjectIntMap set,
                                                    Map map) {
        if (set == null) {
            return false;
        }

        if (set.getSize() != map.size()) {
            return false;
        }


        Object[] keys = set.keys;
        int[] values = set.values;
        long[] metaData = set.metadata;

        // The final metadata long is never scanned as a group. A metadata array of length 1 gives
        // length -1 and returns true at once.
        int length = metaData.length - 2;

        if (length < 0) {
            return true;
        }

        int i = 0;
        while (true) {
            long currentMetaData = metaData[i];

            // Skip metadata groups in which no slot is in use.
            if ((((~currentMetaData << 7) & currentMetaData) & -9187201950435737472L) != -9187201950435737472L) {


                // Evaluates to 8 for every group before the last scanned one. With i = 2 and
                // length = 2, ~0 >>> 31 is 1, so only seven slots are read there.
                int bitCount = 8 - (~(i - length) >>> 31);
                int index = 0;
                while (true) {
                    int i2 = index;
                    if (i2 >= bitCount) {
                        break;
                    }

                    // A metadata byte below 0x80 marks an occupied slot.
                    if ((255 & currentMetaData) < 128) {
                        // Each metadata long covers eight slots, so group 2 slot 5 is index 21 in
                        // keys and values.
                        int position = (i << 3) + i2;
                        Object key = keys[position];
                        EntryKey typedKey = (EntryKey) key;
                        int primitiveValue = values[position];

                        Integer it = (Integer) map.get(typedKey);
                        if (it == null) {
                            return false;
                        }

                        if (it.intValue() != primitiveValue) {
                            return false;
                        }

                    }


                    currentMetaData >>= 8;
                    index = i2 + 1;
                }

                // Fewer than eight slots marks the final group, so the scan ends with a match.
                if (bitCount != 8) {
                    return true;
                }
            }

            if (i != length) {
                i++;
            } else {
                return true;
            }
        }
    }

    /**
     * Walks the child chain below the event source and returns null at once when the first child's
     * aggregate kind set has no bit of type. Otherwise it returns the first node that has a type
     * bit, or null when a node with an excludeOverrideType bit comes first.
     */
    public static final androidx.compose.ui.Modifier.Node findNodeByMask(
            LifecycleListener $this$findNodeByMask,
            int type,
            int excludeOverrideType) {

        androidx.compose.ui.Modifier.Node node = $this$findNodeByMask.getEventSource().getChild$ui_release();
        if (node == null) {
            return null;
        } else if ((node.getAggregateChildKindSet$ui_release() & type) == 0) {
            return null;
        }

        while (node != null) {
            int modifierKind = node.getKindSet$ui_release();


            // Exclusion is tested first, so a node carrying both kinds of bit yields null.
            if ((modifierKind & excludeOverrideType) != 0) {
                return null;
            } else if ((modifierKind & type) != 0) {
                return node;
            }
            node = node.getChild$ui_release();
        }
        return null;
    }
}
