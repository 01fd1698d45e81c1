/*
 * Reports unread parcel bytes by throwing BadParcelableException with the count appended, for
 * example "...unread size: 12".
 */
package unnamed;

import android.os.BadParcelableException;

public final class ParcelValidator {

    public static void throwUnconsumed(int remaining) {
        StringBuilder sb = new StringBuilder("Parcel data not fully consumed, unread size: ");
        sb.append(remaining);
        throw new BadParcelableException(sb.toString());
    }
}
