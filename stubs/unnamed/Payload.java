// Stand-in for a library payload, not in the first commit; only the members the copied code calls.
package unnamed;

public class Payload {}
