/*
 * Describes the address form for state code "SC" as a fixed list of four fields: two address
 * lines, a locality backed by the City component and an administrative area backed by the Island
 * component.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressSpec5 implements AddressSpec2 {

    /**
     * The class holds no per-instance state, so one shared instance serves all callers.
     */
    public static final AddressSpec5 INSTANCE = new AddressSpec5();
    public static final String stateCode = "SC";

    public String getStateCode() {
        return stateCode;
    }

    @NonNull
    @Override
    public List<AddressField> getAddressFields() {
        return CollectionsKt.listOf(

            new AddressField(AddressFieldType.AddressLine1, true, null),
            new AddressField(AddressFieldType.AddressLine2, false, null),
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
                AddressFieldType.AdministrativeArea,
                false,
                new AddressFieldConfig(
                    false,
                    null,
                    AddressComponentType.Island,
                    2,
                    null
                )
            )
        );
    }
}
