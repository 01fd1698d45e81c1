/*
 * Contract for a sized list that is read in chunks: get returns the chunk at an index, and
 * loadRange fetches a span and reports it through a callback. A Chunk holds a start index, a size
 * and a value.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface IndexedList {
    Chunk get(int index);

    int getSize();

    void loadRange(int startIndex, int size,  Function1 onLoaded);

    public static final class Chunk {

        public final int startIndex;
        public final int size;
        public final Object value;

        public Chunk(int startIndex, int size, Object value) {
            this.startIndex = startIndex;
            this.size = size;
            this.value = value;

            // The constructor rejects a negative start index or a size below 1; for example,
            // Chunk(0, 0, v) fails the size check.
            if (startIndex < 0) {
                Checks2.illegalArgument("startIndex should be >= 0");
            }
            if (size <= 0) {
                Checks2.illegalArgument("size should be > 0");
            }
        }

        public final int getSize() {
            return size;
        }

        public final int getStartIndex() {
            return startIndex;
        }

        public final Object getValue() {
            return value;
        }
    }
}
