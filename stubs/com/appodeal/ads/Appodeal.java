// Stand-in for com.appodeal.ads.Appodeal (Appodeal SDK, not served): initialization finishes with no networks, no ads.
package com.appodeal.ads;

import android.content.Context;
import java.util.Collections;
import java.util.List;

public final class Appodeal {
    public interface ApdInitializationCallback { void onInitializationFinished(List<Object> errors); }
    public static void initialize(Context context, String appKey, int adTypes, ApdInitializationCallback callback) { if (callback != null) callback.onInitializationFinished(Collections.emptyList()); }
    public static void destroy(int adTypes) {}
}
