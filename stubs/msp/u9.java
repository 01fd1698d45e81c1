// Stand-in for a library's immutable-list copy helper (obfuscated msp.u9, no served counterpart); only what the copied code calls.
package msp;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class u9 {
    /** An unmodifiable copy of list. */
    public static List b(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
