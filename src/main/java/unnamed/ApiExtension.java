/*
 * A marker interface that adds no members to BaseApiHandler.
 */
package unnamed;

public interface ApiExtension extends BaseApiHandler
{

}
