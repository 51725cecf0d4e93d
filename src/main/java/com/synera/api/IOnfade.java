package com.synera.api;

/**
 * Called when a fade layer has reached its target colour.
 */
public interface IOnfade {
    void onFinishFading();
}
