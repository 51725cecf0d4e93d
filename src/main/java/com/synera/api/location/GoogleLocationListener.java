package com.synera.api.location;

import observer.ObserverListener;

import gms.ClientSettings;
import gms.ConnectionDefaults;
import gms.ConnectionOptions;
import gms.Handlers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Looper;

import app.sheet.SheetTriangulator;
import app.wiring.CallbackAdapter;

import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.synera.api.logging.LDLog;

import java.util.Iterator;
import java.util.List;

import fused.LocationApis;
import fused.LocationUpdateCallback;

import fusedclient.LocationClient;

import tasks.Task;
import tasks.ViewModelLazy;

/**
 * Fused-provider callback. Every fix in a result batch goes straight to the manager; unlike
 * DeviceLocationListener it applies no filtering of its own.
 */
public class GoogleLocationListener extends LocationUpdateCallback {

    public final MapLocationManager locationManager;
    public final LocationClient client;
    public Location lastLocation;
    public LocationRequest locationRequest;
    /**
     * Holds MapLocationManager.MODE_SINGLE (0) or MODE_UPDATE (1); connect() does nothing for any
     * other value.
     */
    public short mode = 0;

    public GoogleLocationListener(MapLocationManager locationManager) {
        this.locationManager = locationManager;
        Context context = locationManager.getContext();
        ClientSettings locationApi = LocationApis.LOCATION_API;
        Handlers handlers = Handlers.instance;
        ClientSettings clientApi = LocationClient.API;
        ConnectionOptions options = ConnectionDefaults.DEFAULT_OPTIONS;
        this.client = new LocationClient(context, null, clientApi, options, handlers);
    }

    @SuppressLint("MissingPermission")
    public void connect() {
        // Single mode goes through runCall and a task listener on ViewModelLazy.EXECUTOR rather
        // than requestUpdates, so locationRequest is not used here.
        if (this.mode == 0) {
            SheetTriangulator builder = new SheetTriangulator(2);
            builder.pending = true;
            builder.payload = ObserverListener.DEFAULT_PAYLOAD;
            builder.state = 2414;
            Task task = this.client.runCall(0, builder.duplicate());
            task.addListener(ViewModelLazy.EXECUTOR, new CallbackAdapter(23, this));
        } else {
            if (this.mode != 1) {
                return;
            }

            // Update mode needs setLocationRequest() first; without a request this call registers
            // nothing.
            if (this.locationRequest != null) {
                // Updates are delivered on the main looper, so onLocationResult runs on the main
                // thread.
                this.client.requestUpdates(this.locationRequest, this, Looper.getMainLooper());
            }
        }

    }

    /**
     * Removes only the update registration for this callback; a pending single-mode task is not
     * cancelled here.
     */
    public void disconnect() {
        this.client.removeUpdates(this);
    }

    @Override
    public void onLocationResult(LocationResult result) {
        Iterator iterator = ((List)result.a).iterator();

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
