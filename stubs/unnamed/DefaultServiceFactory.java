// Stand-in for a library default service factory; only the members the copied code calls.
package unnamed;

public final class DefaultServiceFactory {
    public static DefaultService create() { return new DefaultService(); }
}
