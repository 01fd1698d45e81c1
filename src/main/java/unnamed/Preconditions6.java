/*
 * Argument, state, null, emptiness and index checks that return the checked value on success. On
 * failure they pass to a failure helper or throw NullPointerException. Argument and null checks
 * report through the Argument helpers and state checks through the State ones, while checkNotEmpty
 * uses the state helper too.
 */
package unnamed;

import android.text.TextUtils;

public abstract class Preconditions6 {
    public static void checkArgument(boolean expression) {
        if (!expression) {
            ArgumentCheckFailure.raise();
        }
    }

    public static void checkArgumentWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            ArgumentMessageFailure.raise(errorMessage);
        }
    }

    public static Object checkNotNull(Object reference) {
        if (reference == null) {
            ArgumentCheckFailure.raise();
            // Reached only if raise returns without throwing.
            return null;
        }
        return reference;
    }

    public static Object checkNotNullMessage(Object reference, Object errorMessage) {
        if (reference == null) {
            ArgumentMessageFailure.raise(errorMessage);
            return null;
        }
        return reference;
    }

    public static void checkState(boolean expression) {
        if (!expression) {
            StateCheckFailure.raise();
        }
    }

    public static void checkStateWithMessage(boolean expression, Object errorMessage) {
        if (!expression) {
            StateMessageFailure.raise(errorMessage);
        }
    }

    public static String checkNotEmpty(String string) {
        // TextUtils.isEmpty treats both null and a zero-length string as empty.
        if (TextUtils.isEmpty(string)) {
            StateCheckFailure.raise();
            return null;
        }
        return string;
    }

    public static int checkIndexInRange(int index, int start, int end) {
        // The range is half-open: with start 0 and end 3, indices 0 to 2 pass and 3 fails.
        if (index < start || index >= end) {
            IndexCheckFailure.raise();
            return 0;
        }
        return index;
    }

    public static Object requireNotNull(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }

    public static Object requireNotNullMessage(Object reference, Object errorMessage) {
        if (reference == null) {
            // String.valueOf turns a null message into the text "null" rather than failing.
            throw new NullPointerException(String.valueOf(errorMessage));
        }
        return reference;
    }
}
