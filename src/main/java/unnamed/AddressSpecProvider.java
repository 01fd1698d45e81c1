/*
 * Describes the address form for country code "MO" through a shared singleton. The form has an
 * AddressLine1 field with its boolean flag set and an AddressLine2 field with the flag cleared.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressSpecProvider implements AddressSpec2 {
    public static final AddressSpecProvider INSTANCE = new AddressSpecProvider();

    public static final String COUNTRY_CODE = "MO";

    public String getCountryCode() {
        return COUNTRY_CODE;
    }

    @Override
    public List<AddressField> getAddressFields() {
        return CollectionsKt.listOf(
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null)
        );
    }
}
