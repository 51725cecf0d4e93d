package com.synera.api;

import com.synera.api.type.MapLocation;

/**
 * Map moves, zooms and turns. source is "move location", "zoom" or "rotate", and userAction is
 * true only for a move that the user's finger made.
 */
public interface IStatusListener {
    void onMapStatusUpdated(MapLocation location, int zoom, float rotate, String source, boolean userAction);
}
