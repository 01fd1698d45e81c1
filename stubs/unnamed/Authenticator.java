// Stand-in for Link's authenticator (newer release than the served 20.47.3); only its Factory type is used (LinkComponentFactory).
package unnamed;

public interface Authenticator {
    interface Factory {
    }
}
