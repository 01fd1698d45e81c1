// Stand-in for a library default component; only the members the copied code calls.
package unnamed;

public class DefaultComponent implements ComponentSource.Entry {}
