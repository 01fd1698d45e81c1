package unnamed;

import io.reactivex.rxjava3.core.ObservableSource;

/**
 * Base holder that keeps the ObservableSource given at construction for subclasses to read.
 */
public abstract class HolderBase extends io.reactivex.rxjava3.core.Observable {
    public final ObservableSource source;

    public HolderBase(ObservableSource source) {
        this.source = source;
    }
}
