package com.synera.api;

/**
 * Zoom level changes: preZoom with the old level, postZoom with the new one, onScale on every
 * scale step, and finishZoomAnimation when an animated setZoom ends.
 */
public interface IZoomListener {
    void preZoom(int zoom);

    void postZoom(int zoom);

    void onScale(float scale);

    void finishZoomAnimation(int zoom);
}
