package unnamed;

import java.util.Map;

/** The collected fraud detection parameters and the device guid. */
public final class FraudDetectionResult {
    public final Map<String, Object> params;
    public final String guid;

    public FraudDetectionResult(Map<String, Object> params, String guid) {
        this.params = params;
        this.guid = guid;
    }
}
