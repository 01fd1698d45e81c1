package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DkAddressFormat implements AddressSpec2 {

    public static final DkAddressFormat INSTANCE = new DkAddressFormat();

    public static final String countryCode;

    static {
        countryCode = "DK";
    }

    @Override
    public List getAddressFields() {
        // Postal code follows both address lines and precedes locality; AddressLine1, PostalCode
        // and Locality pass true.
        return CollectionsKt.listOf(
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)),
                new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null))
        );
    }

    public String getCountryCode() {
        return countryCode;
    }
}
