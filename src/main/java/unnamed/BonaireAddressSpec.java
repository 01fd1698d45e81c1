/*
 * Singleton address layout for country code "BQ": each getAddressFields call returns a new list of
 * AddressLine1, AddressLine2 and Locality fields.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BonaireAddressSpec implements AddressSpec2 {

    public final static BonaireAddressSpec INSTANCE;

    public final static String COUNTRY_CODE;

    public String getCountryCode() {
        return COUNTRY_CODE;
    }

    @Override
    public List getAddressFields() {
        // The boolean is true for AddressLine1 and Locality and false for AddressLine2; only
        // Locality carries an AddressFieldConfig, typed as City.
        return CollectionsKt.listOf(new AddressField[] {
                new AddressField(AddressFieldType.AddressLine1, true, null),
                new AddressField(AddressFieldType.AddressLine2, false, null),
                new AddressField(
                        AddressFieldType.Locality,
                        true,
                        new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)
                )}
        );
    }

    static {
        INSTANCE = new BonaireAddressSpec();
        COUNTRY_CODE = "BQ";
    }
}
