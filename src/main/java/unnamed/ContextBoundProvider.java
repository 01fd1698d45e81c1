/*
 * Dagger provider that pulls a Context from the wrapped provider, passes it to
 * ContextModule.INSTANCE.provide, and lets checkNotNullFromProvides throw if that returns null.
 */
package unnamed;

import android.content.Context;

public final class ContextBoundProvider implements dagger.internal.Provider {
   public final dagger.internal.Provider provider;

   public ContextBoundProvider(dagger.internal.Provider provider) {
      this.provider = provider;
   }

   public static ContextBoundProvider create(dagger.internal.Provider provider) {
      return new ContextBoundProvider(provider);
   }

   public static ContextBoundValue provideContextValue(Context context) {
      return (ContextBoundValue) dagger.internal.Preconditions.checkNotNullFromProvides(ContextModule.INSTANCE.provide(context));
   }

   @Override
   public ContextBoundValue get() {
      // Requests a Context and builds a new value on every call, and nothing is cached here.
      return provideContextValue((Context)this.provider.get());
   }
}
