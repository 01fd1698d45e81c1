package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressFieldProvider implements AddressSpec2 {

    public static final AddressFieldProvider INSTANCE = new AddressFieldProvider();

    public static final String COUNTRY_CODE = "FK";

    public String countryCode() {
        return COUNTRY_CODE;
    }

    @Override
    public List getAddressFields() {
        // Each call builds a new list in display order. The boolean is true for every field except
        // AddressLine2, and only Locality and PostalCode get a config.
        return CollectionsKt.listOf(new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, null), new AddressField(AddressFieldType.AddressLine2, false, null), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)), new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null))});
    }
}
