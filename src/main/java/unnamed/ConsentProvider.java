/*
 * Defines a provider that is initialized with an Android Context and then answers privacy-consent
 * queries. consentKeys lists the IAB preference keys these answers are keyed by: GDPR
 * applicability, TCF and GPP strings, and the US privacy string.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public interface ConsentProvider {
    String[] consentKeys = {
            "IABConsent_SubjectToGDPR",
            "IABTCF_gdprApplies",
            "IABConsent_ConsentString",
            "IABTCF_TCString",
            "IABUSPrivacy_String",
            "IABGPP_HDR_GppString",
            "IABGPP_GppSID",
    };

    void initialize(Context context);
    Boolean getSubjectToGdpr();
    Boolean getGdprApplies();
    String getTcString();
    String getGppString();
    String getUSPrivacyString();
    String getConsentString();
    /**
     * Raw List with no element type given, so callers must cast the purposes they read.
     */
    List getPurposes();
}
