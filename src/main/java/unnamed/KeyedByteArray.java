/*
 * TaggedFrame carrying a byte array and compared by content: equals needs the exact same class, an
 * equal id and equal array contents, and hashCode combines the same two parts.
 */
package unnamed;

import java.util.Arrays;

public final class KeyedByteArray extends TaggedFrame
{
    public final byte[] bytes;
    
    public KeyedByteArray(final String id, final byte[] bytes) {
        super(id);
        this.bytes = bytes;
    }
    
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o != null && KeyedByteArray.class == o.getClass()) {
            final KeyedByteArray other = (KeyedByteArray)o;
            return this.id.equals(other.id) && Arrays.equals(this.bytes, other.bytes);
        }
        return false;
    }
    
    @Override
    public int hashCode() {
        // Arrays.hashCode makes arrays with equal contents hash alike, keeping hashCode consistent
        // with Arrays.equals in equals.
        return (527 + this.id.hashCode()) * 31 + Arrays.hashCode(this.bytes);
    }
}
