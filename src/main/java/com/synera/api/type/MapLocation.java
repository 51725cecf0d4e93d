package com.synera.api.type;

/**
 * A point on the map, longitude first, in degrees (WGS84).
 */
public class MapLocation {
    public double lon;
    public double lat;

    public MapLocation(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }

    /** Moves this point in place. */
    public void setLocation(double lon, double lat) {
        this.lon = lon;
        this.lat = lat;
    }
}
