/*
 * Names three billing-details collection modes and exposes them through an entries list built
 * once, from values(), when the enum class initializes.
 */
package unnamed;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum BillingDetailsCollectionMode {
   Disabled,
   InBillingDetailsForm,
   OutsideBillingDetailsForm;

   private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

   @NotNull
   public static EnumEntries getEntries() {
      return $ENTRIES;
   }
}
