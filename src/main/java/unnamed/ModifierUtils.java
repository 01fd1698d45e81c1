package unnamed;

public abstract class ModifierUtils {
   public static final TreeBase withWeight(TreeBase modifier, float weight) {
      // Appends the weight after the existing modifiers in the chain.
      return modifier.then(new WeightElement(weight));
   }
}
