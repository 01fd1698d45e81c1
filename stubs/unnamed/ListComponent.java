// Stand-in for a library list component; only the members the copied code calls.
package unnamed;

public class ListComponent implements ComponentSource.Entry {}
