package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SlovakiaAddressSpec implements AddressSpec2 {
    public static final SlovakiaAddressSpec INSTANCE = new SlovakiaAddressSpec();
    public static final String countryCode;

    static {
        countryCode = "SK";
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public List getAddressFields() {
        // A new list is built on each call; unlike the "HR" form, the postal code's required flag
        // is true here.
        return CollectionsKt.listOf(new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, null), new AddressField(AddressFieldType.AddressLine2, false, null), new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null))});
    }
}
