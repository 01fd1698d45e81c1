/*
 * Describes the address form for country code AU as a fixed, ordered list of five fields: two
 * street lines, then locality, administrative area and postal code. Only the second street line is
 * optional, and the last three each carry a config naming their component type.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AustraliaAddressSpec implements AddressSpec2 {

    public static final String COUNTRY_CODE;

    static {
        COUNTRY_CODE = "AU";
    }

    public static final AustraliaAddressSpec INSTANCE = new AustraliaAddressSpec();

    @Override
    public List getAddressFields() {
        // Each call builds a new list of new AddressField objects, so callers never share
        // instances. The list order is the field order.
        return CollectionsKt.listOf(
                new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, null),
                        new AddressField(AddressFieldType.AddressLine2, false, null),
                        new AddressField(AddressFieldType.Locality, true,
                                new AddressFieldConfig(false, null, AddressComponentType.SuburbOrCity, 2, null)),
                        new AddressField(AddressFieldType.AdministrativeArea, true,
                                new AddressFieldConfig(false, null, AddressComponentType.State, 2, null)),
                        new AddressField(AddressFieldType.PostalCode, true,
                                new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null))});
    }

    public String getCountryCode() {
        return COUNTRY_CODE;
    }

}
