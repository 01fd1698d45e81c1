// Stand-in for a library Handler subclass bound to a Looper; only the members the copied code calls.
package unnamed;

public class LooperHandler extends android.os.Handler {
    public LooperHandler(android.os.Looper looper) { super(looper); }
}
