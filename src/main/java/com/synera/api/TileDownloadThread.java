/*
 * Downloads one tile layer on its own thread by delegating to the layer's downloadTile with the
 * stored cache and temp files. If a bitmap comes back, it is handed to the layer tile and the
 * tile's owner is asked to render. A null bitmap is only logged, and the layer tile is left
 * unchanged.
 */
package com.synera.api;

import android.graphics.Bitmap;

import com.synera.api.logging.LDLog;

import java.io.File;

public final class TileDownloadThread extends Thread {
	public final Layer layer;
	public final String tileKey;
	public final String url;
	public final int zoom;
	public final Map.Tile.EachLayerOfTile layerTile;
	public final File tempFile;
	public final File cacheFile;
	public final long tileId;
	public final long timestamp;
	public TileDownloadThread(final Layer layer, final String tileKey,
			final File cacheFile, final int zoom, final long tileId,
			final long timestamp, final long currentTime,
			final File tempFile, final String url,
			final Map.Tile.EachLayerOfTile layerTile) {
		this.layer = layer;
		this.tileKey = tileKey;
		this.cacheFile = cacheFile;
		this.zoom = zoom;
		this.tileId = tileId;
		this.timestamp = timestamp;
		this.tempFile = tempFile;
		this.url = url;
		this.layerTile = layerTile;
	}

	/**
	 * Empty override: interrupt() on this thread does nothing, so a download once started runs
	 * until downloadTile returns.
	 */
	@Override
	public final void interrupt() {
	}
	@Override
	public final void run() {
		LDLog.v(this.layer.layerName + ": start download... " + this.tileId);
		final Bitmap bitmap = this.layer.downloadTile(this.tileKey, this.cacheFile, this.zoom,
				this.tileId, this.timestamp, this.tempFile, this.url, true);
		if (bitmap == null) {
			LDLog.v("bitmap is null " + this.tileId);
		} else {	
			// The layer tile fields are set before requestRender, so the render pass sees the new
			// bitmap and states.
			this.layerTile.animType = 2;
			layerTile.previousBitmap = bitmap;
			this.layerTile.loadState = 0;
			this.layerTile.tile.owner.requestRender("EachLayerOfTile- setTextureStatus");
			LDLog.v("Real tile is ready! " + this.tileId);
		}
		super.run();
	}
	
}
