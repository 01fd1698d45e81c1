/*
 * A callback that receives text, split into plain messages and warnings.
 */
package unnamed;

public interface MessageListener {

    void onMessage(String message);

    void onWarning(String message);
}
