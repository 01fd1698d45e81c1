/*
 * Kotlin no-argument function that calls SheetController.dismissSheet on the stored controller
 * each time it is invoked, then returns null.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class SheetDismissAction implements Function0 {

    public final SheetController sheet;

    public SheetDismissAction(SheetController sheet) {
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        SheetController.dismissSheet(sheet);
        return null;
    }
}
