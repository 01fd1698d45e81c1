/*
 * Contract for an identified dialog showing a message, with dismissal and confirmation.
 */
package unnamed;

public interface DialogCallback {
    String getDialogId();

    String getMessage();

    void dismiss();

    void onConfirm();
}
