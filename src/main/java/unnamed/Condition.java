/*
 * Abstract boolean condition with shared TRUE and FALSE constants backed by ConstantCondition;
 * newBuilder delegates to BuilderFunction.builder().
 */
package unnamed;

public abstract class Condition {
   public static final Condition TRUE = new ConstantCondition(true);
   public static final Condition FALSE = new ConstantCondition(false);

   public abstract boolean evaluate();

   public static ConditionBuilder newBuilder() {
      return BuilderFunction.builder();
   }

   public static Condition getTrue() {
      return TRUE;
   }
}
