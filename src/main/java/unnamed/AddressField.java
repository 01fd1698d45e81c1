package unnamed;

/** One field of a country's address form: its type, whether it is required, and how it is shown. */
public final class AddressField {
    public static final Companion Companion = new Companion();

    public static final class Companion {}

    public final AddressFieldType type;
    public final boolean required;
    public final AddressFieldConfig config;

    public AddressField(AddressFieldType type, boolean required, AddressFieldConfig config) {
        this.type = type;
        this.required = required;
        this.config = config;
    }
}
