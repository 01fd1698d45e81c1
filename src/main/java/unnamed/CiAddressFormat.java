package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CiAddressFormat implements AddressSpec2 {

    public static final CiAddressFormat INSTANCE = new CiAddressFormat();

    public static final String countryCode;

    static {
        countryCode = "CI";
    }

    @Override
    public List getAddressFields() {
        // Order is the field order: sorting code (as Cedex), two address lines, then locality;
        // only AddressLine1 and Locality pass true.
        return CollectionsKt.listOf(
                new AddressField(AddressFieldType.SortingCode, false, new AddressFieldConfig(false, null, AddressComponentType.Cedex, 2, null)),
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null))
        );
    }

    public String getCountryCode() {
        return countryCode;
    }
}
