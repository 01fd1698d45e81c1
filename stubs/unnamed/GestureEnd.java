// Stand-in for a library gesture end event, not in the first commit; only the members the copied code calls.
package unnamed;

public class GestureEnd {}
