/*
 * Finds which chunk of a ChunkList covers an index, using binary search over chunk start indices,
 * which must be in ascending order.
 */
package unnamed;

public abstract class SearchUtils {
    
    public static final int findIndex( ChunkList chunks, int i ) {
        return binarySearchIndex( chunks, i );
    }
    
    /**
     * For chunk starts [0,10,20] and i = 15: mid 1 has start 10 < 15, so lo becomes 2; that chunk
     * starts at 20 > 15, so 1 is returned. An empty list returns 0.
     */
    public static final int binarySearchIndex( ChunkList chunks, int i ) {
        int lo = 0;
        int hi = chunks.size() - 1;
        while( lo < hi ) {
            int mid = lo + ( ( hi - lo ) / 2 );
            int midVal = ( (IndexedList.Chunk) chunks.items[
                mid] ).getStartIndex();
            if( midVal == i ) {
                return mid;
            } else if( midVal < i ) {
                lo = mid + 1;
                int itemStart =
                    ( (IndexedList.Chunk) chunks.items[lo] )
                        .getStartIndex();
                if( i < itemStart ) {
                    return mid;
                }
            } else {
                hi = mid - 1;
            }
        }
        return lo;
    }
}
