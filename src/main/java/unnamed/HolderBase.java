package unnamed;

/**
 * Base holder that keeps the ValueSource given at construction for subclasses to read.
 */
public abstract class HolderBase extends Holder {
    public final ValueSource source;

    public HolderBase(ValueSource source) {
        this.source = source;
    }
}
