/*
 * Declares the address form for country code "TF": a required first address line, an optional
 * second line, and a required locality field whose config names the City component.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressFieldsProvider implements AddressSpec2 {
   public static final AddressFieldsProvider INSTANCE = new AddressFieldsProvider();
   public static final String countryCode;

   @Override
   public List getAddressFields() {
      // Returns a new list on each call, in display order: AddressLine1, AddressLine2, Locality.
      // Only Locality carries a config; the other two pass null.
      return CollectionsKt.listOf(new AddressField[]{new AddressField(AddressFieldType.AddressLine1, true, (AddressFieldConfig)null), new AddressField(AddressFieldType.AddressLine2, false, (AddressFieldConfig)null), new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, null, AddressComponentType.City, 2, null))});
   }

   public String getCountryCode() {
      return countryCode;
   }

   static {
      countryCode = "TF";
   }
}
