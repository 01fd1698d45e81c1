package unnamed;

import com.stripe.android.core.frauddetection.FraudDetectionData;

/** Creates a FraudDetectionResult from the stored fraud detection data. */
public interface FraudDetectionResultFactory {
    FraudDetectionResult create(FraudDetectionData fraudDetectionData);
}
