/*
 * Supplies the address form layout for country code BO: a required first line, an optional second
 * line and a required locality configured as a city.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BoliviaAddressSpec implements AddressSpec2 {
   public static final BoliviaAddressSpec instance = new BoliviaAddressSpec();
   public static final String countryCode = "BO";

   public String getCountryCode() {
      return countryCode;
   }

   @Override
   public List getAddressFields() {
      // The array order becomes the order of the returned field list.
      AddressField[] fields = new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, null), new AddressField(AddressFieldType.AddressLine2, false, null), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null))};
      return CollectionsKt.listOf(fields);
   }
}
