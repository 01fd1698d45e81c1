package unnamed;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

/**
 * Fallback client used when the places library is absent. Each call logs an analytics event and
 * returns a failure instead of results.
 */
public final class MissingPlacesDependencyClient implements PlacesClient {

    public final AnalyticsReporter placesApi;

    public MissingPlacesDependencyClient(AnalyticsReporter placesApi) {
        this.placesApi = placesApi;
    }

    @Override
    public Object findAutocompletePredictions(
            String query,
            String sessionToken,
            int limit,
            Continuation continuation) {
        return reportMissingDependency(AnalyticsReporter.AnalyticsEvent.FIND_AUTOCOMPLETE_PREDICTIONS_WITHOUT_DEPENDENCY);
    }

    @Override
    public Object fetchPlace(String placeId, Continuation continuation) {
        return reportMissingDependency(AnalyticsReporter.AnalyticsEvent.FETCH_PLACE_WITHOUT_DEPENDENCY);
    }

    private Object reportMissingDependency(AnalyticsReporter.AnalyticsEvent event) {
        IllegalStateException exception =
                new IllegalStateException("Missing Google Places dependency, please add it to your apps build.gradle");
        AnalyticsReporter.report$default(placesApi, event, null, null, 6, null);
        Result.Companion companion = Result.Companion;
        // The exception is wrapped in a failed Result rather than thrown, so callers receive it as
        // the suspend call's result.
        return Result.b(ResultKt.createFailure(exception));
    }
}
