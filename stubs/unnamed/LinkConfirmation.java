// Stand-in for Link's confirmation handler (newer release than the served 20.47.3); only its Factory type is used (LinkComponentFactory).
package unnamed;

public interface LinkConfirmation {
    interface Factory {
    }
}
