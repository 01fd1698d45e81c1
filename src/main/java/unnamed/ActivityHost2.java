/*
 * Callbacks for finishing, back navigation, events and results from an activity.
 */
package unnamed;

public interface ActivityHost2 {
    void finishActivity();

    void onBack();

    void onEvent(ActivityEvent event);

    void onResult(int resultCode, boolean complete);
}
