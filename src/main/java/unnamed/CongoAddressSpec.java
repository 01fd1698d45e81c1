package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CongoAddressSpec implements AddressSpec2 {
    public static final CongoAddressSpec INSTANCE = new CongoAddressSpec();

    public static final String countryCode = "CG";

    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public List getAddressFields() {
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
