/*
 * Abstract base that exposes a start and an end position as public mutable long fields.
 */
package unnamed;

public abstract class PositionRange {
    public long startPosition;
    public long endPosition;
}
