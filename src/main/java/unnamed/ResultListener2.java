/*
 * Callback that receives a request together with the payload produced for it.
 */
package unnamed;

public interface ResultListener2 {
    void onResult(Request2 req, Payload payload);
}
