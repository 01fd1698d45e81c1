/*
 * Static factory that wraps a BaseSource in a new SourceAdapter.
 */
package unnamed;

public abstract class ViewModelFactories3 {
    public static final SourceAdapter create(BaseSource app) {
        return new SourceAdapter(app);
    }
}
