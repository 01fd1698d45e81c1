/*
 * Maps one input object to a ListenableFuture for its asynchronously produced result.
 */
package unnamed;

import com.google.common.util.concurrent.ListenableFuture;

public interface AsyncFunction {

  ListenableFuture apply( Object input);
}
