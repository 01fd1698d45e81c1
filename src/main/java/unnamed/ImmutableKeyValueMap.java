/*
 * Stores key/value pairs flattened into one array, each key at an even index with its value right
 * after it. The comparator constructor runs sortAndDedupe, which does a stable merge sort by key
 * with null keys first and then collapses equal keys. The plain array constructor stores its array
 * unchanged. equals and hashCode compare and hash that array element by element, and the other
 * members read it two slots at a time.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.function.BiConsumer;

public abstract class ImmutableKeyValueMap {
    /**
     * Filled lazily by hashCode; zero means not computed yet.
     */
    public int hashCache;

    public final Object[] entries;

    public ImmutableKeyValueMap(Object[] entries, Comparator valueComparator) {
        // The caller's array is sorted in place; the stored array is that array, or a shorter copy
        // when pairs were dropped.
        this(sortAndDedupe(entries, valueComparator));
    }

    public final List asList() {
        // Arrays.asList returns a fixed-size view backed by entries, so its size is twice the pair
        // count.
        return Arrays.asList(entries);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else {
            if (!(other instanceof ImmutableKeyValueMap)) {
                return false;
            }
            else {
                if (Arrays.equals(entries, ((ImmutableKeyValueMap)other).entries)) {
                    return true;
                }
                return false;
            }
        }
    }

    public final void forEach(BiConsumer consumer) {
        if (consumer != null) {
            for (int index = 0; index < this.entries.length; index = index + 2) {
                consumer.accept(this.entries[index], this.entries[index + 1]);
            }
        }
    }

    @Override
    public int hashCode() {
        int code = this.hashCache;
        // A hash that comes out as zero looks the same as not cached, so it is recomputed on each
        // call.
        if (code == 0) {
            code = Arrays.hashCode(this.entries);
            code = code ^ 0xF4243;
            this.hashCache = code;
        }
        return code;
    }

    public final boolean isEmpty() {
        return this.entries.length == 0;
    }

    public final int size() {
        return this.entries.length / 2;
    }

    @Override
    public String toString() {
        StringBuilder formattedStringBuilder = new StringBuilder("{");
        for (int index = 0; index < this.entries.length; index = index + 2) {
            Object value;
            if (this.entries[index + 1] instanceof String) {
                value = "\"" + this.entries[index + 1] + "\"";
            }
            else {
                value = this.entries[index + 1].toString();
            }
            formattedStringBuilder.append(this.entries[index]).append("=").append(value).append(", ");
        }
        // Strips the trailing comma and space when any pair was written, so an empty map prints {}
        // and one pair prints {k="v"}.
        if (formattedStringBuilder.length() > 1) {
            formattedStringBuilder.setLength(formattedStringBuilder.length() - 2);
        }
        formattedStringBuilder.append("}");
        return formattedStringBuilder.toString();
    }

    public ImmutableKeyValueMap(Object[] entries) {
        super();
        this.entries = entries;
    }

    /**
     * Nulls sort before every non-null key and equal each other; the comparator only sees two
     * non-null keys.
     */
    public static int compareKeys(Object key1, Object key2, Comparator comparator) {
        int value;
        if (key1 == null) {
            if (key2 == null) {
                return 0;
            }
            else return -1;
        }
        else {
            value = key2 == null ? 1 : comparator.compare(key1, key2);
            return value;
        }
    }

    public static void sortCopy(Object[] keyValuePairs, Comparator comparator) {
        // The copy gives mergeSort a scratch array with the same contents, which its one-pair base
        // case relies on; the sorted result lands back in keyValuePairs.
        Object[] entriesCopy = new Object[keyValuePairs.length];
        System.arraycopy(keyValuePairs, 0, entriesCopy, 0, keyValuePairs.length);
        mergeSort(entriesCopy, 0, keyValuePairs.length, keyValuePairs, comparator);
    }

    // Later pairs with an equal key replace earlier ones; a null value drops the key.
    public static Object[] dedupeSorted(Object[] sortedKeyValues, Comparator comparator) {
        Object key = null;
        int outputIndex = 0;
        for (int inputIndex = 0; inputIndex < sortedKeyValues.length; inputIndex = inputIndex + 2) {
            Object candidateKey = sortedKeyValues[inputIndex];
            Object candidateValue = sortedKeyValues[inputIndex + 1];
            if (candidateKey == null) {
                continue;
            }
            else {
                // Stepping back two slots lets this pair overwrite the kept pair with the same
                // key, so [a,1,a,2] becomes [a,2].
                if (key != null && comparator.compare(candidateKey, key) == 0) {
                    outputIndex = outputIndex - 2;
                }

                if (candidateValue == null) {
                    // With [a,1,a,null] the step back has already removed a,1, so nothing is kept,
                    // and a later a is not compared against anything.
                    key = null;
                }
                else {
                    sortedKeyValues[outputIndex++] = candidateKey;
                    sortedKeyValues[outputIndex++] = candidateValue;
                    key = candidateKey;
                }
            }
        }

        if (sortedKeyValues.length != outputIndex) {
            Object[] outputKeyValues = new Object[outputIndex];
            System.arraycopy(sortedKeyValues, 0, outputKeyValues, 0, outputIndex);
            return outputKeyValues;
        }
        else {
            return sortedKeyValues;
        }

    }

    public static void mergeSort(Object[] source, int begin, int end, Object[] output, Comparator comparator) {
        if (end - begin <= 2) {
            return;
        }
        else {
            // Rounds down to an even index so no pair is split: begin 0 and end 6 give 2.
            int middle = (end + begin) / 4 * 2;
            // Array roles swap at each level so the halves end up sorted in source, and mergeRuns
            // writes the merged run into output.
            mergeSort(output, begin, middle, source, comparator);
            mergeSort(output, middle, end, source, comparator);
            mergeRuns(source, begin, middle, end, output, comparator);
        }

    }

    public static void mergeRuns(Object[] source, int begin, int middle, int end, Object[] output, Comparator comparator) {
        int leftIndex = begin;
        int rightIndex = middle;
        for (int outputIndex = begin; outputIndex < end; outputIndex = outputIndex + 2) {
            boolean useLeftPair;
            // middle - 1 and end - 1 check that a whole pair is left on each side.
            if (leftIndex < middle - 1) {
                if (rightIndex < end - 1) {
                    int compareResult = compareKeys(source[leftIndex], source[rightIndex], comparator);
                    // Ties take the left pair, so equal keys keep input order and dedupeSorted
                    // keeps the last one supplied.
                    useLeftPair = compareResult <= 0;
                }
                else {
                    useLeftPair = true;
                }
            }
            else {
                useLeftPair = false;
            }

            if (useLeftPair) {
                output[outputIndex] = source[leftIndex];
                leftIndex = leftIndex + 1;
                output[outputIndex + 1] = source[leftIndex];
                leftIndex = leftIndex + 1;
            }
            else {
                output[outputIndex] = source[rightIndex];
                rightIndex = rightIndex + 1;
                output[outputIndex + 1] = source[rightIndex];
                rightIndex = rightIndex + 1;
            }
        }

    }

    public static Object[] sortAndDedupe(Object[] keyValues, Comparator valueComparator) {
        // An odd count throws IllegalArgumentException before anything is sorted.
        com.google.common.base.Preconditions.checkArgument(keyValues.length % 2 == 0, "You must provide an even number of key/value pair arguments.");
        if (keyValues.length == 0) {
            return keyValues;
        } else {
            sortCopy(keyValues, valueComparator);
            return dedupeSorted(keyValues, valueComparator);
        }
    }
}
