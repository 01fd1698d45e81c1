// Stand-in for the Chartboost SDK's internal OM video session tracker (Chartboost, not served): holds its session objects.
package unnamed;

import android.view.View;
import com.iab.omid.library.chartboost.adsession.AdEvents;
import com.iab.omid.library.chartboost.adsession.AdSession;
import com.iab.omid.library.chartboost.adsession.media.MediaEvents;

public class OmidVideoSessionTracker implements VideoSessionTracker {
    public final OmidSessionParams params;
    public final AdSession adSession;
    public final AdEvents adEvents;
    public final MediaEvents mediaEvents;
    public final View videoView;

    public OmidVideoSessionTracker(OmidSessionParams params, AdSession adSession, AdEvents adEvents, MediaEvents mediaEvents, View videoView) {
        this.params = params;
        this.adSession = adSession;
        this.adEvents = adEvents;
        this.mediaEvents = mediaEvents;
        this.videoView = videoView;
    }
}
