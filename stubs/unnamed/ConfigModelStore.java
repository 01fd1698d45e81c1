// Stand-in for OneSignal's config model store; only the members the copied code calls.
package unnamed;

public class ConfigModelStore {
    public Object getModel() { return new ConfigModel(); }
}
