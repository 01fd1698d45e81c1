package unnamed;

/** How an address field is shown: optional label hidden or not, its label and its name type. */
public final class AddressFieldConfig {
    public final boolean hideOptionalLabel;
    public final String label;
    public final AddressComponentType nameType;

    /** Kotlin's defaults constructor: bit 1 of mask leaves label at its default (null). */
    public AddressFieldConfig(boolean hideOptionalLabel, String label, AddressComponentType nameType, int mask, Object marker) {
        this.hideOptionalLabel = hideOptionalLabel;
        this.label = (mask & 2) != 0 ? null : label;
        this.nameType = nameType;
    }
}
