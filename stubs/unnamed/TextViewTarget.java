// Stand-in for a library text view that takes text locales; only the members the copied code calls.
package unnamed;

public interface TextViewTarget {
    void setTextLocales(android.os.LocaleList locales);
}
