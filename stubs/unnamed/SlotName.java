// Stand-in for the JS engine's slot name, not in the first commit; only the members the copied code calls.
package unnamed;

public class SlotName {}
