/*
 * Address form layout for country code SR. In order, it has a required first address line, an
 * optional second line, a required locality set up as a city, and an optional administrative area
 * set up as a province.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SurinameAddressSpec implements AddressSpec2 {
    public static final String countryCode = "SR";
    public static final SurinameAddressSpec instance = new SurinameAddressSpec();

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public List getAddressFields() {
        Object companion = AddressField.Companion;
        AddressFieldType addressFieldType = AddressFieldType.AddressLine1;
        // A new list is built on every call, so callers do not share one list across calls.
        return CollectionsKt.listOf(new AddressField[]{new AddressField(addressFieldType, true, null), new AddressField(AddressFieldType.AddressLine2, false, null), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)), new AddressField(AddressFieldType.AdministrativeArea, false, new AddressFieldConfig(false, null, AddressComponentType.Province, 2, null))});
    }
}
