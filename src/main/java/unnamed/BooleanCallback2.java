/*
 * Declares a no-argument callback that answers with a boolean.
 */
package unnamed;

public interface BooleanCallback2
{
    boolean invoke();

}
