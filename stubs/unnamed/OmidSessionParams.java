// Stand-in for the Chartboost SDK's internal OM session settings (Chartboost, not served): the OM partner and the OM JS.
package unnamed;

import com.iab.omid.library.chartboost.adsession.Partner;

public class OmidSessionParams {
    private final Partner partner;
    private final String omidJs;

    public OmidSessionParams(Partner partner, String omidJs) {
        this.partner = partner;
        this.omidJs = omidJs;
    }

    public Partner getPartner() { return partner; }

    public String getOmidJs() { return omidJs; }
}
