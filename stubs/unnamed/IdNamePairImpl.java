// Stand-in for the library's IdNamePair value; only the members the copied code calls.
package unnamed;

public final class IdNamePairImpl extends IdNamePair {
    private final int id;
    private final String name;
    public IdNamePairImpl(int id, String name) { this.id = id; this.name = name; }
    @Override public int getId() { return id; }
    @Override public String getName() { return name; }
}
