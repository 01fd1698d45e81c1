package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressElementFields implements AddressSpec2 {
    public static final String AddressCountryCode;
    public static final AddressElementFields INSTANCE = new AddressElementFields();

    static {
        // getCountryCode returns this constant.
        AddressCountryCode = "AC";
    }

    @Override  // unnamed.AddressSpec2
    public List getAddressFields() {
        AddressFieldSpec[] fields = new AddressFieldSpec[4];
        Object companion = AddressFieldSpec.Companion;
        AddressFieldType line1 = AddressFieldType.AddressLine1;
        fields[0] = new AddressFieldSpec(line1, true, null);
        AddressFieldType line2 = AddressFieldType.AddressLine2;
        fields[1] = new AddressFieldSpec(line2, false, null);
        AddressFieldType locality = AddressFieldType.Locality;
        FieldLabel cityLabel = FieldLabel.City;
        FieldOptions localityOptions = new FieldOptions(false, null, cityLabel, 2, null);
        fields[2] = new AddressFieldSpec(locality, true, localityOptions);
        AddressFieldType postalCode = AddressFieldType.PostalCode;
        FieldLabel postalLabel = FieldLabel.Postal;
        FieldOptions postalOptions = new FieldOptions(false, null, postalLabel, 2, null);
        fields[3] = new AddressFieldSpec(postalCode, false, postalOptions);
        // A new list is built on every call.
        return CollectionsKt.listOf(fields);
    }

    public String getCountryCode() {
        return AddressElementFields.AddressCountryCode;
    }
}
