// Stand-in for a library locale source; only the members the copied code calls.
package unnamed;

public final class LocaleManager {
    public static final LocaleManager INSTANCE = new LocaleManager();
    public java.util.Locale getLocale() { return java.util.Locale.getDefault(); }
}
