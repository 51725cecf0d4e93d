/*
 * Wraps the fused location provider for MapLocationManager. The caller sets a mode with setMode,
 * plus a LocationRequest for update mode, then calls connect. Mode 0 asks once for the last known
 * fix; mode 1 subscribes this callback on the main looper. Every delivered fix goes to the
 * manager's onGetNewLocation, which decides from its own status whether to use it, and disconnect
 * unsubscribes the callback.
 */
package com.synera.api.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.wiring.CallbackAdapter;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.synera.api.logging.LDLog;

import java.util.Iterator;
import java.util.List;

public class GoogleLocationListener extends LocationCallback {

    public final MapLocationManager locationManager;
    public final FusedLocationProviderClient client;
    public Location lastLocation;
    public LocationRequest locationRequest;
    /**
     * 0 means a one-shot last-known fix and 1 means continuous updates; any other value makes
     * connect do nothing.
     */
    public short mode = 0;

    public GoogleLocationListener(MapLocationManager locationManager) {
        this.locationManager = locationManager;
        Context context = locationManager.getContext();
        this.client = LocationServices.getFusedLocationProviderClient(context);
    }

    @SuppressLint("MissingPermission")
    public void connect() {
        // Single mode asks for the last known fix, answered to a task listener on the main
        // thread, rather than requestUpdates, so locationRequest is not used here.
        if (this.mode == 0) {
            Task<Location> task = this.client.getLastLocation();
            task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new CallbackAdapter(23, this));
        } else {
            if (this.mode != 1) {
                return;
            }

            // Without a request set first, update mode subscribes to nothing.
            if (this.locationRequest != null) {
                this.client.requestLocationUpdates(this.locationRequest, this, Looper.getMainLooper());
            }
        }

    }

    /**
     * Only the continuous subscription is removed; a pending last-location task is not cancelled.
     */
    public void disconnect() {
        this.client.removeLocationUpdates(this);
    }

    @Override
    public void onLocationResult(LocationResult result) {
        // A result can hold several fixes; each is forwarded in order with no filtering here, so
        // the manager sees every one.
        Iterator iterator = ((List)result.getLocations()).iterator();

        while(iterator.hasNext()) {
            Location location = (Location)iterator.next();
            LDLog.v("Google play update location.");
            this.locationManager.onGetNewLocation(location);
        }

    }

    public void reset() {
        this.lastLocation = null;
    }

    public void setLocationRequest(LocationRequest locationRequest) {
        this.locationRequest = locationRequest;
    }

    public void setMode(short mode) {
        this.mode = mode;
    }
}
