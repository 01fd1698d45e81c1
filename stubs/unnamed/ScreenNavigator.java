// Stand-in for navigation-compose's ComposeNavigator (not served): the navigator of composable destinations.
// Nothing of it is called by the copied code beyond being looked up and passed on.
package unnamed;

public class ScreenNavigator {
}
