/*
 * Obtains the device position for a Map from the platform location service, through
 * DeviceLocationListener, and from the fused provider, through GoogleLocationListener, when Play
 * services are present. initialize must succeed after a permission check before either request
 * kind starts. getSingleCurrentLocation and getUpdateLocation move status from idle to single or
 * update, and cancelGetCurrentLocation returns it to idle. Both listeners call onGetNewLocation,
 * which uses status to decide whether a fix replaces currentLocation and is pushed to the map.
 */
package com.synera.api.location;

import app.event.TaskTimer;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.Priority;
import com.synera.api.Map;
import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.util.Timer;

@SuppressWarnings({"MissingPermission","deprecation"})
public class MapLocationManager {

    // STATUS values track which request kind is running; the MODE values are passed to
    // GoogleLocationListener.setMode.
    public static final short STATUS_IDLE = 0;
    public static final short STATUS_SINGLE = 1;
    public static final short STATUS_UPDATE = 2;
    public static final short MODE_SINGLE = 0;
    public static final short MODE_UPDATE = 1;
    public final Context context;
    public final Map map;
    public boolean initialized;
    public boolean googlePlayAvailable;
    public boolean locationAvailable;
    public GoogleLocationListener googleListener;
    public LocationManager systemLocationManager;
    public DeviceLocationListener deviceListener;
    // Last fix pushed to the map; it is cleared at the start of each single request so the first
    // new fix always wins.
    public Location currentLocation;
    // True from the start of a single request until its first fix arrives or it is cancelled.
    public boolean singleRequestActive;
    public boolean singleLocationReceived;
    public short status = STATUS_IDLE;
    // At most one timer is kept; it is replaced on each single request and runs as a daemon
    // thread.
    private Timer timeoutTimer;

    public MapLocationManager(Context context, Map map) {
        this.context = context;
        this.map = map;
    }

