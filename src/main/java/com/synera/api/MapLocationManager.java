/*
 * Coordinates location lookups for a Map: it checks permission, sets up the platform provider
 * listener and, when present, a Google Play services client, then runs either a one-shot request
 * with a two-minute timeout or continuous updates. Both listeners call back into onGetNewLocation,
 * which, depending on status, filters or passes each fix and pushes it to map.updateLocation.
 * status (idle, single, update) is the state that getSingleCurrentLocation, getUpdateLocation and
 * cancelGetCurrentLocation read and switch between. Each entry point calls checkPermission and
 * then initLocationServices, so setup runs lazily, once, and only after permission is present.
 */
package com.synera.api;

import X1.w_2;

import Z1.k_2;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.location.LocationRequest;
import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.util.Timer;
import java.util.TimerTask;

public class MapLocationManager {
    public final Context context;
    public final Map map;

    /**
     * The fix last pushed to the map; cleared when a new single request starts.
     */
    public Location currentLocation;
    public LocationManager systemLocationManager;
    public DeviceLocationListener deviceListener;
    public w_2 apiClient;
    public boolean initialized;
    public boolean googlePlayAvailable;
    public GoogleLocationListener googleListener;
    public boolean deviceSensorAvailable;
    /**
     * One of the STATUS_ constants; the MODE_ constants below are a separate set used only to tell
     * GoogleLocationListener what to do on connect.
     */
    public short status = STATUS_IDLE;
    /**
     * Pending is true from the start of a single request until its first non-null fix or a cancel.
     * Received stays true after the first fix so the timeout leaves the request alone.
     */
    public boolean singleRequestPending;
    public boolean singleLocationReceived;
    /**
     * Timer of the newest single request; its task compares identity with this field to ignore
     * stale timers.
     */
    private Timer singleTimeout;

    public static final short STATUS_IDLE = 0;
    public static final short STATUS_SINGLE = 1;
    public static final short STATUS_UPDATE = 2;

    public static final short MODE_SINGLE = 0;
    public static final short MODE_UPDATE = 1;

    public MapLocationManager(Context context, Map map) {
        this.context = context;
        this.map = map;
    }

    @SuppressLint("MissingPermission")
    public final void initLocationServices() {
        if (!checkPermission()) {
            return;
        }

        if (initialized) {
            return;
        }

        // Must be assigned before isDeviceSensorAvailable, which returns false while this is null.
        systemLocationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        if (isDeviceSensorAvailable()) {
            deviceSensorAvailable = true;
            deviceListener = new DeviceLocationListener(this);
        } else {
            deviceSensorAvailable = false;
        }

        // Returns without setting initialized, so a later call retries setup, for example after
        // GPS is switched on.
        if (!deviceSensorAvailable) {
            LDLog.w("Location not available.");
            return;
        }

        // Play services are only considered once a platform provider is enabled.
        if (isGooglePlayAvailable()) {
            LDLog.w("Google Play Service is available!");
            googlePlayAvailable = true;
            googleListener = new GoogleLocationListener(this);
            W1.e builder = new W1.e(context);
            builder.a(q2.d_2.b);
            k_2.f(googleListener, "Listener must not be null");
            builder.l.add(googleListener);
            k_2.f(googleListener, "Listener must not be null");
            builder.m.add(googleListener);
            apiClient = builder.b();
            // The listener needs the client reference to read a fix or hand it the request when
            // onConnected runs.
            googleListener.setLocationClient(apiClient);
        } else {
            googlePlayAvailable = false;
        }

        initialized = true;
    }

    /**
     * With onlyWhenUpdating true this does nothing unless continuous updates are running; with
     * false it stops whatever is active.
     */
    public void cancelGetCurrentLocation(boolean onlyWhenUpdating) {
        if (onlyWhenUpdating && status != STATUS_UPDATE) {
            return;
        }

        if (apiClient != null) {
            apiClient.d();
            googleListener.reset();
        }

        if (systemLocationManager != null && deviceListener != null) {
            // Without permission this returns early, so status and singleRequestPending keep their
            // values.
            if (!checkPermission()) {
                return;
            }
            initLocationServices();

            //noinspection MissingPermission
            systemLocationManager.removeUpdates(deviceListener);
            // Clearing the listener cache lets the next request accept its first fix
            // unconditionally.
            deviceListener.reset();
        }

        singleRequestPending = false;
        status = STATUS_IDLE;
    }

