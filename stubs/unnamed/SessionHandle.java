// Stand-in for a library session handle, not in the first commit; only the members the copied code calls.
package unnamed;

public class SessionHandle {}
