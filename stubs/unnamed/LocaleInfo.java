// Stand-in for a library locale wrapper; only the members the copied code calls.
package unnamed;

public interface LocaleInfo {
    java.util.Locale getLocale();
}
