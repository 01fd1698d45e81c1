// Stand-in for com.iab.omid.library.chartboost.adsession.CreativeType (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession;

public enum CreativeType {
    HTML_DISPLAY, VIDEO
}
