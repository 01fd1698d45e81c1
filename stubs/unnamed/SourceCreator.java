// Stand-in for a library source factory; only the members the copied code calls.
package unnamed;

public interface SourceCreator {
    Source createSource(SourceArgs args);
}
