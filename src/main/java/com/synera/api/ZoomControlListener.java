package com.synera.api;

/**
 * Animated zoom of the map view: one level in or out, or a smooth run to a level.
 */
public interface ZoomControlListener {
    boolean zoomIn();

    boolean zoomOut();

    boolean setZoom(int zoomLevel, IZoomListener listener);
}
