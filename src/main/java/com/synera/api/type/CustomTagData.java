package com.synera.api.type;

import com.synera.api.ICustomTagCallback;

/**
 * A custom tag layer added with Map.addCustomTag: its name, its callback and the zoom levels at
 * which it is loaded.
 */
public class CustomTagData {
    public final String tag;
    public final ICustomTagCallback callback;
    public final int minZoom;
    public final int maxZoom;

    public CustomTagData(String tag, ICustomTagCallback callback, int minZoom, int maxZoom) {
        this.tag = tag;
        this.callback = callback;
        this.minZoom = minZoom;
        this.maxZoom = maxZoom;
    }
}
