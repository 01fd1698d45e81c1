// Stand-in for com.iab.omid.library.chartboost.adsession.AdSessionConfiguration (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession;

public final class AdSessionConfiguration {
    private AdSessionConfiguration() {}

    public static AdSessionConfiguration createAdSessionConfiguration(CreativeType creativeType, ImpressionType impressionType, Owner impressionOwner, Owner mediaEventsOwner, boolean isolateVerificationScripts) { return new AdSessionConfiguration(); }
}
