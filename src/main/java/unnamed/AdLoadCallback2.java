/*
 * Callback that receives either the loaded ad event or the error from a failed load.
 */
package unnamed;

public interface AdLoadCallback2 {
    void onAdLoadFailed(AdError2 adError);

    void onAdLoaded(AdEvent2 adEvent);
}
