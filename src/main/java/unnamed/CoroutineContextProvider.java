/*
 * Provides the coroutine context held by AppContext2 through Provider2, using a singleton that the
 * JVM creates on first access to Holder.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextProvider implements Provider2<CoroutineContext> {
  public static CoroutineContextProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static CoroutineContext defaultContext() {
    // AppContext2 is read again on each call, so get() returns the context as it is at call time.
    return (CoroutineContext) CastUtils.cast(AppContext2.INSTANCE.getCoroutineContext());
  }

  @Override // unnamed.Provider2
  public CoroutineContext get() {
    return defaultContext();
  }

  /**
   * Holder idiom: INSTANCE is built when this nested class is first initialised.
   */
  public abstract static class Holder {
    public static final CoroutineContextProvider INSTANCE = new CoroutineContextProvider();
  }
}
