/*
 * Describes the address form for country code "KY" as four fields in a fixed order: two address
 * lines, an administrative area configured with AddressComponentType.Island, and a postal code
 * configured with AddressComponentType.Postal. One shared INSTANCE serves both getAddressFields
 * and getCountryCode.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressFormatProvider implements AddressSpec2 {
    public static final String countryCode = "KY";
    public static final AddressFormatProvider INSTANCE = new AddressFormatProvider();

    @Override
    public List<AddressField> getAddressFields() {
        AddressField[] fields = new AddressField[4];
        AddressFieldType line1Type = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(line1Type, true, null);
        AddressFieldType line2Type = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(line2Type, false, null);
        AddressFieldType areaType = AddressFieldType.AdministrativeArea;
        AddressFieldConfig areaConfig = new AddressFieldConfig(false, null, AddressComponentType.Island, 2, null);
        fields[2] = new AddressField(areaType, true, areaConfig);
        AddressFieldType postalType = AddressFieldType.PostalCode;
        fields[3] = new AddressField(postalType, false, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null));
        return CollectionsKt.listOf(fields);
    }

    public String getCountryCode() {
        return countryCode;
    }
}
