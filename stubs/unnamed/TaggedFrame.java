// Stand-in for a media metadata frame with an id; only the members the copied code calls.
package unnamed;

public abstract class TaggedFrame {
    public final String id;
    public TaggedFrame(String id) { this.id = id; }
}
