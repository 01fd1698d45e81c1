// Stand-in for the Chartboost SDK's internal verification script entry (Chartboost, not served): vendor key, script URL, parameters.
package unnamed;

import java.net.URL;

public class VerificationScript {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String verificationParameters;

    public VerificationScript(String vendorKey, URL resourceUrl, String verificationParameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.verificationParameters = verificationParameters;
    }

    public String getVendorKey() { return vendorKey; }

    public URL getResourceUrl() { return resourceUrl; }

    public String getVerificationParameters() { return verificationParameters; }
}
