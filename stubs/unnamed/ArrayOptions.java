// Stand-in for an attribute set over alternating keys and values; only the members the copied code calls.
package unnamed;

public class ArrayOptions implements Options {
    private final Object[] data;
    public ArrayOptions(Object[] data) { this.data = data; }
    public static Options create(Object[] data) { return new ArrayOptions(data); }
    @Override public void forEach(java.util.function.BiConsumer action) { for (int i = 0; i + 1 < data.length; i += 2) action.accept(data[i], data[i + 1]); }
}
