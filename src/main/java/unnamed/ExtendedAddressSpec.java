/*
 * Supplies the address form for country code "PN" as four fields: a required first line, an
 * optional second line, a required locality configured as City, and a required postal code
 * configured as Postal.
 */
package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ExtendedAddressSpec implements AddressSpec2 {
   /**
    * Shared single instance; the class keeps no state, so one object is enough.
    */
   public static final ExtendedAddressSpec INSTANCE = new ExtendedAddressSpec();
   public static final String COUNTRY_CODE = "PN";

   public String getCountryCode() {
      return COUNTRY_CODE;
   }

   @Override
   public List<AddressField> getAddressFields() {
      AddressField[] fields = new AddressField[]{
         new AddressField(AddressFieldType.AddressLine1, true, (AddressFieldConfig)null),
         new AddressField(AddressFieldType.AddressLine2, false, (AddressFieldConfig)null),
         new AddressField(AddressFieldType.Locality, true, new AddressFieldConfig(false, (String)null, AddressComponentType.City, 2, null)),
         new AddressField(AddressFieldType.PostalCode, true, new AddressFieldConfig(false, (String)null, AddressComponentType.Postal, 2, null))
      };
      // A fresh array is built on each call, so callers never share a list; its order is the order
      // of the fields above.
      return CollectionsKt.listOf(fields);
   }
}
