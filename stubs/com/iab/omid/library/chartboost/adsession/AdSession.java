// Stand-in for com.iab.omid.library.chartboost.adsession.AdSession (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession;

public class AdSession {
    public static AdSession createAdSession(AdSessionConfiguration configuration, AdSessionContext context) { return new AdSession(); }
}
