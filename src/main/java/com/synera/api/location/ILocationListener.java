package com.synera.api.location;

import android.location.Location;

import com.synera.api.type.MapLocation;

/**
 * Receives every location fix that the map's location manager accepts.
 */
public interface ILocationListener {
    void onGetCurrentLocation(MapLocation mapLocation, Location location);
}
