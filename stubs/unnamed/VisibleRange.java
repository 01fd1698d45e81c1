// Stand-in for the nearest visible range of Compose foundation's lazy layouts (the served foundation 1.8.2 keeps it internal or Java cannot call it): a start and end index, valid once set.
package unnamed;

public class VisibleRange {
    private final int start;
    private final int end;

    public VisibleRange(int start, int end) {
        this.start = start;
        this.end = end;
    }

    public boolean isValid() { return start >= 0 && end >= start; }

    public int getStart() { return start; }

    public int getEnd() { return end; }
}
