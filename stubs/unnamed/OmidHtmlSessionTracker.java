// Stand-in for the Chartboost SDK's internal OM HTML session tracker (Chartboost, not served): holds its session objects.
package unnamed;

import android.webkit.WebView;
import com.iab.omid.library.chartboost.adsession.AdEvents;
import com.iab.omid.library.chartboost.adsession.AdSession;

public class OmidHtmlSessionTracker implements HtmlSessionTracker {
    public final OmidSessionParams params;
    public final AdSession adSession;
    public final AdEvents adEvents;
    public final WebView webView;

    public OmidHtmlSessionTracker(OmidSessionParams params, AdSession adSession, AdEvents adEvents, WebView webView) {
        this.params = params;
        this.adSession = adSession;
        this.adEvents = adEvents;
        this.webView = webView;
    }
}
