package com.synera.api;

/**
 * Render-mode control of the GL surface, used by the map and its animations.
 */
public interface ISetRenderMode {
    void setRenderModeWhenNoAnimation(int renderMode, String reason);

    void setRenderModeWhenNoAnimation(int renderMode, String reason, boolean isForced);

    int getRenderModeWhenNoAnimation();

    void requestRenderOnce(String reason);

    void cancelUserFling();
}
