// Stand-in for the base class of Compose's back-handler info (library internal), which BackHandlerInfo extends with
// its own equality; no member is called.
package unnamed;

public abstract class HandlerInfo {
    protected HandlerInfo() {
    }
}
