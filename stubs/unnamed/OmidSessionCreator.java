// Stand-in for the Chartboost SDK's internal OM session factory type (Chartboost, not served).
package unnamed;

import android.view.View;
import android.webkit.WebView;
import java.util.Set;

public interface OmidSessionCreator {
    VideoSessionTracker createVideoSession(OmidSessionParams params, View videoView, Set<VerificationScript> verificationScriptResources);

    HtmlSessionTracker createHtmlDisplaySession(OmidSessionParams params, WebView webView);
}
