// Stand-in for an event attribute key type (library internal) with no members called.
package unnamed;

public interface SourceRef {}
