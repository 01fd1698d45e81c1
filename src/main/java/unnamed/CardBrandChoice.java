/*
 * Immutable value pairing a card brand with whether it can be chosen, and equality and hashing use
 * both fields, so the same brand enabled and disabled gives two unequal choices.
 */
package unnamed;

import com.stripe.android.model.CardBrand;

public final class CardBrandChoice {
   public final CardBrand brand;
   public final boolean enabled;

   public CardBrandChoice(CardBrand brand, boolean enabled) {
      this.brand = brand;
      this.enabled = enabled;
   }

   public final CardBrand getBrand() {
      return this.brand;
   }

   public boolean isEnabled() {
      return this.enabled;
   }

   /**
    * Delegates to the brand's icon, so a null brand throws NullPointerException here.
    */
   public Integer getIconResId() {
      return this.brand.getIcon();
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CardBrandChoice)) {
         return false;
      } else {
         CardBrandChoice that = (CardBrandChoice)other;
         if (this.brand != that.brand) {
            return false;
         } else {
            return this.enabled == that.enabled;
         }
      }
   }

   @Override
   public int hashCode() {
      // Matches equals: the brand hash times 31 plus the boolean's hash, and a null brand makes
      // this throw.
      return this.brand.hashCode() * 31 + Boolean.hashCode(this.enabled);
   }

   @Override
   public String toString() {
      return "CardBrandChoice(brand=" + this.brand + ", enabled=" + this.enabled + ")";
   }
}
