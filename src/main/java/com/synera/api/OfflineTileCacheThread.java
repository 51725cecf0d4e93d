/*
 * Downloads every tile that covers the downloader's bounding box, for each zoom from minZoom to
 * maxZoom, into an external cache directory. A first pass only counts tiles, so progress can be
 * shown against a total; the second pass fetches them through the current layer. The downloader's
 * running flag is checked after each tile and stops all the loops. Either way, the thread ends
 * with a full progress notice and stopSelf.
 */
package com.synera.api;

import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.io.File;

public final class OfflineTileCacheThread extends Thread {
    public final OfflineMapDownloader downloader;
    public final int requestId;
    public OfflineTileCacheThread(OfflineMapDownloader downloader, int requestId){
        super();
        this.downloader = downloader;
        this.requestId = requestId;
    }
    @Override
    public final void run() {
        double topLeftLon = this.downloader.topLeftLon;
        double topLeftLat = this.downloader.topLeftLat;
        double bottomRightLon = this.downloader.bottomRightLon;
        double bottomRightLat = this.downloader.bottomRightLat;
        int minZoom = this.downloader.minZoom;
        int maxZoom = this.downloader.maxZoom;
        int totalCount = 0;
        for (int i=minZoom; i<=maxZoom; i++){
            // A tile number packs row and column as row * 2^zoom + column. At zoom 3 (dimension
            // 8), 19 gives yFrom 2 and xFrom 3.
            long topLeftTileNo = Map.locationToTileNumber(new MapLocation(topLeftLon, topLeftLat), i);
            long bottomRightTileNo = Map.locationToTileNumber(new MapLocation(bottomRightLon, bottomRightLat), i);
            long dimension = 1 << i;
            int yFrom = (int) Math.ceil(topLeftTileNo / dimension);
            int xFrom = (int) Math.ceil(topLeftTileNo % dimension);
            int yTo = (int) Math.ceil(bottomRightTileNo / dimension);
            int xTo = (int) Math.ceil(bottomRightTileNo % dimension);
            // For example, rows 2 to 3 and columns 3 to 5 add 2 * 3 = 6 tiles.
            totalCount += (yTo-yFrom+1)*(xTo-xFrom+1);
        }
        int downloadedCount = 0;
        for (int i=minZoom; i<=maxZoom; i++){
            long topLeftTileNo = Map.locationToTileNumber(new MapLocation(topLeftLon, topLeftLat), i);
            long bottomRightTileNo = Map.locationToTileNumber(new MapLocation(bottomRightLon, bottomRightLat), i);
            long dimension = 1 << i;
            int yFrom = (int) Math.ceil(topLeftTileNo / dimension);
            int xFrom = (int) Math.ceil(topLeftTileNo % dimension);
            int yTo = (int) Math.ceil(bottomRightTileNo / dimension);
            int xTo = (int) Math.ceil(bottomRightTileNo % dimension);

            // The directory is resolved again for each zoom; a failed mkdirs is only logged and
            // fetching continues.
            File cacheDir = new File(this.downloader.getExternalFilesDir("map_cache"), "longdomap_cache");
            if (cacheDir.exists()) {
                LDLog.w(cacheDir.getAbsolutePath() + " is exist.");
            } else {
                LDLog.w(cacheDir.getAbsolutePath() + " is not exist");
                if (!cacheDir.mkdirs()) {
                    LDLog.w("Can not create cache directory.");
                }
            }
            for (int x=xFrom; x<=xTo; x++) {
                for (int y=yFrom; y<=yTo; y++) {
                    downloadedCount++;
                    // The column is passed before the row, the same argument order TileLoadTask
                    // uses.
                    Map.currentLayer.getTileAt(null, x, y, i, cacheDir, false, this.downloader.apiKeyCheckUrl, this.downloader.apiKeyReferer, this.downloader.apiKey, null, false, false);
                    // For 25 tiles, notices go out at 10 and 20, then 25 of 25 after the loops.
                    if (downloadedCount % 10 == 0) { // every 10 tiles
                        this.downloader.showProgressNotification(downloadedCount, totalCount, requestId);
                    }
                    if (!this.downloader.running) {
                        break;
                    }
                }
                if (!this.downloader.running) {
                    break;
                }
            }
            if (!this.downloader.running) {
                // the download was stopped
                break;
            }
        }
        // Reports the total as done even when the download was stopped early.
        this.downloader.showProgressNotification(totalCount, totalCount, requestId);
        this.downloader.stopSelf();
    }
}
