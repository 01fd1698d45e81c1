package unnamed;

/** Configuration of the embedded sheet view model. */
public interface EmbeddedConfig {}
