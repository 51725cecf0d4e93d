package com.synera.api;

import android.os.Bundle;

import com.synera.api.type.MapLocation;

/**
 * Taps on the map itself, outside pins, popups and lines. A long press gets a bundle with
 * "longclick_bundle_lon", "_lat", "_tilenumber" and "_level".
 */
public interface IClickListener {
    void onClick(MapLocation location, int type);

    void onLongClick(Bundle bundle);
}
