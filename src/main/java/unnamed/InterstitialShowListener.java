/*
 * Listener adding two callbacks, for opened and closed, to uub.
 */
package unnamed;

public interface InterstitialShowListener extends uub {
    void onAdClosed();

    void onAdOpened();
}
