package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressSpec3 implements AddressSpec2 {
    /**
     * One shared instance is enough because the class keeps no per-instance state.
     */
    public static final AddressSpec3 INSTANCE;

    static {
        INSTANCE = new AddressSpec3();
    }

    public static final  String countryCode = "IM";

    @Override
    public List<AddressField> getAddressFields() {
        return CollectionsKt.listOf(
                new AddressField(
                        AddressFieldType.AddressLine1,
                        true,
                        null
                ),
                new AddressField(
                        AddressFieldType.AddressLine2,
                        false,
                        null
                ),
                new AddressField(
                        AddressFieldType.Locality,
                        true,
                        new AddressFieldConfig(
                                false,
                                null,
                                AddressComponentType.City,
                                2,
                                null
                        )
                ),
                new AddressField(
                        AddressFieldType.PostalCode,
                        true,
                        new AddressFieldConfig(
                                false,
                                null,
                                AddressComponentType.Postal,
                                2,
                                null
                        )
                )
        );
    }

    public String getCountryCode() {
        return countryCode;
    }
}
