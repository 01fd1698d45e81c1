// Stand-in for a library gesture start event, not in the first commit; only the members the copied code calls.
package unnamed;

public class GestureStart {}
