/*
 * Singleton address layout for country code CK. It has a required first address line, an optional
 * second line and a required locality configured as a City component.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CookIslandsAddressSpec implements AddressSpec2 {
    public static final CookIslandsAddressSpec INSTANCE = new CookIslandsAddressSpec();

    public static final String COUNTRY_CODE = "CK";

    public String getCountryCode() {
        return COUNTRY_CODE;
    }

    @Override
    public List<AddressField> getAddressFields() {
        // A new list is built on each call, in display order.
        return CollectionsKt.listOf(
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(
                        AddressFieldType.Locality,
                        true,
                        new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)
                )
        );
    }
}
