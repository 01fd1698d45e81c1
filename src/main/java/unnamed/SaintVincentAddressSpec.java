/*
 * Singleton address layout for country code "VC": each getAddressFields call builds a new list of
 * AddressLine1, AddressLine2, Locality and PostalCode fields.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SaintVincentAddressSpec implements AddressSpec2 {

    public final static SaintVincentAddressSpec INSTANCE;

    public final static String COUNTRY_CODE;

    public String getCountryCode() {
        return COUNTRY_CODE;
    }

    @Override
    public List getAddressFields() {
        // The first three fields match the "BQ" spec, followed by PostalCode. The boolean is true
        // only for AddressLine1 and Locality, and the last two fields carry configs typed City and
        // Postal.
        return CollectionsKt.listOf(new AddressField[] {
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(
                        AddressFieldType.Locality,
                        true,
                        new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)
                ),
                new AddressField(
                        AddressFieldType.PostalCode,
                        false,
                        new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)
                )}
        );
    }

    static {
        INSTANCE = new SaintVincentAddressSpec();
        COUNTRY_CODE = "VC";
    }
}
