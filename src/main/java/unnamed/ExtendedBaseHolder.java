/*
 * A BaseHolder subclass that adds no members of its own.
 */
package unnamed;

public class ExtendedBaseHolder extends BaseHolder {}
