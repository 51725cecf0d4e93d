/*
 * Loads one layer's bitmap for one tile off the main thread and writes the outcome back into that
 * entry's bitmap, loaded, loadState and animType fields. A previous bitmap that is still usable is
 * reused instead of fetching a new one.
 */
package com.synera.api;

import android.graphics.Bitmap;
import android.os.AsyncTask;

public final class TileLoadTask extends AsyncTask<Void, Void, Void> {
    public final Map.Tile.EachLayerOfTile tile;
    public final int zoom;
    public final long tileIndex;
    public final boolean forceRefresh;
    
    public TileLoadTask(Map.Tile.EachLayerOfTile targetTile, int targetZoom, long index, boolean forceRefresh) {
        this.tile = targetTile;
        this.zoom = targetZoom;
        this.tileIndex = index;
        this.forceRefresh = forceRefresh;
    }
    @Override
    public final Void doInBackground(Void... params) {
        int targetZoom = this.zoom;
        long tileIndex = this.tileIndex;
        long dimension = 1 << targetZoom;
        // The index packs row and column as row * 2^zoom + column. At zoom 2, index 9 gives x 2
        // and y 1.
        int x = (int) Math.ceil(tileIndex / dimension);
        int y = (int) Math.ceil(tileIndex % dimension);
        // load states: 4 loading, 2 loaded, 0 failed
        tile.loadState = 4;
        if (tile.previousBitmap != null && !tile.previousBitmap.isRecycled()) {
            tile.bitmap = tile.previousBitmap;
            tile.previousBitmap = null;
            tile.loaded = true;
            tile.loadState = 2;
        } else {
            try {
                Map targetMap = tile.tile.owner;
                Object[] result = tile.layer.getTileAt(targetMap, y, x, targetZoom, targetMap.cacheDir, targetMap.forceUseCache, targetMap.apiKeyCheckerUrl, targetMap.referer, targetMap.apiKey, tile, targetMap.doPreShowCache, forceRefresh);
                // A null result or a null bitmap in slot 1 counts as a failure, as does any
                // exception thrown while fetching.
                if (result == null || result[1] == null) {
                    tile.updateStatus("Got NULL image");
                    tile.loadState = 0;
                    return null;
                }
                tile.bitmap = (Bitmap) result[1];
                // Slot 0 holds a Short; 1 selects animation type 1, and anything else selects 0.
                if (((Short) result[0]).shortValue() == 1) {
                    tile.animType = 0x1;
                } else {
                    tile.animType = 0x0;
                }
                tile.loaded = true;
                tile.loadState = 2;
            } catch (Exception e) {
                tile.updateStatus("Exception");
                tile.loadState = 0;
            }
        }
        return null;

    }

    @Override
    public final void onCancelled() {
        // A tile that already finished keeps its loaded state when the task is cancelled later.
        if (!tile.loaded) {
            tile.updateStatus("Interrupt");
            tile.loadState = 0;
        }
        super.onCancelled();
    }
}
