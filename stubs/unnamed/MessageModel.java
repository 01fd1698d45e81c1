// Stand-in for a library message model, not in the first commit; only the members the copied code calls.
package unnamed;

public class MessageModel {}
