package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BlAddressSpec implements AddressSpec2 {
    public static final String countryCode = "BL";
    public static final BlAddressSpec instance = new BlAddressSpec();

    @Override
    public List<AddressField> getAddressFields() {
        // A new list is built on each call, in this order. Postal code, locality and sorting code
        // carry configs tying them to the Postal, City and Cedex components.
        return CollectionsKt.listOf(new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, null), new AddressField(AddressFieldType.AddressLine2, false, null), new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)), new AddressField(AddressFieldType.SortingCode, false, new AddressFieldConfig(false, null, AddressComponentType.Cedex, 2, null))});
    }

    public String getCountryCode() {
        return countryCode;
    }
}
