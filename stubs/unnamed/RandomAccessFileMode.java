// Stand-in for zip4j's RandomAccessFileMode; only the members the copied code calls.
package unnamed;

public enum RandomAccessFileMode {
    READ("r");
    private final String value;
    RandomAccessFileMode(String value) { this.value = value; }
    public String getValue() { return value; }
}
