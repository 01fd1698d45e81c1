/*
 * Builds a fraud detection result from optional fraud data: collected values come from the
 * collector, and an identifier string from the data defaults to empty.
 */
package unnamed;

import android.content.Context;

import com.stripe.android.core.frauddetection.FraudDetectionData;

public final class FraudDetectionProvider implements FraudDetectionResultFactory {
    public final FraudDataCollector collector;

    public FraudDetectionProvider(FraudDataCollector dataCollector) {
        this.collector = dataCollector;
    }

    public FraudDetectionProvider(Context context) {
        this(new FraudDataCollector(context));
    }

    @Override
    public FraudDetectionResult create(FraudDetectionData fraudDetectionData) {
        String guid = "";
        // A null data object or a null value both leave guid as the empty string; the collector
        // still receives the data, null included.
        String value = fraudDetectionData != null ? fraudDetectionData.c() : null;
        if (value != null) {
            guid = value;
        }
        return new FraudDetectionResult(collector.collect(fraudDetectionData), guid);
    }
}
