/*
 * Adapter that takes its title from the wrapped TitleProvider and hands the parent to AdapterBase.
 */
package unnamed;

public class SourceAdapter extends AdapterBase {

    public final TitleProvider source;

    public SourceAdapter(TitleProvider source, AdapterParent parent) {
        super(parent);
        this.source = source;
    }

    @Override
    public String getTitle() {
        return source.getTitle();
    }

    public TitleProvider getSource() {
        return source;
    }
}
