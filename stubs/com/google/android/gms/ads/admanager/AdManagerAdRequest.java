// Stand-in for com.google.android.gms.ads.admanager.AdManagerAdRequest (Google Mobile Ads SDK, not served).
package com.google.android.gms.ads.admanager;

import com.google.android.gms.ads.AdRequest;

public class AdManagerAdRequest extends AdRequest {
    public static class Builder {
        public Builder addCustomTargeting(String key, String value) { return this; }
        public AdManagerAdRequest build() { return new AdManagerAdRequest(); }
    }
}
