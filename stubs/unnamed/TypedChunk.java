// Stand-in for an MP4 box with a type; only the members the copied code calls.
package unnamed;

public interface TypedChunk {
    int getType();
}
