/*
 * Wraps a long in a use value through androidx.compose.runtime.c.a.
 */
package unnamed;

public abstract class ComposeBridge
{
	public static final use toComposeValue(long value)
	{
		return androidx.compose.runtime.c.a(value);
	}
}
