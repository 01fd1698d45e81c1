/*
 * Supplies one fixed address form layout through the AddressSpec2 interface: the shared INSTANCE
 * returns five ordered AddressField entries, and getAmLabel exposes the constant "AM" label.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressFieldsProvider2 implements AddressSpec2 {
    public static final AddressFieldsProvider2 INSTANCE = new AddressFieldsProvider2();
    public static final String amLabel = "AM";

    /**
     * Each call builds a new list through listOf, in the order AddressLine1, AddressLine2,
     * PostalCode, Locality, AdministrativeArea; the three configured fields differ only in their
     * AddressComponentType.
     */
    @Override
    public List getAddressFields() {
        // The boolean is true only for AddressLine1 and Locality. The two address lines carry no
        // AddressFieldConfig.
        return CollectionsKt.listOf(new AddressField[] {
            new AddressField(
                AddressFieldType.AddressLine1,
                true,
                null),

            new AddressField(
                AddressFieldType.AddressLine2,
                false,
                null),

            new AddressField(
                AddressFieldType.PostalCode,
                false,
                new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)),

            new AddressField(
                AddressFieldType.Locality,
                true,
                new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)),

            new AddressField(
                AddressFieldType.AdministrativeArea,
                false,
                new AddressFieldConfig(false, null, AddressComponentType.Province, 2, null))
        });
    }

    /**
     * Returns the amLabel constant, so every caller gets the same value.
     */
    public String getAmLabel() {
        return amLabel;
    }
}
