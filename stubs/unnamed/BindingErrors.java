// Stand-in for the view-binding generator's missing-view failure: generated bindings throw a NullPointerException
// naming the missing view's id. Only the member the copied bindings call.
package unnamed;

public final class BindingErrors {
    private BindingErrors() {}

    public static void reportMissingView(String message) {
        throw new NullPointerException(message);
    }
}