    /**
     * Returns true when a request is running or was started, and false when permission is missing
     * or no platform provider is enabled.
     */
    public boolean getSingleCurrentLocation() {
        if (!checkPermission()) {
            return false;
        }

        initLocationServices();

        if (!isLocationAvailable()) {
            LDLog.w("Location not available.");
            return false;
        }

        // Continuous updates already supply fixes, so no request is made and the latest fix is
        // pushed to the map again.
        if (status == STATUS_UPDATE) {
            if (currentLocation != null) {
                map.updateLocation(new MapLocation(currentLocation.getLongitude(), currentLocation.getLatitude()), currentLocation);
            }
            return true;
        } else if (status == STATUS_SINGLE) {
            // A request still waiting is reused; one that already got a fix is cancelled and
            // restarted, so a repeated call refreshes the position.
            if (singleRequestPending) {
                return true;
            } else {
                cancelGetCurrentLocation(false);
            }
        }

        status = STATUS_SINGLE;
        // With currentLocation null, isBetterLocation accepts the first fix of this request.
        currentLocation = null;
        singleRequestPending = true;
        singleLocationReceived = false;

        // Play services and both platform providers are asked at once; onGetNewLocation keeps
        // whichever fix compares better.
        if (googlePlayAvailable) {
            googleListener.setMode(MODE_SINGLE);
            apiClient.h();
        }

        if (deviceSensorAvailable) {
            //noinspection MissingPermission
            if (systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                systemLocationManager.requestSingleUpdate(LocationManager.GPS_PROVIDER, deviceListener, null);
            }
            //noinspection MissingPermission
            if (systemLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                systemLocationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, deviceListener, null);
            }
        }

