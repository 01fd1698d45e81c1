/*
 * Supplies header, item and focus-indicator content as three-argument functions, plus an untyped
 * footer.
 */
package unnamed;

import kotlin.jvm.functions.Function3;

public interface ContentSlots {
    Function3 getHeaderSlot();

    Function3 getFocusIndicatorContent();

    Object getFooterSlot();

    Function3 getItemSlot();
}
