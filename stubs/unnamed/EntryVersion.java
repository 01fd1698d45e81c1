// Stand-in for a library version-entry type (internal) with no members called.
package unnamed;

public class EntryVersion {}
