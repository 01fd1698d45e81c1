/*
 * Reads a compact lookup table, loaded from a ByteBuffer, that maps each code point to a 16-bit
 * value. BMP values take one index step, and supplementary values below highStart take two.
 * Everything from highStart up to 1114111 shares a single stored value. get answers single
 * lookups, and findRangeEnd walks blocks of 32 entries to find how far a value stays constant.
 * Both read the same index array, which holds index entries and data.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class CharTrie extends TrieBase {
    /**
     * The cast succeeds only when TrieBase.load builds a CharTrie for this buffer.
     */
    public static CharTrie wrap(ByteBuffer buffer) {
        return (CharTrie)TrieBase.load(buffer);
    }

    @Override
    public final int get(int codePoint) {
        // Negative input and input above 1114111 both fall through to defaultValue.
        if (codePoint >= 0) {
            // BMP code points outside 55296..56319 use one index step; for 65 the block is
            // index[65 >> 5 = 2], shifted left by 2, plus 65 & 31 = 1.
            if (codePoint < 55296 || (codePoint > 56319 && codePoint <= 65535)) {
                char[] c1 = this.index;
                return c1[(c1[codePoint >> 5] << 2) + (codePoint & 0x1F)];
            } 
            // Code units 55296..56319 use a separate index area that starts at 2048.
            if (codePoint <= 65535) {
                char[] c1 = this.index;
                return c1[(c1[(codePoint - 55296 >> 5) + 2048] << 2) + (codePoint & 0x1F)];
            } 
            // Supplementary code points first read an entry at 2080 + (cp >> 11), then add bits
            // 5..10 to reach the data block.
            if (codePoint < this.highStart) {
                char[] c1 = this.index;
                return c1[(c1[c1[(codePoint >> 11) + 2080] + (codePoint >> 5 & 0x3F)] << 2) + (codePoint & 0x1F)];
            } 
            if (codePoint <= 1114111) {
                // All code points from highStart through 1114111 share the value at
                // highValueIndex.
                return this.index[highValueIndex];
            } 
        } 
        return defaultValue;
    }

    @Override
    public int getBmp(char unit) {
        char[] c = this.index;
        return c[(c[unit >> 5] << 2) + (unit & 0x1F)];
    }

    // Returns the last code point before limit, counted from start, that still maps to value.
    @Override
    public int findRangeEnd(int start, int limit, int value) {
        scan:
        while (start < limit) {
            char indexBlock;
            int dataBlock;
            // Chooses the same index path that get uses, so the scan moves through data blocks in
            // the same order.
            if (start >= 55296 && (start <= 56319 || start > 65535)) {
                char blockStart;
                if (start < 65535) {
                    char[] c = this.index;
                    indexBlock = '\u0800';
                    blockStart = c[(start - 55296 >> 5) + 2048];
                } else {
                    int high = this.highStart;
                    char[] c = this.index;
                    if (start >= high) {
                        // Past highStart every value is equal, so the range runs to limit if that
                        // value matches, and otherwise ends here.
                        if (value == c[highValueIndex]) {
                            start = limit;
                        }
                        break;
                    }
                    indexBlock = c[(start >> 11) + 2080];
                    blockStart = c[(start >> 5 & 0x3F) + indexBlock];
                }
                dataBlock = blockStart << 2;
            } else {
                dataBlock = this.index[start >> 5] << 2;
                indexBlock = '\0';
            }
            // A shared null block is skipped whole, 2048 code points at a time, only when value
            // equals the sentinel.
            if (indexBlock == index2NullOffset) {
                if (value == this.valueSentinel) {
                    start += 2048;
                    continue;
                }
            } else {
                if (dataBlock != dataNullOffset) {
                    // Starts partway into the block when start is not aligned to 32, and stops at
                    // the first entry that differs.
                    int first = (start & 0x1F) + dataBlock;
                    dataBlock += 32;
                    for (int pos = first; pos < dataBlock; pos++) {
                        if (this.index[pos] != value) {
                            start += pos - first;
                            break scan;
                        }
                    }
                    start += dataBlock - first;
                    continue;
                }
                if (value == this.valueSentinel) {
                    start += 32;
                    continue;
                }
            }
            break;
        }
        // Block skips can overshoot limit, so start is clamped first; a scan stopping at 100
        // returns 99.
        if (start <= limit) {
            limit = start;
        }
        limit--;
        return limit;
    }

    public int getDataLength() {
        // Adds header length and dataOffset, doubles the sum and adds 16; for 10 and 90 this gives
        // 216.
        return (this.header.length + this.dataOffset) * 2 + 16;
    }
}
