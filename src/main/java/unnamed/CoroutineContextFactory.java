/*
 * Supplies dci instances: each get() pulls a CoroutineContext from the wrapped provider and wraps
 * it in a new dci. create and newInstance offer the same two steps statically.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

public final class CoroutineContextFactory implements my8 {
  public final wuh provider;

  public CoroutineContextFactory(wuh provider) {
    this.provider = provider;
  }

  @Override
  public dci get() {
    return newInstance((CoroutineContext) provider.get());
  }

  public static CoroutineContextFactory create(wuh provider) {
    return new CoroutineContextFactory(provider);
  }

  public static dci newInstance(CoroutineContext coroutineContext) {
    return new dci(coroutineContext);
  }
}
