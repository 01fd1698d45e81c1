/*
 * A callback pair that receives the ad event with either the shown ad or an error.
 */
package unnamed;

public interface AdShowListener {

    void onShowSucceeded(AdEvent2 adInstance, sub ad);

    void onShowFailed(AdEvent2 adInstance, AdError2 error);
}
