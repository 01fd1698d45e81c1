// Stand-in for Stripe's PlacesClientProxy (ui.core.elements.autocomplete): its methods carry Kotlin-mangled names
// (findAutocompletePredictions-BWLJW6A, fetchPlace-gIAlu-s) that Java cannot implement; the copied code uses the plain names.
package unnamed;

import kotlin.coroutines.Continuation;

public interface PlacesClient {
    Object findAutocompletePredictions(String query, String sessionToken, int limit, Continuation continuation);

    Object fetchPlace(String placeId, Continuation continuation);
}
