package unnamed;

public abstract class ProviderAdapter {
   public static dagger.internal.Provider wrapAsProvider(final SourceProvider provider) {
      dagger.internal.Preconditions.checkNotNull(provider);
      // An existing dagger.internal.Provider is returned as is, so it is never wrapped twice.
      if (provider instanceof dagger.internal.Provider) {
         return (dagger.internal.Provider)provider;
      } else {
         return new dagger.internal.Provider() {
            @Override
            public Object get() {
               return provider.get();
            }
         };
      }
   }
}
