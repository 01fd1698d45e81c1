package unnamed;

/**
 * Adds open and close callbacks on top of uub.
 */
public interface InterstitialAdListener2 extends uub {
    void onAdClosed();

    void onAdOpened();
}
