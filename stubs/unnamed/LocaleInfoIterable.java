// Stand-in for a library list of locales; only the members the copied code calls.
package unnamed;

public interface LocaleInfoIterable extends Iterable {}
