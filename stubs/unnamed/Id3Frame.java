// Stand-in for the ID3 frame base that the copied ApicFrame extends (library internal, not media3's Id3Frame):
// a frame id and a writeTo into an Id3TagWriter buffer.
package unnamed;

public abstract class Id3Frame {
    public final String id;

    public Id3Frame(String id) { this.id = id; }

    public abstract void writeTo(Id3TagWriter.Buffer2 id3);
}
