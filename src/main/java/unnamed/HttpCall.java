/*
 * Retrofit-style call contract: blocking execute, callback enqueue, cancellation, cloning and the
 * underlying request.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Request;
import retrofit2.Callback;
import retrofit2.Response;

public interface HttpCall<T> extends Cloneable {
  Response execute() throws IOException;

  void enqueue(Callback callback);

  void cancel();

  boolean isCanceled();

  HttpCall clone();

  Request request();
}
