/*
 * A callback contract for nine events: start, stop, pause, resume, reset, cancel and complete,
 * plus action and result events that carry payloads.
 */
package unnamed;

public interface PlaybackListener2 {
    void onActionEvent(ActionEvent actionEvent);

    void onCancel();

    void onComplete();

    void onPause();

    void onReset();

    void onResult(ResultEvent resultEvent);

    void onResume();

    void onStart();

    void onStop();
}
