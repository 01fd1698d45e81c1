package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ItalyAddressFormat implements AddressSpec2 {

    public static final String COUNTRY_CODE;
    public static final ItalyAddressFormat INSTANCE;

    static {
        COUNTRY_CODE = "IT";
        INSTANCE = new ItalyAddressFormat();
    }

    @Override
    public List getAddressFields() {
        // listOf builds a new list on every call.
        return CollectionsKt.listOf(
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)),
                new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)),
                new AddressField(AddressFieldType.AdministrativeArea, true, new AddressFieldConfig(false, null, AddressComponentType.Province, 2, null))
        );
    }

    public String getCountryCode() {
        return COUNTRY_CODE;
    }
}