    // Example: against a 10 m fix at t=0, a 50 m fix at t=60 s from the same provider gives delta
    // 40, newer and not significantly worse, so true; from another provider it is false. A 5 m fix
    // from 30 s earlier is true because it is more accurate.
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }

        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta >= 120000L;
        boolean isSignificantlyOlder = timeDelta < -120000L;
        boolean isNewer = timeDelta > 0L;
        if (isSignificantlyNewer) {
            return true;
        }

        if (isSignificantlyOlder) {
            return false;
        }

        // Truncation means differences under a metre count as equal: 10.6 against 10.0 gives 0, so
        // neither more nor less accurate.
        int accuracyDelta = (int)(location.getAccuracy() - currentBestLocation.getAccuracy());
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isSignificantlyLessAccurate = accuracyDelta > 200;
        String provider = location.getProvider();
        String currentProvider = currentBestLocation.getProvider();
        boolean isFromSameProvider;
        if (provider == null) {
            isFromSameProvider = currentProvider == null;
        } else {
            isFromSameProvider = provider.equals(currentProvider);
        }

        if (isMoreAccurate) {
            return true;
        }
        if (isNewer && !isLessAccurate) {
            return true;
        }
        if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    // Returns false only on API 23 and above when neither fine nor coarse location is granted.
    // Older versions always pass. A denial returns false even when a request dialog is shown, so
    // the caller has to call again after the user grants access.
    public final boolean checkLocationPermission() {
        if (Build.VERSION.SDK_INT >= 23) {

            final Context context = this.context;
            if (ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_COARSE_LOCATION") != 0
                    && ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION") == -1) {

                if (Map.IS_HANDLE_REQUEST_PERMISSIONS) {
                    if(context instanceof Activity){
                        Activity activity = (Activity)context;
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                            activity.runOnUiThread(() -> { });
                        }
                        // The request uses code 2406, which the activity's permission result
                        // callback receives.
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 2406);
                    } else {
                        LDLog.w("This context is not activity context, can not create request permission dialog.");
                    }
                } else {
                    LDLog.w("SDK will not automatically request permission.");
                }

                return false;
            }
        }
        return true;
    }

    // Does nothing once initialized. initialized is set only when a platform provider was enabled,
    // so a device with both providers off re-runs the checks on every call.
    public final void initialize() {
        if (!this.checkLocationPermission() || this.initialized) {
            return;
        }

        systemLocationManager = (LocationManager)this.context.getSystemService(Context.LOCATION_SERVICE);
        // The system manager must be assigned first, because the availability check reads it.
        if (!this.isDeviceSensorAvailable()) {
            this.locationAvailable = false;
        } else {
            this.locationAvailable = true;
            this.deviceListener = new DeviceLocationListener(this);
        }

        if (!this.locationAvailable) {
            LDLog.w("Location not available.");
            return;
        } else if (!this.isGooglePlayAvailable()) {
            this.googlePlayAvailable = false;
        } else {
            LDLog.w("Google Play Service is available!");
            this.googlePlayAvailable = true;
            this.googleListener = new GoogleLocationListener(this);
        }

        this.initialized = true;
    }

    // With true, this acts only during continuous updates; with false, it always stops both
    // listeners and clears their filters.
    public void cancelGetCurrentLocation(boolean onlyIfUpdating) {
        if (!onlyIfUpdating || this.status == 2) {
            if (this.googleListener != null) {
                this.googleListener.disconnect();
                this.googleListener.reset();
            }

            if (this.systemLocationManager != null && this.deviceListener != null) {
                // A denied permission returns here after the Google listener is already
                // disconnected, leaving status unchanged.
                if (!this.checkLocationPermission()) {
                    return;
                }

                this.initialize();
                this.systemLocationManager.removeUpdates(this.deviceListener);
                this.deviceListener.reset();
            }

            this.singleRequestActive = false;
            this.status = STATUS_IDLE;
        }

    }

    public Context getContext() {
        return this.context;
    }

    // Returns false only on missing permission or unavailable location; otherwise it starts, or
    // keeps, a request and returns true.
    public boolean getSingleCurrentLocation() {
        if (!this.checkLocationPermission()) {
            return false;
        }

        this.initialize();
        if (!this.isLocationAvailable()) {
            LDLog.w("Location not available.");
            return false;
        }

        // keep fresh location
        if (this.status == STATUS_UPDATE) {
            // During continuous updates, no new request is made; the latest fix, if any, is pushed
            // to the map again.
            Location location = this.currentLocation;
            if( location != null){
                MapLocation mapLocation = new MapLocation(location.getLongitude(), this.currentLocation.getLatitude());
                this.map.setCurrentLocationValue(mapLocation, this.currentLocation);
            }
            return true;
        }

        if (this.status == 1) {
            // A finished single request is cancelled and restarted; one still waiting is left
            // running.
            if (!this.singleRequestActive) {
                this.cancelGetCurrentLocation(false);
            } else {
                return true;
            }
        }

        // State is reset before the listeners start, so any fix that arrives is handled as single
        // mode and compared against null.
        status = STATUS_SINGLE;
        currentLocation = null;
        singleRequestActive = true;
        singleLocationReceived = false;
        if (this.googlePlayAvailable) {
            this.googleListener.setMode(MODE_SINGLE);
            this.googleListener.connect();
        }

        if (this.locationAvailable) {
            if (this.systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Both enabled platform providers are asked; after the first fix, later ones are
                // still compared by isBetterLocation because status stays single.
                this.systemLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, this.deviceListener, null);
            }

            if (this.systemLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                this.systemLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, this.deviceListener, null);
            }
        }

        // Cancelling the old timer keeps one timeout pending; 120000 ms is two minutes.
        if (this.timeoutTimer != null) {
            this.timeoutTimer.cancel();
        }
        this.timeoutTimer = new Timer(true);
        this.timeoutTimer.schedule(new TaskTimer(5, this), 120000L);
        return true;
    }

    public short getStatus() {
        return this.status;
    }

    // Does nothing if already updating and ends a single request first. The fused provider is used
    // when Play services exist; platform providers are used only otherwise.
    public void getUpdateLocation() {
        if (!this.checkLocationPermission()) {
            return;
        }

        this.initialize();
        if (!this.isLocationAvailable()) {
            return;
        }

        // keep request
        if (this.status == 2) {
            return;
        }

        if (this.status == STATUS_SINGLE) {
            this.cancelGetCurrentLocation(false);
        }

        this.status = STATUS_UPDATE;
        if (this.googlePlayAvailable) {

            // The request aims for 1000 ms intervals, allows 100 ms at the fastest (min of 100 and
            // 1000), delays delivery at most 1000 ms, waits for an accurate fix and rejects cached
            // fixes older than 1000 ms.
            final int priority = Priority.PRIORITY_HIGH_ACCURACY;

            LocationRequest request = new LocationRequest.Builder(priority, 1000L)
                    .setMinUpdateIntervalMillis(Math.min(100L, 1000L))
                    .setMaxUpdateDelayMillis(Math.max(0L, 1000L))
                    .setWaitForAccurateLocation(true)
                    .setMaxUpdateAgeMillis(1000L)
                    .build();
            this.googleListener.setLocationRequest(request);
            this.googleListener.setMode(MODE_UPDATE);
            this.googleListener.connect();
            return;
        }

        if(this.checkLocationPermission()) {
            this.initialize();
            if (this.systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // Updates come at most every 1000 ms and only after at least 1 m of movement.
                this.systemLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 1000L, 1.0f, this.deviceListener);
            }

            if (this.systemLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                this.systemLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000L, 1.0f, this.deviceListener);
            }
        }
    }

    public boolean isDeviceSensorAvailable() {
        // True when GPS or network is enabled at the moment of the call; both off makes initialize
        // mark location unavailable.
        return this.systemLocationManager != null && (this.systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || this.systemLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public boolean isGooglePlayAvailable() {
        // 0 is ConnectionResult.SUCCESS, so any other Play services state counts as unavailable.
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context, GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE) == 0;
    }

    public boolean isLocationAvailable() {
        return this.locationAvailable;
    }

    // Null fixes and fixes arriving while idle are ignored, so late callbacks after a cancel are
    // dropped.
    public void onGetNewLocation(Location location) {
        if (location == null) {
            return;
        }

        // In single mode the first fix ends the waiting state, but only fixes that beat
        // currentLocation reach the map.
        if (this.status == 1) {
            this.singleRequestActive = false;
            this.singleLocationReceived = true;
            if (isBetterLocation(location, this.currentLocation)) {
                this.currentLocation = location;
                this.map.setCurrentLocationValue(new MapLocation(location.getLongitude(), location.getLatitude()), location);
            }
        } else {
            if (this.status != 2) {
                return;
            }
            // In update mode every fix replaces the current one with no comparison here.
            this.currentLocation = location;
            this.map.setCurrentLocationValue(new MapLocation(location.getLongitude(), location.getLatitude()), location);
        }

    }
}
