// Stand-in for a library key/value pair; only the members the copied code calls.
package unnamed;

public interface KeyValue {
    String getKey();
    Value getValue();
}
