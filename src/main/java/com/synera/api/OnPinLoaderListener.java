package com.synera.api;

import java.util.List;

/**
 * Result of CameraPinLoader and EventPinLoader.
 */
public interface OnPinLoaderListener {
    void onLoadSuccess(List<Pin> pins);

    void onFail(Exception e);
}
