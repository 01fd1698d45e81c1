// Stand-in for a library sample provider, not in the first commit; only the members the copied code calls.
package unnamed;

public interface SampleProvider {}
