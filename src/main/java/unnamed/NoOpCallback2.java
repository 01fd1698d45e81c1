/*
 * Shared DismissCallback singleton whose onDismissed ignores the dismissal entirely.
 */
package unnamed;

public final class NoOpCallback2 implements DismissCallback {
    public static final NoOpCallback2 INSTANCE = new NoOpCallback2();

    @Override
    public void onDismissed() {
    }
}
