// Stand-in for a library string source over a String; only the members the copied code calls.
package unnamed;

public class StringSourceImpl implements StringSource {
    public StringSourceImpl(String s) {}
}
