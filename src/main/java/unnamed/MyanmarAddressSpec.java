/*
 * Supplies the fixed address form for country code MM through the shared instance. It lists four
 * fields in display order, and locality and postal code carry extra configuration tying them to
 * the city and postal components.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MyanmarAddressSpec implements AddressSpec2 {
    public static final MyanmarAddressSpec instance = new MyanmarAddressSpec();
    public static final String countryCode;

    static {
        countryCode = "MM";
    }

    @Override
    public List getAddressFields() {
        AddressField[] fields = new AddressField[4];
        fields[0] = new AddressField(AddressFieldType.AddressLine1, true, null);
        fields[1] = new AddressField(AddressFieldType.AddressLine2, false, null);
        fields[2] = new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null));
        fields[3] = new AddressField(AddressFieldType.PostalCode, false, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null));
        // A new list is built on every call; the second argument is true only for AddressLine1 and
        // Locality.
        return CollectionsKt.listOf(fields);
    }


    public String getCountryCode() {
        return countryCode;
    }
}
