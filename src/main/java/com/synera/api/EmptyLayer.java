/*
 * Stands for a layer with no tile source: url returns null for every tile. The short constructors
 * fix priority 1 and an empty format, and the full one passes every value to Layer unchanged.
 */
package com.synera.api;

import android.content.Context;

import java.util.Hashtable;

public class EmptyLayer extends Layer {

	
	public EmptyLayer(Context context) {
		// Host "empty", zoom levels 1 to 20, hd 0, no image suffixes, not an overlay.
		super(context, "empty", 1,0, "", 1, 20, null, false);
	}

	public EmptyLayer(Context context, String host, int hd, int minZoom,
			int maxZoom) {
		super(context, host, 1,hd, "",minZoom, maxZoom, null, false);
	}

	public EmptyLayer(Context context, String host, int priority, int hd,
			String format, int minZoom, int maxZoom, String imgSuffixes,boolean asOverlay) {
		super(context, host, priority, hd, format, minZoom, maxZoom, imgSuffixes,asOverlay);
	}

	@Override
	public String url(String host, long x, long y, int z, Hashtable<String,String> tileInfo,
			String imgSuffixes) {
		return null;
	}
}
