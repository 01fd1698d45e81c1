package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressElementFields implements AddressSpec2 {
    public static final String AddressCountryCode;
    public static final AddressElementFields INSTANCE = new AddressElementFields();

    static {
        AddressCountryCode = "AC";
    }

    @Override  // unnamed.AddressSpec2
    public List getAddressFields() {
        AddressField[] fields = new AddressField[4];
        Object companion = AddressField.Companion;
        AddressFieldType line1 = AddressFieldType.AddressLine1;
        fields[0] = new AddressField(line1, true, null);
        AddressFieldType line2 = AddressFieldType.AddressLine2;
        fields[1] = new AddressField(line2, false, null);
        AddressFieldType locality = AddressFieldType.Locality;
        AddressComponentType cityLabel = AddressComponentType.City;
        // Locality and postal code configs have the same shape and differ only in the label
        // component type, City here and Postal below.
        AddressFieldConfig localityOptions = new AddressFieldConfig(false, null, cityLabel, 2, null);
        fields[2] = new AddressField(locality, true, localityOptions);
        AddressFieldType postalCode = AddressFieldType.PostalCode;
        AddressComponentType postalLabel = AddressComponentType.Postal;
        AddressFieldConfig postalOptions = new AddressFieldConfig(false, null, postalLabel, 2, null);
        fields[3] = new AddressField(postalCode, false, postalOptions);
        return CollectionsKt.listOf(fields);
    }

    public String getCountryCode() {
        return AddressElementFields.AddressCountryCode;
    }
}
