package com.synera.api;

/**
 * Told once the map of a MapGLSurfaceView exists and the API-key check has answered.
 */
public interface IMapListener {
    void onMapCreated(Map map);
}
