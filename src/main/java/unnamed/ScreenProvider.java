/*
 * Exposes a single Screen through getScreen.
 */
package unnamed;

public interface ScreenProvider {
  Screen getScreen();
}
