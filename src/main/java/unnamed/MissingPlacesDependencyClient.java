/*
 * Stands in for a places client when the places library is absent. Each lookup reports its own
 * unexpected-error event through the held reporter and returns a failed Result instead of querying
 * anything.
 */
package unnamed;

import com.stripe.android.payments.core.analytics.ErrorReporter;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;

public final class MissingPlacesDependencyClient implements PlacesClient {

    public final ErrorReporter placesApi;

    public MissingPlacesDependencyClient(ErrorReporter placesApi) {
        this.placesApi = placesApi;
    }

    @Override
    public Object findAutocompletePredictions(
            String query,
            String sessionToken,
            int limit,
            Continuation continuation) {
        // The query, session token and limit are ignored; the failure is returned directly rather
        // than by suspending.
        return reportMissingDependency(ErrorReporter.UnexpectedErrorEvent.FIND_AUTOCOMPLETE_PREDICTIONS_WITHOUT_DEPENDENCY);
    }

    @Override
    public Object fetchPlace(String placeId, Continuation continuation) {
        return reportMissingDependency(ErrorReporter.UnexpectedErrorEvent.FETCH_PLACE_WITHOUT_DEPENDENCY);
    }

    /**
     * Sends the event with no extra detail and an empty map, then wraps the IllegalStateException
     * with createFailure so callers receive a Result failure rather than a thrown exception.
     */
    private Object reportMissingDependency(ErrorReporter.UnexpectedErrorEvent event) {
        IllegalStateException exception =
                new IllegalStateException("Missing Google Places dependency, please add it to your apps build.gradle");
        placesApi.report(event, null, kotlin.collections.MapsKt.emptyMap());
        Result.Companion companion = Result.Companion;
        return ResultKt.createFailure(exception);
    }
}
