package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AustriaAddressSpec implements AddressSpec2 {
    public static final AustriaAddressSpec INSTANCE = new AustriaAddressSpec();
    public static final String countryCode = "AT";

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public List getAddressFields() {
        AddressField[] addressFields = new AddressField[4];
        addressFields[0] = new AddressField(AddressFieldType.AddressLine1, true, null);
        addressFields[1] = new AddressField(AddressFieldType.AddressLine2, false, null);
        addressFields[2] = new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null));
        addressFields[3] = new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null));
        // Each call builds new field objects and a new list.
        return CollectionsKt.listOf(addressFields);
    }
}
