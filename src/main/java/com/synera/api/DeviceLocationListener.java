/*
 * Receives fixes from the platform location service, compares each against the last fix it
 * accepted, and forwards each accepted one to the owning MapLocationManager through
 * onGetNewLocation. Age is weighed first, with two minutes as the cut-off either way, then
 * reported accuracy, then whether both fixes came from the same provider. lastLocation is the only
 * state, and reset clears it so the next fix is taken without comparison.
 */
package com.synera.api;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.synera.api.logging.LDLog;

public class DeviceLocationListener implements LocationListener {
    /**
     * Receives every accepted fix; fixed at construction.
     */
    public final MapLocationManager locationManager;
    /**
     * Most recently accepted fix; null until the first fix arrives or after reset.
     */
    public Location lastLocation;

    public DeviceLocationListener(MapLocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * MapLocationManager calls this after removing updates, so a later request accepts its first
     * fix unconditionally.
     */
    public void reset() {
        lastLocation = null;
    }

    @Override
    public void onLocationChanged(Location newLocation) {
        LDLog.d("Location manager! "
                + newLocation.getProvider()
                + ":" + newLocation.getLatitude()
                + "," + newLocation.getLongitude()
                + "," + newLocation.getAccuracy()
        );

        // The first fix after construction or reset has nothing to compare against and is always
        // forwarded.
        if (lastLocation == null) {
            lastLocation = newLocation;
            locationManager.onGetNewLocation(newLocation);
            return;
        }

        // Both times are epoch milliseconds, so 120000 is two minutes: a fix 150000 ms newer is
        // taken at once, while one 130000 ms older (delta -130000) is dropped.
        long timeDelta = newLocation.getTime() - lastLocation.getTime();
        boolean isSignificantlyNewer = timeDelta >= 120000;
        boolean isSignificantlyMuchOlder = timeDelta < -120000;
        boolean isNewer = timeDelta > 0;

        // If it's been two minutes or more since the current location, use the new location.
        if (isSignificantlyNewer) {
            lastLocation = newLocation;
            locationManager.onGetNewLocation(newLocation);
            return;
        }
        // If the new location is much older than the current location, don't use it.
        else if (isSignificantlyMuchOlder) {
            return;
        }

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (newLocation.getAccuracy() - lastLocation.getAccuracy());
        // Accuracy is a radius in metres, so larger is worse. The difference is truncated to int,
        // so 10.4 against 10.0 gives 0 and counts as neither better nor worse, while 250 against
        // 30 gives 220, which is largely worse.
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isLargelyWorse = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider;
        String newProvider = newLocation.getProvider();
        String currentProvider = lastLocation.getProvider();
        // A null provider matches only another null, and equals is never called on null.
        if (newProvider == null) {
            isFromSameProvider = (currentProvider == null);
        }
        else {
            isFromSameProvider = newProvider.equals(currentProvider);
        }

        // A more accurate fix wins even if slightly older; otherwise it must be newer and either
        // no less accurate, or within 200 m worse from the same provider. For example, a gps fix 5
        // s newer with accuracy 40 against 20 (delta 20) passes the third branch. Any other fix is
        // dropped and lastLocation stays.
        if (isMoreAccurate) {
            lastLocation = newLocation;
            locationManager.onGetNewLocation(newLocation);
        } else if (isNewer && !isLessAccurate) {
            lastLocation = newLocation;
            locationManager.onGetNewLocation(newLocation);
        } else if (isNewer && !isLargelyWorse && isFromSameProvider) {
            lastLocation = newLocation;
            locationManager.onGetNewLocation(newLocation);
        }
    }

    /**
     * Provider status, enable and disable events are ignored; filtering relies on the fixes alone.
     */
    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {

    }

    @Override
    public void onProviderEnabled(String provider) {

    }

    @Override
    public void onProviderDisabled(String provider) {

    }
}
