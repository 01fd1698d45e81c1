/*
 * Abstraction over a GoogleApiClient-based location source. It can start updates for a request and
 * listener, cancel them for that listener, or return the last known location, which may be null.
 */
package unnamed;

import android.location.Location;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationListener;
import com.google.android.gms.location.LocationRequest;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface LocationProvider {
    void cancelLocationUpdates(@NotNull GoogleApiClient client, @NotNull LocationListener listener);

    @Nullable
    Location getLastLocation(@NotNull GoogleApiClient client);

    boolean requestLocationUpdates(@NotNull GoogleApiClient client, @NotNull LocationRequest request, @NotNull LocationListener listener);
}
