package unnamed;

import android.content.Context;
import com.stripe.android.core.frauddetection.FraudDetectionData;
import java.util.Collections;
import java.util.Map;

/** Collects the fraud detection parameters sent along with a payment. */
public final class FraudDataCollector {
    public final Context context;

    public FraudDataCollector(Context context) {
        this.context = context;
    }

    public final Map<String, Object> collect(FraudDetectionData data) {
        return Collections.emptyMap();
    }
}
