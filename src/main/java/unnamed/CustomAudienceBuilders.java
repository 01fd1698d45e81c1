/*
 * Returns a new, empty JoinCustomAudienceRequest builder on every newBuilder call.
 */
package unnamed;

import android.adservices.customaudience.JoinCustomAudienceRequest;

public abstract class CustomAudienceBuilders {
    public static JoinCustomAudienceRequest.Builder newBuilder() {
        return new JoinCustomAudienceRequest.Builder();
    }
}
