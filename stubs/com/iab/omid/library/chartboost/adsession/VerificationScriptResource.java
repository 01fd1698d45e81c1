// Stand-in for com.iab.omid.library.chartboost.adsession.VerificationScriptResource (OM SDK build shipped with Chartboost, not served): sessions are made but nothing is measured.
package com.iab.omid.library.chartboost.adsession;

import java.net.URL;

public final class VerificationScriptResource {
    private VerificationScriptResource() {}

    public static VerificationScriptResource createVerificationScriptResourceWithoutParameters(URL resourceUrl) { return new VerificationScriptResource(); }

    public static VerificationScriptResource createVerificationScriptResourceWithParameters(String vendorKey, URL resourceUrl, String verificationParameters) { return new VerificationScriptResource(); }
}
