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
                new AddressField(AddressFieldId.SortingCode, false, new AddressFieldConfig(false, null, NameType.Cedex, 2, null)),
                new AddressField(AddressFieldId.AddressLine1, true, null),
                new AddressField(AddressFieldId.AddressLine2, false, null),
                new AddressField(AddressFieldId.Locality, true, new AddressFieldConfig(false, null, NameType.City, 2, null))
        );
    }

    public String getCountryCode() {
        return countryCode;
    }
}
