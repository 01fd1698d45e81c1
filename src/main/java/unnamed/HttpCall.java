package unnamed;

import java.io.IOException;

import okhttp3.Request;

/**
 * One HTTP exchange, run blocking through execute or asynchronously through enqueue.
 */
public interface HttpCall<T> extends Cloneable {
  ApiResponse execute() throws IOException;

  void enqueue(ApiCallback callback);

  void cancel();

  boolean isCanceled();

  HttpCall clone();

  Request request();
}
