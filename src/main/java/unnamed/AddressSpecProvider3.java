/*
 * Supplies a fixed address form and country code through a shared singleton. getAddressFields
 * builds a new four-entry list on each call: two street lines, then a locality and a sorting code,
 * which both carry extra component configuration. getCountryCode always returns the constant
 * DEFAULT_COUNTRY_CODE.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class AddressSpecProvider3 implements AddressSpec2 {
    @NotNull
    public static final AddressSpecProvider3 INSTANCE = new AddressSpecProvider3();
    @NotNull
    public static final String DEFAULT_COUNTRY_CODE = "MW";

    @Override
    @NotNull
    public List getAddressFields() {
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        // The second constructor argument marks a field as required, so only the first street line
        // is mandatory here.
        fields[0] = new AddressField(AddressFieldType.AddressLine1, true, null);
        fields[1] = new AddressField(AddressFieldType.AddressLine2, false, null);
        AddressComponentType cityConfig = AddressComponentType.City;
        // Locality is required and is typed as a city component.
        fields[2] = new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, cityConfig, 2, null));
        AddressComponentType sortingCodeConfig = AddressComponentType.Cedex;
        // The sorting code is optional and is typed as a Cedex component.
        fields[3] = new AddressField(AddressFieldType.SortingCode, false, new AddressFieldConfig(false, null, sortingCodeConfig, 2, null));
        return CollectionsKt.listOf(fields);
    }

    @NotNull
    public String getCountryCode() {
        return DEFAULT_COUNTRY_CODE;
    }
}
