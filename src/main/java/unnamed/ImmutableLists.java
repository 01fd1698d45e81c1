/*
 * Passes a list to msp.u9.b and returns that call's result.
 */
package unnamed;

import java.util.List;

public abstract class ImmutableLists {
    public static final List toImmutable(List list) {
        return msp.u9.b(list);
    }
}
