/*
 * A provider that builds a new ContextBinding from the wrapped provider's Context on every get
 * call. createInstance does the same for a Context passed in directly.
 */
package unnamed;

import android.content.Context;

public final class ContextFactory implements dagger.internal.Provider<ContextBinding> {
  public final dagger.internal.Provider<Context> provider;

  public ContextFactory(dagger.internal.Provider<Context> provider) {
    this.provider = provider;
  }

  @Override
  public ContextBinding get() {
    return createInstance(provider.get());
  }

  public static ContextFactory create(dagger.internal.Provider<Context> provider) {
    return new ContextFactory(provider);
  }

  public static ContextBinding createInstance(Context context) {
    return new ContextBinding(context);
  }
}
