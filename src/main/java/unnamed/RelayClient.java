package unnamed;

import android.content.Context;
import java.util.Map;

/** The client ClientFactory builds from its configuration, headers, flag and context. */
public final class RelayClient {
    public final RelayClientConfig config;
    public final Map map;
    public final boolean flag;
    public final Context context;

    public RelayClient(RelayClientConfig config, Map map, boolean flag, Context context) {
        this.config = config;
        this.map = map;
        this.flag = flag;
        this.context = context;
    }
}
