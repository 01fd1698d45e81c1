package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class MyanmarAddressSpec implements AddressSpecProvider {
    public static final MyanmarAddressSpec instance = new MyanmarAddressSpec();
    public static final String countryCode;

    static {
        // ISO 3166-1 alpha-2 code for Myanmar.
        countryCode = "MM";
    }

    @Override
    public List getAddressFields() {
        AddressFieldSpec[] fields = new AddressFieldSpec[4];
        fields[0] = new AddressFieldSpec(AddressFieldType.AddressLine1, true, null);
        fields[1] = new AddressFieldSpec(AddressFieldType.AddressLine2, false, null);
        fields[2] = new AddressFieldSpec(AddressFieldType.Locality, true, new FieldConfig(false, null, AddressCountryType.City, 2, null));
        fields[3] = new AddressFieldSpec(AddressFieldType.PostalCode, false, new FieldConfig(false, null, AddressCountryType.Postal, 2, null));
        return CollectionsKt.listOf(fields);
    }


    public String getCountryCode() {
        return countryCode;
    }
}
