/*
 * Fixed address form for country code BV: two address lines and a locality, where AddressLine1 and
 * Locality are passed true and AddressLine2 false, and only Locality gets extra config as a City
 * component. INSTANCE is the shared object.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class CountryAddressSpec implements AddressSpec2 {

  public static final CountryAddressSpec INSTANCE = new CountryAddressSpec();

  public static final String COUNTRY_CODE = "BV";

  @Override
  public List<AddressField> getAddressFields() {
    return CollectionsKt.listOf(
        new AddressField(AddressFieldType.AddressLine1, true, null),
        new AddressField(AddressFieldType.AddressLine2, false, null),
        new AddressField(AddressFieldType.Locality, true,
            new AddressFieldConfig(false, null, AddressComponentType.City, 2, null)));
  }

  public String getCountryCode() {
    return COUNTRY_CODE;
  }
}
