package unnamed;

public abstract class PropertyBinder implements Injectable2 {
    /**
     * Each setter just overwrites the target's field, including with null.
     */
    public static void setClickHandler(BindingTarget target, ClickHandler clickHandler) {
        target.clickHandler = clickHandler;
    }

    public static void setSettings(BindingTarget target, SettingsStore settingsStore) {
        target.settings = settingsStore;
    }
}
