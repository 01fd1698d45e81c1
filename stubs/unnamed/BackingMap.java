// Stand-in for a library's backing map; only the members the copied code calls.
package unnamed;

public class BackingMap extends java.util.HashMap {
    /** The root that iteration starts from: the map itself. */
    public BackingMap iterationRoot() { return this; }
}
