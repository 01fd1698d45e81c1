// Stand-in for a camera-flow library's session (library internal; its library is not served): the channel its events go to.
package unnamed;

public interface Session {
    SessionChannel getChannel();
}
