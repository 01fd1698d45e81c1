/*
 * Static argument checks that return their input so calls can be chained. Message objects go
 * through String.valueOf, so a null message becomes "null".
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collection;

public abstract class Preconditions2 {
    public static Object requireNonNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static void ensure(boolean expression, Object errorMessage) {
        if (!expression) {
            // Failure is handed to Checks.fail instead of being thrown here.
            Checks.fail(String.valueOf(errorMessage));
        }
    }

    public static void checkArgument(boolean expression, String messageTemplate, Object... args) {
        if (!expression) {
            // String.format runs only when the check fails.
            throw new IllegalArgumentException(String.format(messageTemplate, args));
        }
    }

    public static Object checkNotNull(Object reference, Object errorMessage) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }

    /**
     * Null fails with a NullPointerException carrying the message, and an empty collection fails
     * through ensure.
     */
    public static Collection requireNonEmptyCollection(Collection collection, Object errorMessage) {
        checkNotNull(collection, errorMessage);
        ensure(!collection.isEmpty(), errorMessage);
        return collection;
    }

    /**
     * Same two steps for strings, with TextUtils.isEmpty deciding what counts as empty.
     */
    public static String requireNonEmptyString(String string, Object errorMessage) {
        checkNotNull(string, errorMessage);
        ensure(!TextUtils.isEmpty(string), errorMessage);
        return string;
    }

    /**
     * Null passes and is returned as it is, but an empty string still fails.
     */
    public static String requireNonEmptyIfPresent(String string, Object errorMessage) {
        if (string != null) {
            requireNonEmptyString(string, errorMessage);
        }
        return string;
    }
}
