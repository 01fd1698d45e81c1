/*
 * A Component whose create call returns a new DeferredComponentInstance each time, carrying the
 * stored class name and SettingsStore.
 */
package unnamed;

public class DeferredFactory implements Component {
    public final String className;
    public final SettingsStore loader;

    public DeferredFactory(String className, SettingsStore loader) {
        this.className = className;
        this.loader = loader;
    }

    @Override
    public ComponentInstance create() {
        return new DeferredComponentInstance(this.className, this.loader);
    }
}
