/*
 * Subclass of lb1 whose e() callback runs a swappable Function0. Until setAction replaces it, the
 * action is a no-op that returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissAction extends lb1 {
    public Function0 action = DismissAction::noAction;

    public DismissAction(nb1 backHandlerInfo) {
        super(backHandlerInfo);
    }

    public static Unit noAction() {
        return Unit.INSTANCE;
    }

    @Override
    public void e() {
        this.action.invoke();
    }

    public final void setAction(Function0 action) {
        this.action = action;
    }
}
