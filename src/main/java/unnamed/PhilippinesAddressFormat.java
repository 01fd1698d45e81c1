package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class PhilippinesAddressFormat implements AddressSpec2 {

    public static final String COUNTRY_CODE;
    public static final PhilippinesAddressFormat INSTANCE;

    static {
        COUNTRY_CODE = "PH";
        INSTANCE = new PhilippinesAddressFormat();
    }

    @Override
    public List getAddressFields() {
        return CollectionsKt.listOf(
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(AddressFieldType.DependentLocality, false, new AddressFieldConfig(false, null, AddressComponentType.Suburb, 2, null)),
                new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)),
                new AddressField(AddressFieldType.PostalCode, false, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)),
                new AddressField(AddressFieldType.AdministrativeArea, false, new AddressFieldConfig(false, null, AddressComponentType.Province, 2, null))
        );
    }

    public String getCountryCode() {
        return COUNTRY_CODE;
    }
}
