package unnamed;

/**
 * The object whose fields PropertyBinder sets: a click handler and the settings.
 */
public class BindingTarget {
    public ClickHandler clickHandler;
    public SettingsStore settings;
}
