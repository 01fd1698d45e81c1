/*
 * Shared singleton Policy that declares no members of its own.
 */
package unnamed;

public final class NoOp2 implements Policy {
   public static final Policy INSTANCE = new NoOp2();
}
