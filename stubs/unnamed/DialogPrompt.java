// Stand-in for a library dialog prompt, not in the first commit; only the members the copied code calls.
package unnamed;

public class DialogPrompt {}
