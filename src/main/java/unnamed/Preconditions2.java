package unnamed;

import android.text.TextUtils;

import java.util.Collection;

/**
 * Argument checks that throw or fail when a value is null, empty, or a condition is false.
 */
public abstract class Preconditions2 {
    public static Object requireNonNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException();
        }
        return obj;
    }

    public static void ensure(boolean z, Object obj) {
        if (!z) {
            Checks.fail(String.valueOf(obj));
        }
    }

    public static void checkArgument(boolean z, String str, Object... args) {
        if (!z) {
            // The message is formatted only on failure, so passing arguments costs nothing when
            // the check passes.
            throw new IllegalArgumentException(String.format(str, args));
        }
    }

    public static Object checkNotNull(Object obj, Object obj2) {
        if (obj == null) {
            // A null message object produces the message text "null".
            throw new NullPointerException(String.valueOf(obj2));
        }
        return obj;
    }

    public static Collection requireNonEmptyCollection(Collection collection, Object obj) {
        checkNotNull(collection, obj);
        ensure(!collection.isEmpty(), obj);
        return collection;
    }

    public static String requireNonEmptyString(String str, Object obj) {
        checkNotNull(str, obj);
        ensure(!TextUtils.isEmpty(str), obj);
        return str;
    }

    /**
     * Null passes through unchanged; only a present but empty string fails the check.
     */
    public static String requireNonEmptyIfPresent(String str, Object obj) {
        if (str != null) {
            requireNonEmptyString(str, obj);
        }
        return str;
    }
}
