/*
 * Implements NoOpHandler without adding any members of its own.
 */
package unnamed;

public class PassThroughHandler implements NoOpHandler
{

}
