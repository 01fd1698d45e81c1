/*
 * Dagger provider singleton whose get returns the set from
 * PaymentMetadataMapper.INSTANCE.provideEntries(), and which fails through
 * checkNotNullFromProvides when that set is null.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements dagger.internal.Provider {
   public static SetProvider getInstance() {
      return SetProvider.InstanceHolder.INSTANCE;
   }

   public static Set provideSet() {
      return (Set)dagger.internal.Preconditions.checkNotNullFromProvides(PaymentMetadataMapper.INSTANCE.provideEntries());
   }

   @Override
   public Set get() {
      return provideSet();
   }

   /**
    * The instance is created the first time getInstance touches this holder class.
    */
   public abstract static class InstanceHolder {
      public static final SetProvider INSTANCE = new SetProvider();
   }
}
