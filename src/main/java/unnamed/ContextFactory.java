package unnamed;

import android.content.Context;

/**
 * Creates a new ContextBinding from the current provider value on every get(). Nothing is cached.
 */
public final class ContextFactory implements Provider2<ContextBinding> {
  public final Provider3<Context> provider;

  public ContextFactory(Provider3<Context> provider) {
    this.provider = provider;
  }

  @Override
  public ContextBinding get() {
    return createInstance(provider.get());
  }

  public static ContextFactory create(Provider3<Context> provider) {
    return new ContextFactory(provider);
  }

  public static ContextBinding createInstance(Context context) {
    return new ContextBinding(context);
  }
}
