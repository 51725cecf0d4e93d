package com.synera.api;

import com.synera.api.type.MapLocation;

/**
 * Receives the raw answer of the address service for a location.
 */
public interface IAddressListener {
    void onGetAddress(String result, MapLocation location);
}
