// Stand-in for a library location listener relay; only the members the copied code calls.
package unnamed;

public interface LocationUpdateRelay extends LocationUpdateListener {}
