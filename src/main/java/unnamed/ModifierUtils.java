/*
 * Appends a WeightElement with the given weight after the existing modifier chain and returns the
 * combined modifier.
 */
package unnamed;

public abstract class ModifierUtils {
   public static final androidx.compose.ui.Modifier withWeight(androidx.compose.ui.Modifier modifier, float weight) {
      return modifier.then(new WeightElement(weight));
   }
}
