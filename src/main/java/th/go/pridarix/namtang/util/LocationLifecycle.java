/*
 * Feeds the newest device location to a callback while an owner is resumed, using a Play services
 * API client and the fused location provider. The constructor builds the client and the request
 * only when Play services is available. An ON_RESUME event then connects the client, onConnected
 * starts updates on the calling thread's looper, and each onLocationResult passes the last fix to
 * the callback. ON_PAUSE disconnects the client and removes the updates. Because apiManager stays
 * null without Play services, both resume and disconnect check checkPlayServices before using it.
 */
package th.go.pridarix.namtang.util;

import android.content.ContextWrapper;
import android.location.Location;
import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.Priority;
import com.google.android.gms.tasks.OnSuccessListener;

import java.util.List;

public class LocationLifecycle extends LocationCallback implements LifecycleObserver, GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    public GoogleApiClient apiManager;
    public LocationRequest locationRequest;
    public LocationSettingsRequest.Builder settingsBuilder;
    public FusedLocationProviderClient client;
    public final OnSuccessListener<Location> callback;
    public final ContextWrapper context;

    public LocationLifecycle(ContextWrapper context, OnSuccessListener<Location> callback) {
        this.context = context;
        this.callback = callback;

        // Without Play services, apiManager, locationRequest and settingsBuilder all stay null.
        if (checkPlayServices()) {
            this.apiManager = new GoogleApiClient.Builder(context)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(this)
                    .addOnConnectionFailedListener(this)
                    .build();
            // Every 10 s at most, every 5 s at least, at high accuracy.
            locationRequest = new LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 10000L)
                    .setMinUpdateIntervalMillis(5000L)
                    .build();
            // The settings builder carries the same request, so the settings check tests the
            // interval and accuracy that the updates will use.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            LocationRequest request = locationRequest;
            if (request != null) {
                builder.addLocationRequest(request);
            }
            settingsBuilder = builder;

            // Ask the settings API to check the location request
            LocationServices.getSettingsClient(this.context).checkLocationSettings(settingsBuilder.build());
        }
    }

    /**
     * Returns true only for ConnectionResult.SUCCESS; every other status counts as unavailable.
     */
    public final Boolean checkPlayServices() {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void pause() {
        disconnect();
    }

    public final void disconnect() {
        if (checkPlayServices()) {
            if (this.apiManager.isConnected()) {
                this.apiManager.disconnect();
            }
        }

        // client is set only in onConnected, so updates are removed only after a connection has
        // been made at least once. Passing this removes the same callback object that was
        // registered.
        if (client != null)
            client.removeLocationUpdates(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void resume() {
        if (checkPlayServices()) {
            if (!this.apiManager.isConnected()) {
                this.apiManager.connect();
            }
        }
    }

    @Override
    public final void onConnectionSuspended(int cause) {
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {}

    /**
     * Starts location updates on the current looper once connected.
     */
    @Override
    public final void onConnected(Bundle bundle) {
        client = LocationServices.getFusedLocationProviderClient(context);
        // Updates arrive on the looper of the thread running onConnected, and this object is the
        // LocationCallback that receives them.
        client.requestLocationUpdates(locationRequest, this, Looper.myLooper());
    }

    @Override
    public final void onLocationResult(LocationResult locationResult) {
        if (null != callback) {
            Location location = null;
            // The last entry is taken as the newest fix: with three locations, size is 3 and index
            // 2 is passed on. An empty result passes null to the callback.
            List locations = locationResult.getLocations();
            int size = locations.size();
            if (size != 0) {
                size = locations.size();
                location = (Location)locations.get(size - 1);
            }
            callback.onSuccess(location);
        }
    }
}
