package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Immutable pair of the two functions, handed back unchanged through its getters.
 */
public final class FunctionPair2 {
   public final Function1 first;
   public final Function1 second;

   public Function1 getFirst() {
      return this.first;
   }

   public Function1 getSecond() {
      return this.second;
   }

   public FunctionPair2(Function1 first, Function1 second) {
      this.first = first;
      this.second = second;
   }
}
