/*
 * Serializable callback contract for ad events, impressions and clicks, view registration, and
 * attaching an ad view.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.io.Serializable;

public interface AdEventListener extends Serializable {
    void onAdEvent(AdEvent event);

    void onAdShown();

    void onAdClicked();

    void registerView(View view);

    void unregisterView(View view);

    void attachAdView(ViewGroup layout);
}
