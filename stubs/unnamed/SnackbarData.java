// Stand-in for Compose material's SnackbarData (compose material is not on the class path): the message a snackbar shows.
package unnamed;

public interface SnackbarData {
    String getMessage();

    String getActionLabel();
}
