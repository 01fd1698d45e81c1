// Stand-in for com.iab.omid.library.chartboost.adsession.Owner (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession;

public enum Owner {
    NATIVE, NONE
}
