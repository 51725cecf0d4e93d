/*
 * Serves as the connection callback for a GoogleApiClient and, when a connection comes up, either
 * reads a single fix or hands the client, the stored request and itself to the client, depending
 * on mode. MapLocationManager sets mode, locationRequest and apiClient before it calls the client.
 * lastLocation caches the best single-mode fix, so a worse one from a later connection is not
 * forwarded. Fixes arriving through onLocationChanged are passed on without any filtering.
 */
package com.synera.api;

import Z1.k_2;

import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationRequest;
import com.synera.api.logging.LDLog;

import o2.i_2;
import o2.m_2;

public class GoogleLocationListener implements W1.f_2, W1.g {
    public final MapLocationManager locationManager;
    public Location lastLocation;
    public GoogleApiClient apiClient;
    public LocationRequest locationRequest;
    /**
     * MODE_SINGLE (0, the default) or MODE_UPDATE; any other value makes onConnected do nothing.
     */
    public short mode = 0;

    public GoogleLocationListener(MapLocationManager locationManager) {
        this.locationManager = locationManager;
    }

    /**
     * Called on cancel so the next single-mode fix is compared against nothing and always
     * accepted.
     */
    public void reset() {
        lastLocation = null;
    }

    public void setLocationRequest(LocationRequest request) {
        locationRequest = request;
    }

    public void setMode(short mode) {
        this.mode = mode;
    }

    public void setLocationClient(GoogleApiClient client) {
        apiClient = client;
    }

    /**
     * No comparison here: in update status MapLocationManager replaces its current fix with every
     * one received.
     */
    public void onLocationChanged(Location location) {
        LDLog.v("Google play update location.");
        locationManager.onGetNewLocation(location);
    }

    @Override
    public void onConnected(Bundle bundle) {
        if (mode == MapLocationManager.MODE_SINGLE) {
            k_2.a("GoogleApiClient parameter is required.", apiClient != null);
            i_2 client = (i_2) apiClient.f();
            k_2.g("GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.",
                    client != null);
            Location location = null;
            // Any exception while reading the fix is swallowed, leaving location null, so the
            // branch below reports it as unavailable.
            try {
                location = client.o();
            }
            catch (Exception ignored) {}

            if(location != null) {
                LDLog.d("Google play location! "
                        + location.getLatitude()
                        + "," + location.getLongitude()
                        + "," + location.getAccuracy()
                );

                // Determine whether new location fix is better than the current cache
                if (locationManager.isBetterLocation(location, lastLocation)) {
                    lastLocation = location;
                    locationManager.onGetNewLocation(location);
                }
            }
            else {
                LDLog.w("Google play location not available.");
                // onGetNewLocation ignores null, so a pending single request stays open until a
                // device fix arrives or the timeout fires.
                locationManager.onGetNewLocation(null);
            }
            apiClient.d();
        }
        else if (mode == MapLocationManager.MODE_UPDATE){
            k_2.f(Looper.myLooper(), "Calling thread must be a prepared Looper thread.");
            // locationRequest must already be set; getUpdateLocation sets it just before setting
            // this mode.
            apiClient.e(new m_2(apiClient, locationRequest, this));
        }
    }

    @Override
    public void onConnectionSuspended(int i) {
        // Only logged; MapLocationManager's status is left unchanged and nothing is retried.
        LDLog.d("Suspended");
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        LDLog.w("Connection failed");
    }
}
