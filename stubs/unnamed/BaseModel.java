// Stand-in for the base class of a networking model, not in the first commit; only the members the copied code calls.
package unnamed;

public class BaseModel {}
