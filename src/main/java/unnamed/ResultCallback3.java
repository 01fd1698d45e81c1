/*
 * Receives either a StreamResponse on success or the exception on failure.
 */
package unnamed;

public interface ResultCallback3 {
    void onSuccess(StreamResponse response);
    void onFailure(Exception e);
}
