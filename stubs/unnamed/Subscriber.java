// Stand-in for a library subscriber marker, not in the first commit; only the members the copied code calls.
package unnamed;

public interface Subscriber {}
