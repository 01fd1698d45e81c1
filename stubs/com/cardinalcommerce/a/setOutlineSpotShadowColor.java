// Stand-in for Cardinal Commerce's obfuscated com.cardinalcommerce.a.setOutlineSpotShadowColor (holder of the
// application context); the Cardinal SDK is not served.
package com.cardinalcommerce.a;

import android.content.Context;

public final class setOutlineSpotShadowColor {
    public static Context context;

    public static Context a() {
        return context;
    }
}
