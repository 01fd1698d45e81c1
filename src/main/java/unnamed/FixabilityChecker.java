/*
 * Decides in three steps whether an issue applies to this device and is fixed: an applicability
 * check, a match of the device build fingerprint against known ones, then a pluggable strategy.
 * isFixable turns the result into a boolean that is true for Fixed and NotApplicable.
 */
package unnamed;

import android.os.Build;

public final class FixabilityChecker {
   public final FixabilityStrategy fixabilityDelegate;

   public FixabilityChecker(FixabilityStrategy fixabilityDelegate) {
      this.fixabilityDelegate = fixabilityDelegate;
   }

   /**
    * The order matters: the delegate runs only when the check passes and the fingerprint is not
    * listed, so a listed device is reported Fixed without consulting it.
    */
   public final Fixability getFixability(FixabilityInput input) {
      if (!((Boolean)input.applicabilityCheck().invoke()).booleanValue()) {
         return Fixability.NotApplicable;
      } else if (input.knownFingerprints().contains(Build.FINGERPRINT)) {
         return Fixability.Fixed;
      } else {
         return this.fixabilityDelegate.getFixability(input);
      }
   }

   public final boolean isFixable(FixabilityInput input) {
      Fixability fixability = this.getFixability(input);
      switch (fixability) {
         case Unknown:
            return false;
         case Fixed:
         case NotApplicable:
            return true;
         case NotFixed:
            return false;
         default:
            // All four enum values are handled above, so this branch is reached only if a new
            // value is added without updating the switch.
            UnreachableBranch.fail();
            return false;
      }
   }

   /**
    * Without an argument, decisions that reach the delegate go to DefaultFixabilityStrategy.
    */
   public FixabilityChecker() {
      this(new DefaultFixabilityStrategy());
   }
}
