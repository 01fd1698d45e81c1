/*
 * Injectable locale provider whose singleton is created lazily through a holder class; each get
 * reads the locale from LocaleManager anew, so changes are seen without caching.
 */
package unnamed;

import java.util.Locale;

public final class LocaleProvider implements javax.inject.Provider {

  public static LocaleProvider getInstance() {
    return Holder.INSTANCE;
  }

  public static Locale getCurrentLocale() {
    return LocaleManager.INSTANCE.getLocale();
  }


  @Override
  public Locale get() {
    return getCurrentLocale();
  }

  public abstract static class Holder {
    public static final LocaleProvider INSTANCE = new LocaleProvider();
  }
}
