/*
 * A callback that reports either a Throwable failure or an untyped success value.
 */
package unnamed;

public interface ResultCallback2 {

    void onFailure(Throwable error);

    void onSuccess(Object result);
}
