/*
 * Supplies the address form for country code "FJ" as three fields: a required first address line,
 * an optional second line, and a required locality configured with AddressComponentType.City.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AddressSpec6 implements AddressSpec2 {
   /**
    * Shared single instance; the class has no mutable state, so one object serves every caller.
    */
   public static final AddressSpec6 INSTANCE = new AddressSpec6();
   public static final String COUNTRY_CODE = "FJ";

   public String getCountryCode() {
      return COUNTRY_CODE;
   }

   @Override
   public List<AddressField> getAddressFields() {
      AddressField[] fields = new AddressField[]{
         new AddressField(AddressFieldType.AddressLine1, true, (AddressFieldConfig)null),
         new AddressField(AddressFieldType.AddressLine2, false, (AddressFieldConfig)null),
         new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, (String)null, AddressComponentType.City, 2, null))
      };
      // The array is rebuilt on each call, so each caller gets its own list, ordered as the fields
      // appear above.
      return CollectionsKt.listOf(fields);
   }
}
