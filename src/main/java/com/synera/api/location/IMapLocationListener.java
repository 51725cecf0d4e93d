package com.synera.api.location;

import com.synera.api.type.MapLocation;

/**
 * Supplies where the map's current-location marker stands; null while unknown.
 */
public interface IMapLocationListener {
    MapLocation getMapLocation();
}
