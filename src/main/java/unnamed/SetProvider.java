package unnamed;

import java.util.Set;

public final class SetProvider implements Provider2 {
   public static SetProvider getInstance() {
      return SetProvider.InstanceHolder.INSTANCE;
   }

   public static Set provideSet() {
      // The mapper is asked again on every call; the set is not cached here.
      return (Set)Preconditions3.checkNotNullFromProvides(PaymentMetadataMapper.INSTANCE.provideEntries());
   }

   @Override
   public Set get() {
      return provideSet();
   }

   /**
    * The holder class defers creating the singleton until getInstance first runs.
    */
   public abstract static class InstanceHolder {
      public static final SetProvider INSTANCE = new SetProvider();
   }
}
