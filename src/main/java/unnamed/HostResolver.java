package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The host resolver as the players' server lists use it: CastDialogs' resolution of a server link,
 * reported to an ExtractionCallback as HostLink items.
 */
public class HostResolver extends CastDialogs {

    public interface ExtractionCallback {
        void onStreamsLoaded(ArrayList links, boolean multiple);

        void onError();
    }

    public HostResolver(Context context) {
        super(context);
    }

    public void setListener(ExtractionCallback callback) {
        setListener(new CastSourceListener() {
            @Override
            public void onSourcesLoaded(ArrayList<VideoSource> sources, boolean multiple) {
                ArrayList<HostLink> links = new ArrayList<>();
                if (sources != null) {
                    for (VideoSource source : sources) links.add(new HostLink(source));
                }
                callback.onStreamsLoaded(links, multiple);
            }

            @Override
            public void onError() {
                callback.onError();
            }
        });
    }
}
