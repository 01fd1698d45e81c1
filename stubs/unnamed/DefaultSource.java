// Stand-in for a library default source; only the members the copied code calls.
package unnamed;

public class DefaultSource implements Source {
    public DefaultSource(SourceDependency dependency) {}
    @Override public SourceValue get() { return null; }
}
