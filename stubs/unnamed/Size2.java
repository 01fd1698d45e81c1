// Stand-in for a width and height pair, as the copied image-size code (ImageSizeCalculator) returns it; only the members the copied code calls.
package unnamed;

public class Size2 {
    public final int width;
    public final int height;
    public Size2(int width, int height) { this.width = width; this.height = height; }
}
