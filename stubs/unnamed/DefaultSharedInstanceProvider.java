// Stand-in for a library default shared instance; only the members the copied code calls.
package unnamed;

public class DefaultSharedInstanceProvider extends SharedInstanceProvider {}
