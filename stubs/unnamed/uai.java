// Stand-in for an obfuscated library log record, not in the first commit; only the members the copied code calls.
package unnamed;

public class uai {}
