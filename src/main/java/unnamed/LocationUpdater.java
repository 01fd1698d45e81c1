/*
 * Feeds device locations to a listener. On construction it reads the last known GPS and network
 * fixes and forwards the newer one; afterwards it forwards each location delivered to
 * onLocationChanged. Every location is wrapped in a LocationUpdate before it is passed to
 * listener.onEvent. Alongside this, the methods rewrite the static counters phaseIndex and
 * cursorIndex, which all instances share, and several branches end in an exception depending on
 * the parity of those values.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;

public final class LocationUpdater implements LocationListener {

    /**
     * Static, so every LocationUpdater reads and writes the same pair. phaseIndex starts at 1 and
     * cursorIndex at 0.
     */
    public static int phaseIndex = 1;
    public static int cursorIndex;


    public final LocationUpdateListener listener;
    public final LocationManager locationManager;

    public LocationUpdater(LocationUpdateRelay listener, Context context) {
        this.listener = listener;
        this.locationManager =
                (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // Runs inside the constructor, so the listener can receive an event before construction
        // finishes. Without location permission, getLastKnownLocation throws SecurityException out
        // of the constructor.
        dispatchLastKnownLocation();
    }

    // The index arithmetic is control-flow bookkeeping; some odd intermediate values
    // deliberately abort with a NullPointerException.
    public final void dispatchLastKnownLocation() {
        int startPhase = phaseIndex;
        int doubledUnion = (startPhase ^ 0x37 | startPhase & 0x37) << 1;
        int negatedDiff = -(~startPhase & 0x37 | startPhase & ~0x37);
        cursorIndex = ((doubledUnion & negatedDiff) + (negatedDiff | doubledUnion)) % 128;
        Location gpsLocation = locationManager
                .getLastKnownLocation(LocationManager.GPS_PROVIDER);
        Location networkLocation =
                locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        // A missing fix counts as time 0, so it loses to any present fix with a positive
        // timestamp.
        long gpsLocationTime = 0;
        if (gpsLocation != null) {
            int gpsPhase = phaseIndex;
            int gpsDiff = gpsPhase & ~3 | ~gpsPhase & 3;
            int gpsCarry = (gpsPhase & 3) << 1;
            cursorIndex = ((gpsDiff ^ gpsCarry) + ((gpsCarry & gpsDiff) << 1)) % 128;
            gpsLocationTime = gpsLocation.getTime();
            int gpsPhaseAfter = phaseIndex;
            int gpsCommon = gpsPhaseAfter & 0x49;
            cursorIndex = (((gpsPhaseAfter | 0x49) & ~gpsCommon) + (gpsCommon << 1)) % 128;
        }
        long networkLocationTime;
        if (networkLocation != null) {
            int networkPhase = phaseIndex;
            int networkCommon = networkPhase & 0x5f;
            int networkDiff = (networkPhase | 0x5f) & ~networkCommon;
            int networkCarry = networkCommon << 1;
            int networkSum = ((networkDiff | networkCarry) << 1) - (networkDiff ^ networkCarry);
            cursorIndex = networkSum % 128;
            if (networkSum % 2 != 0) {
                networkLocation.getTime();
                throw null;
            }
            networkLocationTime = networkLocation.getTime();
        } else {
            networkLocationTime = 0L;
        }
        // Positive only when the GPS fix is strictly newer. For example, GPS at 2000 ms and
        // network at 1500 ms gives 500, so GPS is forwarded; equal times give 0, so the network
        // fix wins.
        long dif = gpsLocationTime - networkLocationTime;
        if (0 < dif) {
            int newerPhase = phaseIndex;
            int newerCommon = newerPhase & 0x69;
            int newerUnion = -(-(newerPhase ^ 0x69 | newerCommon));
            cursorIndex = ((newerCommon ^ newerUnion) + ((newerCommon & newerUnion) << 1)) % 128;
            // After forwarding GPS the method leaves, so the network fix is never forwarded in the
            // same call.
            if (gpsLocation != null) {
                int gpsSum = ((newerPhase | 0x55) << 1) - (newerPhase ^ 0x55);
                cursorIndex = gpsSum % 128;
                if (gpsSum % 2 != 0) {
                    forwardLocation(gpsLocation);
                    throw null;
                }
                forwardLocation(gpsLocation);
                int cursor = cursorIndex;
                int cursorCommon = cursor & 0x51;
                int cursorSum = cursorCommon + (cursor ^ 0x51 | cursorCommon);
                phaseIndex = cursorSum % 128;
                if (cursorSum % 2 == 0) {
                    throw null;
                }
                return;
            }
        }
        // Reached when GPS is absent or not strictly newer. If both fixes are absent, nothing is
        // sent to the listener.
        if (networkLocation != null) {
            int cursor = cursorIndex;
            int cursorDiff = cursor ^ 0x2f;
            int cursorCarry = (cursor & 0x2f) << 1;
            phaseIndex = ((cursorDiff & cursorCarry) + (cursorCarry | cursorDiff)) % 128;
            forwardLocation(networkLocation);
            int phaseAfter = phaseIndex;
            cursorIndex = ((phaseAfter & ~0x5f | ~phaseAfter & 0x5f)
                    - ~-(-((phaseAfter & 0x5f) << 1)) - 1) % 128;
        }
        int endPhase = phaseIndex;
        int endSum = (endPhase & 0xb) - ~(endPhase | 0xb) - 1;
        cursorIndex = endSum % 128;
        if (endSum % 2 != 0) {
            throw null;
        }
    }

    public final void forwardLocation(Location location) {
        LocationUpdate update = new LocationUpdate(location);
        listener.onEvent(update);
        // Each forwarded location sets cursorIndex to phaseIndex plus 83, modulo 128.
        cursorIndex = (phaseIndex + 83) % 128;
    }

    @Override
    public void onLocationChanged(Location location) {
        LocationUpdate update = new LocationUpdate(location);
        listener.onEvent(update);
        int phase = phaseIndex;
        int common = phase & 0x2f;
        cursorIndex = (common + (phase ^ 0x2f | common)) % 128;
    }

    @Override
    public void onProviderDisabled(String provider) {
        // The provider change is not passed to the listener; this callback just advances
        // cursorIndex.
        cursorIndex = (phaseIndex + 75) % 128;
    }

    @Override
    public void onProviderEnabled(String provider) {
        phaseIndex = (cursorIndex + 71) % 128;
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
        int phase = phaseIndex;
        int sum = (phase & 0x29) + (phase | 0x29);
        cursorIndex = sum % 128;
        if (sum % 2 != 0) {
            int crash = 19 / 0;
        }
    }

}
