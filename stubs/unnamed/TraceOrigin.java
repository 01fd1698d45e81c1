// Stand-in for a library class whose name marks the stack trace origin; only the members the copied code calls.
package unnamed;

public final class TraceOrigin {}
