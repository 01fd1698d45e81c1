/*
 * Enumerates payment method kinds; each constant tests whether a Link payment details item has its
 * kind.
 */
package unnamed;

import com.stripe.android.model.ConsumerPaymentDetails;

import kotlin.enums.EnumEntries;

import org.jetbrains.annotations.NotNull;

public enum PaymentMethodType {
  Card,
  BankAccount,
  Generic;

  /**
   * Built once from values(), so getEntries returns the constants in declaration order.
   */
  private static final EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());
  
  @NotNull
  public static EnumEntries<PaymentMethodType> getEntries() {
    return $ENTRIES;
  }
  
  public final boolean invoke(@NotNull ConsumerPaymentDetails.PaymentDetails item) {
    item.getClass();
    boolean bl = false;
    // Each branch matches only its own constant; an item of any other subtype gives false.
    if (item instanceof ConsumerPaymentDetails.BankAccount) {
      if (this == BankAccount)
        bl = true; 
    } else if (item instanceof ConsumerPaymentDetails.Card) {
      if (this == Card)
        bl = true; 
    } else if (item instanceof ConsumerPaymentDetails.Generic) {
      return (this == Generic) ? true : bl;
    } 
    return bl;
  }
}
