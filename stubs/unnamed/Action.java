// Stand-in for a library action type (ActionFactory's product), not in the first commit; only the members the copied code calls.
package unnamed;

public interface Action {}
