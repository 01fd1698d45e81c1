package unnamed;

public interface ConsentSettings {
    /**
     * Every call returns the same shared LocaleSpec.DEFAULT instance.
     */
    static ConsentSettings empty() {
        return LocaleSpec.DEFAULT;
    }

    static ConsentSettings create(String name, String url, ConsentType type, ConsentOptionValue options) {
        // Both trailing flags are always passed as false.
        return LocaleSpec.create(name, url, type, options, false, false);
    }

    boolean isEnabled();

    ConsentOptionValue getOptions();

    String getName();

    ConsentType getType();

    String getUrl();
}
