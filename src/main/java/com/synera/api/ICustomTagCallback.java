package com.synera.api;

/**
 * A custom tag layer: the map asks for the URL of each visible tile (zoom, tile number) and hands
 * the downloaded text back; the callback puts the pins on the map itself.
 */
public interface ICustomTagCallback {
    String onRequestUrl(int zoom, long index);

    void onCustomTagReady(String json, int zoom, long index);
}
