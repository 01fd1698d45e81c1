// Stand-in for a telemetry attribute set, not in the first commit; only the members the copied code calls.
package unnamed;

public interface Attributes {}
