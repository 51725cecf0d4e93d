/*
 * Filters fixes from the platform location service before they reach the owning
 * MapLocationManager. The first fix after construction or reset is always forwarded. Each later
 * fix is forwarded only if it passes the same newer-or-more-accurate test as
 * MapLocationManager.isBetterLocation, and lastLocation keeps the last forwarded fix for that
 * comparison.
 */
package com.synera.api.location;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.synera.api.logging.LDLog;

public class DeviceLocationListener implements LocationListener {

    public final MapLocationManager locationManager;
    /**
     * Last fix passed to the manager; while null, the next fix is accepted without comparison.
     */
    public Location lastLocation;

    public DeviceLocationListener(MapLocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public void onLocationChanged(Location location) {
        LDLog.d("Location manager! " + location.getProvider() + ":" + location.getLatitude() + "," + location.getLongitude() + "," + location.getAccuracy());
        if (this.lastLocation != null) {
            long timeDelta = location.getTime() - this.lastLocation.getTime();
            // 120000 ms is two minutes, so a fix at least that much newer replaces the old one
            // whatever its accuracy, and one over two minutes older is dropped.
            boolean isSignificantlyNewer = timeDelta >= 120000L;
            boolean isSignificantlyOlder = timeDelta < -120000L;
            boolean isNewer = timeDelta > 0L;
            if (isSignificantlyNewer) {
                this.lastLocation = location;
                this.locationManager.onGetNewLocation(location);
                return;
            }

            if (isSignificantlyOlder) {
                return;
            }

            // getAccuracy is a radius in metres, so a positive delta means the new fix is worse;
            // the int cast truncates, e.g. 35.7 - 10.2 = 25.5 becomes 25.
            int accuracyDelta = (int)(location.getAccuracy() - this.lastLocation.getAccuracy());
            boolean isLessAccurate = accuracyDelta > 0;
            boolean isMoreAccurate = accuracyDelta < 0;
            // Example: a fix 30 s newer at 150 m against one at 20 m gives delta 130, so it is
            // accepted only through the same-provider clause below.
            boolean isSignificantlyLessAccurate = accuracyDelta > 200;
            boolean isFromSameProvider;
            String provider = location.getProvider();
            String lastProvider = this.lastLocation.getProvider();
            // Null providers are compared without calling equals on null; two null providers count
            // as the same.
            if (provider == null) {
                isFromSameProvider = lastProvider == null;
            } else {
                isFromSameProvider = provider.equals(lastProvider);
            }

            // Accept a more accurate fix, or a newer one that is not much less accurate.
            if (isMoreAccurate || isNewer && !isLessAccurate || isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
                this.lastLocation = location;
                this.locationManager.onGetNewLocation(location);
            }
        } else {
            this.lastLocation = location;
            this.locationManager.onGetNewLocation(location);
        }

    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Clearing the fix makes the next one be accepted unconditionally.
     */
    public void reset() {
        this.lastLocation = null;
    }
}
