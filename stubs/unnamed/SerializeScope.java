// Stand-in for a library serialize scope, not in the first commit; only the members the copied code calls.
package unnamed;

public class SerializeScope {}
