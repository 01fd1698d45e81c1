// Stand-in for com.iab.omid.library.chartboost.adsession.AdEvents (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession;

public final class AdEvents {
    private AdEvents() {}

    public static AdEvents createAdEvents(AdSession adSession) { return new AdEvents(); }
}
