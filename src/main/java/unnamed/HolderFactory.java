package unnamed;

/**
 * Each create() builds a new HistoryPageSource from the same key and provider.
 */
public class HolderFactory implements PageSource.Factory {
    public final String key;
    public final SettingsStore provider;

    public HolderFactory(String key, SettingsStore provider) {
        this.key = key;
        this.provider = provider;
    }

    @Override
    public PageSource create() {
        return new HistoryPageSource(this.key, this.provider);
    }
}
