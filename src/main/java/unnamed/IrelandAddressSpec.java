/*
 * Singleton address layout for country code IE with six fields in order. They are a required first
 * line, an optional second line, an optional dependent locality as Townload, a required locality
 * as City, an optional administrative area as County and an optional postal code as Eircode.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class IrelandAddressSpec implements AddressSpec2 {
    public static final IrelandAddressSpec INSTANCE = new IrelandAddressSpec();

    public static final String COUNTRY_CODE = "IE";

    public String getCountryCode() {
        return COUNTRY_CODE;
    }

    @Override
    public List<AddressField> getAddressFields() {
        // Builds a new list on each call; only AddressLine1 and Locality are marked required.
        return CollectionsKt.listOf(
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(
                        AddressFieldType.DependentLocality,
                        false,
                        new AddressFieldConfig(false, null, AddressComponentType.Townload, 2, null)
                ),
                new AddressField(
                        AddressFieldType.Locality,
                        true,
                        new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)
                ),
                new AddressField(
                        AddressFieldType.AdministrativeArea,
                        false,
                        new AddressFieldConfig(false, null, AddressComponentType.County, 2, null)
                ),
                new AddressField(
                        AddressFieldType.PostalCode,
                        false,
                        new AddressFieldConfig(false, null, AddressComponentType.Eircode, 2, null)
                )
        );
    }
}
