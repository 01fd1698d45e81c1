// Stand-in for a library key-action type (internal) with no members called.
package unnamed;

public interface KeyAction {}
