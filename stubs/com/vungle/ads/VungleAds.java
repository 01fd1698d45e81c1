// Stand-in for com.vungle.ads.VungleAds (Vungle SDK, not served): initialization reports an error, no ads.
package com.vungle.ads;

import android.content.Context;

public final class VungleAds {
    public static void init(Context context, String appId, InitializationListener listener) { if (listener != null) listener.onError(new VungleError("Vungle stand-in")); }
}
