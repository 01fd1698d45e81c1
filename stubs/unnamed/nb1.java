// Stand-in for an obfuscated library back-handler info; only the members the copied code calls.
package unnamed;

public class nb1 {}
