/*
 * Deprecated plain holder for a named map tag: an icon given as a resource id or a URL, a pixel
 * offset and a zoom range, with getters and setters and no logic.
 */
package com.synera.api;

import android.graphics.PointF;

@Deprecated
public class Tag {
	
	public String name;
	public int iconResourceId;
	public String iconUrl;
	public PointF offset;
	/**
	 * The zoom range defaults to 1 through 20, the same defaults Popup uses.
	 */
	public int minZoom = 1;
	public int maxZoom = 20;

	public Tag(String name){
		
		this.name = name;
	}

	public int getIconResourceId() {
		return iconResourceId;
	}

	public String getIconUrl() {
		return iconUrl;
	}

	public int getMaxZoom() {
		return maxZoom;
	}

	public int getMinZoom() {
		return minZoom;
	}

	public String getName() {
		return name;
	}

	public PointF getOffset() {
		return offset;
	}

	public void setIconResourceId(int iconResourceId) {
		this.iconResourceId = iconResourceId;
	}

	public void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public void setMaxZoom(int maxZoom) {
		this.maxZoom = maxZoom;
	}

	public void setMinZoom(int minZoom) {
		this.minZoom = minZoom;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setOffset(PointF offset) {
		this.offset = offset;
	}
}
