// Stand-in for a library data source factory, not in the first commit; only the members the copied code calls.
package unnamed;

public interface DataSourceFactory {}
