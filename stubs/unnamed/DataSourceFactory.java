// Stand-in for a library type (internal) that the code only passes along.
package unnamed;

public interface DataSourceFactory {}
