package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressSpec4 implements AddressSpec2 {
    /**
     * Single shared instance, created in the static block.
     */
    public static final AddressSpec4 INSTANCE;

    public static final String countryCode;

    static {
        AddressSpec4 addressSpec4 = new AddressSpec4();
        INSTANCE = addressSpec4;
        countryCode = "GL";
    }

    public String getCode() {
        return countryCode;
    }

    @Override
    public List getAddressFields() {
        Object companion = AddressField.Companion;
        return CollectionsKt.listOf((Object[]) new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, null), new AddressField(AddressFieldType.AddressLine2, false, null), new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null))});
    }
}
