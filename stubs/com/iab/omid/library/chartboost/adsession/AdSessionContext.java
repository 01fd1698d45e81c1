// Stand-in for com.iab.omid.library.chartboost.adsession.AdSessionContext (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession;

import android.webkit.WebView;
import java.util.List;

public final class AdSessionContext {
    private AdSessionContext() {}

    public static AdSessionContext createHtmlAdSessionContext(Partner partner, WebView webView, String contentUrl, String customReferenceData) { return new AdSessionContext(); }

    public static AdSessionContext createNativeAdSessionContext(Partner partner, String omidJs, List<VerificationScriptResource> verificationScriptResources, String contentUrl, String customReferenceData) { return new AdSessionContext(); }
}
