package unnamed;

/**
 * Each create() builds a new Holder from the same key and provider.
 */
public class HolderFactory implements Factory {
    public final String key;
    public final SettingsStore provider;

    public HolderFactory(String key, SettingsStore provider) {
        this.key = key;
        this.provider = provider;
    }

    @Override
    public Component create() {
        return new Holder(this.key, this.provider);
    }
}
