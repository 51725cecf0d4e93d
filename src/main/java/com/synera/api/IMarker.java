package com.synera.api;

import com.synera.api.type.MapLocation;

/**
 * Something drawn on the map that has a bounding box (used by Map.bound).
 */
public interface IMarker {
    MapLocation[] getBound();
}
