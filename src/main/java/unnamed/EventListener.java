/*
 * Callback interface whose one method receives a uwq event.
 */
package unnamed;

public interface EventListener {
    void onEvent(uwq event);
}
