/*
 * Represents a four-part version number packed into one int, one byte per part, and interns
 * instances so that of() returns a single shared object for each packed value. The constants are
 * built through of() during class initialization, and static initializers run in textual order, so
 * VERSION_CACHE must stay declared above them. Ordering uses the packed value and equality is
 * identity, so two versions from of() are equal exactly when all four parts match.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class AppVersion implements Comparable<AppVersion> {

    // Interned instances by packed version value
    public static final ConcurrentHashMap<Integer, AppVersion> VERSION_CACHE = new ConcurrentHashMap<>();

    public static final AppVersion V_1_PRIMARY;
    public static final AppVersion V_1_0_0 = of(1, 0, 0, 0);
    public static final AppVersion V_1_0_1 = of(1, 0, 1, 0);

    public static final AppVersion V_1_1_0 = of(1, 1, 0, 0);
    public static final AppVersion V_1_1_5 = of(1, 1, 5, 0);
    public static final AppVersion V_2_0_0 = of(2, 0, 0, 0);
    public static final AppVersion V_2_1_2 = of(2, 1, 2, 0);
    public static final AppVersion V_2_1_5 = of(2, 1, 5, 0);

    public static final AppVersion V_2_1_8 = of(2, 1, 8, 0);
    public static final AppVersion V_2_1_9 = of(2, 1, 9, 0);
    public static final AppVersion V_3_0_0 = of(3, 0, 0, 0);
    public static final AppVersion V_3_0_1 = of(3, 0, 1, 0);
    public static final AppVersion V_3_1_0 = of(3, 1, 0, 0);
    public static final AppVersion V_3_1_1 = of(3, 1, 1, 0);
    public static final AppVersion V_3_2_0 = of(3, 2, 0, 0);

    public static final AppVersion V_4_0_0 = of(4, 0, 0, 0);
    public static final AppVersion V_4_0_1 = of(4, 0, 1, 0);
    public static final AppVersion V_4_1_0 = of(4, 1, 0, 0);

    public static final AppVersion V_5_0_0 = of(5, 0, 0, 0);
    public static final AppVersion V_5_1_0 = of(5, 1, 0, 0);
    public static final AppVersion V_5_2_0 = of(5, 2, 0, 0);

    public static final AppVersion V_6_0_0 = of(6, 0, 0, 0);
    public static final AppVersion V_6_1_0 = of(6, 1, 0, 0);
    public static final AppVersion V_6_2_0 = of(6, 2, 0, 0);
    public static final AppVersion V_6_3_0 = of(6, 3, 0, 0);

    public static final AppVersion V_7_0_0 = of(7, 0, 0, 0);
    public static final AppVersion V_8_0_0 = of(8, 0, 0, 0);
    public static final AppVersion V_9_0_0 = of(9, 0, 0, 0);

    public static final AppVersion V_10_0_0 = of(10, 0, 0, 0);
    public static final AppVersion V_11_0_0 = of(11, 0, 0, 0);
    public static final AppVersion V_12_0_0 = of(12, 0, 0, 0);
    public static final AppVersion V_12_1_0 = of(12, 1, 0, 0);
    public static final AppVersion V_13_0_0 = of(13, 0, 0, 0);
    public static final AppVersion V_14_0_0 = of(14, 0, 0, 0);
    public static final AppVersion V_15_0_0 = of(15, 0, 0, 0);
    public static final AppVersion V_15_1_0 = of(15, 1, 0, 0);
    public static final AppVersion V_16_0_0 = of(16, 0, 0, 0);
    public static final AppVersion V_17_0_0 = of(17, 0, 0, 0);

    public static final AppVersion V_17_0_0_ALIAS = V_17_0_0;
    public static final AppVersion V_9_SECONDARY = ofMajor(9);

    public static final AppVersion V_9_PRIMARY = ofMajor(9);
    public static final AppVersion V_78_3_0 = of(78, 3, 0, 0);

    public static final AppVersion V_78_3_0_ALIAS = V_78_3_0;

    public static volatile String cachedVersionString = null;

    public int packedValue;

    static {
        V_1_PRIMARY = ofMajor(1);
    }

    public AppVersion(int packedValue) {
        this.packedValue = packedValue;
    }

    public static AppVersion ofMajor(int major) {
        return of(major, 0, 0, 0);
    }

    /**
     * Any part outside 0 to 255 leads to a Checks.fail call and a null return. Otherwise the parts
     * are packed and looked up in the cache. On a miss the new instance goes in through
     * putIfAbsent, and if another thread inserted first, its instance is returned, so concurrent
     * callers still share one object.
     */
    public static AppVersion of(int major, int minor, int patch, int build) {
        if (major < 0 || major > 255 || minor < 0 || minor > 255 ||
                patch < 0 || patch > 255 || build < 0 || build > 255) {
            Checks.fail("Invalid version number: Version number may be negative or greater than 255");
            return null;
        }

        int packed = pack(major, minor, patch, build);
        Integer key = packed;

        AppVersion version = VERSION_CACHE.get(key);
        if (version == null) {
            version = new AppVersion(packed);
            AppVersion prev = VERSION_CACHE.putIfAbsent(key, version);
            if (prev != null)
                return prev;
        }
        return version;
    }

    public static int pack(int major, int minor, int patch, int build) {
        return (major << 24) | (minor << 16) | (patch << 8) | build;
    }

    /**
     * A major of 128 or more sets the sign bit, so the packed ints cannot be compared as signed
     * values. Shifting right unsigned by one gives two non-negative 31-bit values whose difference
     * fits in an int, and the dropped lowest bit then breaks ties.
     */
    public int compareVersion(AppVersion other) {
        // Compare the upper 31 bits unsigned first, then the lowest bit
        int diff = (packedValue >>> 1) - (other.packedValue >>> 1);
        if (diff != 0)
            return diff;
        return (packedValue & 1) - (other.packedValue & 1);
    }

    @Override
    public int compareTo(AppVersion o) {
        return compareVersion(o);
    }

    public int getMajor() {
        // The mask undoes the sign extension of the arithmetic shift, so majors 128 to 255 come
        // back positive.
        return (packedValue >> 24) & 0xFF;
    }

    public int getMinor() {
        return (packedValue >> 16) & 0xFF;
    }

    public int getPatch() {
        return (packedValue >> 8) & 0xFF;
    }

    public int getBuild() {
        return packedValue & 0xFF;
    }

    @Override
    public int hashCode() {
        return packedValue;
    }

    @Override
    public boolean equals(Object o) {
        // Separately constructed instances with the same packed value are not equal here, though
        // their hashCode values match.
        return o == this;
    }

    @Override
    public String toString() {
        return new StringBuilder(7).append(getMajor()).append('.').append(getMinor()).append('.').append(getPatch())
                .append('.').append(getBuild()).toString();
    }
}
