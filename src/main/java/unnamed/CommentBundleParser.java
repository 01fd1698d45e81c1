/*
 * Turns a byte range into a CommentBundle by unmarshalling it into a Parcel and reading a Bundle
 * from it. The cue list under "c" must be present, the long under "d" is stored alongside it, and
 * the caller supplies the timestamp.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;

public final class CommentBundleParser {
    public CommentBundle parseBundle(long timestampMs, byte[] bytes, int offset, int length) {
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, offset, length);
        // Unmarshalling leaves the read position at the end of the data, so it is rewound before
        // the Bundle is read.
        parcel.setDataPosition(0);

        Bundle bundle = parcel.readBundle(Bundle.class.getClassLoader());
        parcel.recycle();

        ArrayList<Bundle> rawComments = (ArrayList<Bundle>) Preconditions6.requireNotNull(
                bundle.getParcelableArrayList("c"));

        return new CommentBundle(
                androidx.media3.common.util.BundleCollectionUtil.fromBundleList(androidx.media3.common.text.Cue::fromBundle, rawComments),
                timestampMs,
                bundle.getLong("d"));
    }
}
