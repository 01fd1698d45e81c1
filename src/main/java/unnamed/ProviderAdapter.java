package unnamed;

public abstract class ProviderAdapter {
   public static Provider3 wrapAsProvider(final SourceProvider provider) {
      Preconditions3.checkNotNull(provider);
      // An existing Provider3 is returned as is, so it is never wrapped twice.
      if (provider instanceof Provider3) {
         return (Provider3)provider;
      } else {
         return new Provider3() {
            @Override
            public Object get() {
               return provider.get();
            }
         };
      }
   }
}
