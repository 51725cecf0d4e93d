package com.synera.api;

/**
 * Told the map's rotation in degrees after every change.
 */
public interface IRotateListener {
    void onRotate(float rotate);
}
