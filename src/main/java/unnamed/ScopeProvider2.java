/*
 * Dagger provider whose get returns the CoroutineScope from
 * CoroutineScopeModule.INSTANCE.provideScope on each call.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

/**
 * Provides the {@link CoroutineScope} instance.
 */
public final class ScopeProvider2 implements dagger.internal.Provider {
   

   /** Holds the lazily created singleton instance. */
   public abstract static class Holder {
      /**
       * The holder class is initialized only when getInstance first runs.
       */
      public static final ScopeProvider2 instance = new ScopeProvider2();
   }

   public static ScopeProvider2 getInstance() {
      return Holder.instance;
   }
   
   public static CoroutineScope getCoroutineScope() {
      // checkNotNullFromProvides throws if the module returns null.
      return (CoroutineScope) dagger.internal.Preconditions.checkNotNullFromProvides(CoroutineScopeModule.INSTANCE.provideScope());
   }
   
   @Override
   public CoroutineScope get() {
      return getCoroutineScope();
   }
}
