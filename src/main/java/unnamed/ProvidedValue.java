package unnamed;

/** The value ProvidedValueFactory creates. */
public final class ProvidedValue {}
