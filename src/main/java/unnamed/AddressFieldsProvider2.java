package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Shared instance listing five fields in fixed order. A new list is built on each getFields call.
 */
public final class AddressFieldsProvider2 implements AddressSpecProvider {
    public static final AddressFieldsProvider2 INSTANCE = new AddressFieldsProvider2();
    public static final String amLabel = "AM";

    @Override
    public List getFields() {
        // The boolean is true only for AddressLine1 and Locality. The two address lines carry no
        // FieldConfig.
        return CollectionsKt.listOf(new AddressFieldSpec[] {
            new AddressFieldSpec(
                AddressFieldType.AddressLine1,
                true,
                null),

            new AddressFieldSpec(
                AddressFieldType.AddressLine2,
                false,
                null),

            new AddressFieldSpec(
                AddressFieldType.PostalCode,
                false,
                new FieldConfig(false, null, AddressCountryType.Postal, 2, null)),

            new AddressFieldSpec(
                AddressFieldType.Locality,
                true,
                new FieldConfig(false, null, AddressCountryType.City, 2, null)),

            new AddressFieldSpec(
                AddressFieldType.AdministrativeArea,
                false,
                new FieldConfig(false, null, AddressCountryType.Province, 2, null))
        });
    }

    public String getAmLabel() {
        return amLabel;
    }
}
