/*
 * Runs on each location fix. It moves the map's l2 and m2 pins to the new location and adds them
 * if they are absent, then optionally recentres and zooms the map. Both choices are fixed at
 * construction, so one listener applies the same centring and zoom every time.
 */
package app.mapdraw;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;

import com.synera.api.Map;
import com.synera.api.location.ILocationListener;
import com.synera.api.type.MapLocation;

public final class LocationUpdateListener implements ILocationListener {

    public final Map map;
    public final boolean centerOnLocation;
    public final Integer zoomLevel;

    public LocationUpdateListener(Map map, boolean centerOnLocation, Integer zoomLevel) {
        this.map = map;
        this.centerOnLocation = centerOnLocation;
        this.zoomLevel = zoomLevel;
    }

    @Override
    public void onGetCurrentLocation(MapLocation mapLocation, Location location) {
        if (map.l2 != null) {
            map.l2.setLocation(mapLocation);
            map.pushPinIfNotExist(map.l2);
        }
        if (map.m2 != null) {
            SensorManager sm = map.z;
            // m2 is moved and added only when the device reports a magnetic field sensor; without
            // one it stays where it was, or is never added.
            if (sm.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD) != null) {
                map.m2.setLocation(mapLocation);
                map.pushPinIfNotExist(map.m2);
            }
        }
        if (centerOnLocation) {
            // The true flag is passed straight to setLocation on every fix while centerOnLocation
            // is set.
            map.setLocation(mapLocation, true);
        }
        // A null zoomLevel leaves the current zoom unchanged.
        if (zoomLevel != null) {
            map.setZoom(zoomLevel);
        }
    }
}
