/*
 * Callback for an ad's display lifecycle: shown, clicked, expired, or failed to show.
 */
package unnamed;

public interface AdShowCallback {
    void onAdClicked();

    void onAdExpired();

    void onAdShowFailed(AdError2 adError);

    void onAdShown();
}
