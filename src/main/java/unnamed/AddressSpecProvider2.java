/*
 * Singleton address spec for country code "ZM". It returns four fields in order: AddressLine1 and
 * Locality with a true flag, and AddressLine2 and PostalCode with false. PostalCode carries a
 * config of component type Postal and Locality one of type City.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressSpecProvider2 implements AddressSpec2 {
    public static final AddressSpecProvider2 INSTANCE = new AddressSpecProvider2();
    public static final String countryCode;

    static {
        countryCode = "ZM";
    }

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public List<AddressField> getAddressFields() {
        Object companion = AddressField.Companion;
        // A new list is built on every call, so callers never share one.
        return CollectionsKt.listOf(new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, null), new AddressField(AddressFieldType.AddressLine2, false, null), new AddressField(AddressFieldType.PostalCode, false, new AddressFieldConfig(false, null, AddressComponentType.Postal, 2, null)), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null))});
    }
}
