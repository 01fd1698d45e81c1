// Stand-in for a library touch event with its pointers; only the members the copied code calls.
package unnamed;

public interface TouchEventSource {
    java.util.List getPointers();
    android.view.MotionEvent getMotionEvent();
}
