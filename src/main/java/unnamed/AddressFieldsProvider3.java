package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressFieldsProvider3 implements AddressSpec2 {
    public static final AddressFieldsProvider3 INSTANCE = new AddressFieldsProvider3();
    public static final String countryCode = "CY";

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public List<AddressField> getAddressFields() {
        AddressField[] addressFieldArr = new AddressField[4];
        AddressField.Companion companion = AddressField.Companion;
        AddressFieldType addressFieldType = AddressFieldType.AddressLine1;
        addressFieldArr[0] = new AddressField(addressFieldType, true, null);
        AddressFieldType addressFieldType2 = AddressFieldType.AddressLine2;
        addressFieldArr[1] = new AddressField(addressFieldType2, false, null);
        AddressFieldType addressFieldType3 = AddressFieldType.PostalCode;
        // Only the postal code and locality carry an AddressFieldConfig, tagged with the Postal
        // and City component types; both address lines pass null instead.
        addressFieldArr[2] = new AddressField(addressFieldType3, false, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null));
        addressFieldArr[3] = new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null));
        return CollectionsKt.listOf(addressFieldArr);
    }
}
