package com.synera.api;

/**
 * Anything that can ask for one more frame; the reason is only logged.
 */
public interface IRequestRender {
    void requestRender(String reason);
}
