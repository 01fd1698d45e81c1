// Stand-in for com.huawei.hms.ads.identifier.AdvertisingIdClient (Huawei ads identifier, not served): no Huawei services on the device, so there is no id (null).
package com.huawei.hms.ads.identifier;

import android.content.Context;

public class AdvertisingIdClient {
    public static Info getAdvertisingIdInfo(Context context) { return null; }

    public static class Info {
        public String getId() { return null; }
        public boolean isLimitAdTrackingEnabled() { return true; }
    }
}
