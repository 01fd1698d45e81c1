/*
 * Dagger provider that reads the flag from EnabledFlagSource on each get, without caching; the
 * singleton lives in a nested holder class.
 */
package unnamed;

public final class EnabledSupplier implements dagger.internal.Provider {
  public static EnabledSupplier getInstance() {
    return Holder.instance;
  }

  public static boolean isEnabled() {
    return EnabledFlagSource.instance.isEnabled();
  }

  @Override
  public Boolean get() {
    return isEnabled();
  }

  public abstract static class Holder {
    public static final EnabledSupplier instance = new EnabledSupplier();
  }
}
