/*
 * Ad loader factory whose getValue narrows the inherited result to ResultData.
 */
package unnamed;

public final class TypedResult extends AdLoaderFactory implements LoaderFactory {
    public TypedResult(Config config, Factory factory, Options options) {
        super(config, factory, options);
    }

    @Override
    public ResultData getValue() {
        // The cast throws if the inherited value is not a ResultData.
        return (ResultData) super.getValue();
    }
}
