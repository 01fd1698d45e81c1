// Stand-in for a width and height pair (zxing-embedded's Size); only the members the copied code calls.
package unnamed;

public class Size2 {
    public final int width;
    public final int height;
    public Size2(int width, int height) { this.width = width; this.height = height; }
    public Size2 scaleTo(Size2 into) {
        return width * into.height <= into.width * height ? new Size2(into.width, height * into.width / width) : new Size2(width * into.height / height, into.height);
    }
}
