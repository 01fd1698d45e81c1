/*
 * Creates no components and, when asked to check components, runs the base check and then tests
 * the registry for missing components.
 */
package unnamed;

public class ActionHandler extends ComponentHolder {
    @Override
    public AdComponent createComponent(MediaItem mediaItem, AdItem adItem) {
        return null;
    }

    @Override
    public void checkComponents(ComponentRegistry registry) {
        super.checkComponents(registry);
        areComponentsMissing(registry);
    }
}
