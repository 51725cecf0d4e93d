package com.synera.api;

/**
 * Told before the map view changes its GL render mode.
 */
public interface IRenderModeListener {
    void onRenderModeChanged(int renderMode);
}
