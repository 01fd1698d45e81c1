/*
 * A factory that wraps a plain String in a StringSourceImpl and returns it as a StringSource.
 */
package unnamed;

public abstract class StringSources {
    public static final StringSource fromString(String str) {
        return new StringSourceImpl(str);
    }
}
