// Stand-in for a library text writer; only the members the copied code calls.
package unnamed;

public interface TextWriter {
    void finish();
}
