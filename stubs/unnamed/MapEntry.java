// Stand-in for a library key/value pair base; only the members the copied code calls.
package unnamed;

public abstract class MapEntry implements KeyValue {}
