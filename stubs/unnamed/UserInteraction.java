// Stand-in for an event user-interaction type (library internal) with no members called.
package unnamed;

public interface UserInteraction {}
