/*
 * Declares one factory method that builds an Action from a one-argument filter function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public interface ActionFactory {
  Action createAction(Function1 filter);
}