        // Timeout.
        if (singleTimeout != null) {
            singleTimeout.cancel();
        }
        final Timer t = new Timer();
        singleTimeout = t;
        // The delay 1000 * 60 * 2 is 120000 ms, or two minutes.
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer thread is stopped after its single run, and the check is posted to the
                // main looper so cancelling happens there.
                t.cancel();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        // If a second call replaced the timer with B, an old task from timer A
                        // sees singleTimeout != A and does nothing. The request is only cancelled
                        // when it is still single and no fix arrived in two minutes.
                        if (singleTimeout == t && status == STATUS_SINGLE && !singleLocationReceived) {
                            singleTimeout = null;
                            cancelGetCurrentLocation(false);
                        }
                    }
                });
            }
        }, 1000 * 60 * 2);

        return true;
    }

    /**
     * Only platform providers count; a Play services client alone does not make location
     * available.
     */
    public boolean isLocationAvailable() {
        return deviceSensorAvailable;
    }

    public boolean isGooglePlayAvailable() {
        // Play services are used only when this check returns ConnectionResult.SUCCESS; any other
        // code leaves them off.
        return V1.e.a(context, 12451000) == ConnectionResult.SUCCESS;
    }

    public boolean isDeviceSensorAvailable() {
        // True when GPS or network is enabled; false before systemLocationManager is set.
        return systemLocationManager != null && (systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) || systemLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    public short getStatus() {
        return status;
    }

    /**
     * Does nothing if updates are already running; a running single request is cancelled and
     * replaced.
     */
    public void getUpdateLocation() {
        if (!checkPermission()) {
            return;
        }

        initLocationServices();

        if (!isLocationAvailable()) {
            return;
        }
        if (status == STATUS_UPDATE) {
            return;
        }
        if (status == STATUS_SINGLE) {
            cancelGetCurrentLocation(false);
        }

        status = STATUS_UPDATE;

        if (googlePlayAvailable) {
            // High accuracy, asking for a fix every 1000 ms and accepting them as often as every
            // 100 ms.
            LocationRequest locationRequest = new LocationRequest()
                    .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(1000)
                    .setFastestInterval(100);

            googleListener.setLocationRequest(locationRequest);
            googleListener.setMode(MapLocationManager.MODE_UPDATE);
            apiClient.h();
        } else {
            // The Play services and platform branches are exclusive: with Play services available,
            // no platform updates are registered.
            if (!checkPermission()) {
                return;
            }

            initLocationServices();

            //noinspection MissingPermission
            if (systemLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                // At least 1000 ms and 1 m apart; both providers feed deviceListener, which
                // filters before calling onGetNewLocation.
                systemLocationManager.requestLocationUpdates(
                        LocationManager.GPS_PROVIDER, 1000, 1, deviceListener);
            }
            //noinspection MissingPermission
            if (systemLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                systemLocationManager.requestLocationUpdates(
                        LocationManager.NETWORK_PROVIDER, 1000, 1, deviceListener);
            }
        }
    }

    /**
     * Null fixes are ignored, and so are fixes arriving while idle, such as late callbacks after a
     * cancel.
     */
    public void onGetNewLocation(Location newLocation) {
        if (newLocation != null) {
            if (status == STATUS_SINGLE) {
                // The first fix ends the pending state, but later fixes from the other source may
                // still replace it if they compare better.
                singleRequestPending = false;
                singleLocationReceived = true;
                // Determine whether new location fix is better than the current cache
                if (isBetterLocation(newLocation, currentLocation)) {
                    currentLocation = newLocation;
                    map.updateLocation(new MapLocation(currentLocation.getLongitude(), currentLocation.getLatitude()), currentLocation);
                }
            } else if (status == STATUS_UPDATE) {
                // Every non-null fix replaces the current one; platform fixes were already
                // filtered by deviceListener.
                currentLocation = newLocation;
                map.updateLocation(new MapLocation(currentLocation.getLongitude(), currentLocation.getLatitude()), currentLocation);
            }
        }
    }

    /**
     * Same rules as DeviceLocationListener, shared statically so GoogleLocationListener can use
     * them. Example: a fix 30 s older but 15 m more accurate returns true, while one 30 s newer,
     * 300 m worse and from another provider returns false.
     */
    public static boolean isBetterLocation(Location location, Location currentBestLocation) {
        if (currentBestLocation == null) {
            return true;
        }

        long timeDelta = location.getTime() - currentBestLocation.getTime();
        boolean isSignificantlyNewer = timeDelta >= 120000;
        boolean isSignificantlyMuchOlder = timeDelta < -120000;
        boolean isNewer = timeDelta > 0;

        // If it's been two minutes or more since the current location, use the new location.
        if (isSignificantlyNewer) return true;
        // If the new location is much older than the current location, don't use it.
        else if (isSignificantlyMuchOlder) return false;

        // Check whether the new location fix is more or less accurate
        int accuracyDelta = (int) (location.getAccuracy() - currentBestLocation.getAccuracy());
        // The int truncation means differences under 1 m count as equal accuracy.
        boolean isLessAccurate = accuracyDelta > 0;
        boolean isMoreAccurate = accuracyDelta < 0;
        boolean isLargelyWorse = accuracyDelta > 200;

        // Check if the old and new location are from the same provider
        boolean isFromSameProvider;
        String newProvider = location.getProvider();
        String currentProvider = currentBestLocation.getProvider();
        if (newProvider == null) {
            isFromSameProvider = (currentProvider == null);
        } else {
            isFromSameProvider = newProvider.equals(currentProvider);
        }

        // Determine location quality using a combination of timeliness and accuracy
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else
            return isNewer && !isLargelyWorse && isFromSameProvider;
    }

    /**
     * Below API 23 this always returns true. Otherwise it returns true when either the fine or the
     * coarse check returns PERMISSION_GRANTED, and false only when neither does and the fine check
     * returns PERMISSION_DENIED.
     */
    public final boolean checkPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Context context = this.context;

            if (F.f_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                if (F.f_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    if (F.f_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
                        // The request is only attempted when Map.IS_HANDLE_REQUEST_PERMISSIONS is
                        // set and the context is an Activity; otherwise a warning is logged.
                        if(Map.IS_HANDLE_REQUEST_PERMISSIONS){
                            if (!(context instanceof Activity)) {
                                LDLog.w("This context is not activity context, can not create request permission dialog.");
                            } else {
                                Activity activity = (Activity)context;
                                if (E.e.h(activity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                                    activity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {

                                        }
                                    });
                                }
                                E.e.g(
                                        activity,
                                        new String[]{
                                                Manifest.permission.ACCESS_FINE_LOCATION
                                        },
                                        2406
                                );
                            }
                        } else {
                            LDLog.w("SDK will not automatically request permission.");
                        }
                        // Returns false even after a request is attempted, so callers stop here
                        // and must be called again once permission is granted.
                        return false;
                    }
                }
            }
        }
        return true;
    }
}
