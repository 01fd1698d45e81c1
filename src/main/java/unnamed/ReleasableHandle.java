/*
 * Extends GestureCallbacks with a single release method.
 */
package unnamed;

public interface ReleasableHandle extends GestureCallbacks
{
	void	release();
}
