// Stand-in for com.iab.omid.library.chartboost.adsession.media.MediaEvents (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession.media;

import com.iab.omid.library.chartboost.adsession.AdSession;

public final class MediaEvents {
    private MediaEvents() {}

    public static MediaEvents createMediaEvents(AdSession adSession) { return new MediaEvents(); }
}
