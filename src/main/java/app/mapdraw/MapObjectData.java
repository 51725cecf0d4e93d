/*
 * Holds the vertex data, texture coordinates, icon and tint of one map object, and computes its
 * origin from a location when it is built. The constructor writes the location's projected X and Y
 * into the map's centerX2 and resolution fields, then reads those fields back to compute the
 * origin.
 */
package app.mapdraw;

import android.graphics.Bitmap;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.synera.api.Map;
import com.synera.api.type.MapLocation;

import java.nio.FloatBuffer;

public final class MapObjectData {
	public final Map map;
	public Bitmap icon;
	public float[] colorTint;
	public boolean visible;
	public int layerIndex;
	public final float originX;
	public final float originY;
	public final FloatBuffer vertexBuffer;
	public final int vertexCount;
	public final FloatBuffer texBuffer;

	@Keep
	public MapObjectData(@NonNull final Map map, @NonNull FloatBuffer buf, int cnt, @NonNull FloatBuffer texBuf, @NonNull Bitmap icon, @NonNull MapLocation location) {
		this.map = map;
		this.colorTint = new float[] { 1, 1, 1, 1};
		this.visible = false;

		this.vertexBuffer = buf;
		this.vertexCount = cnt;

		this.texBuffer = texBuf;
		this.icon = icon;

		map.centerX2 = Map.lonToLocationX(location.lon);
		map.resolution = Map.latToLocationY(location.lat);

		// Each origin value is the projected coordinate times world size and zoom scale, offset by
		// the map origin; X is negated and Y is not.
		originX = (float) -(map.worldSize * Map.zoomScale * map.centerX2 - Map.originX);
		originY = (float) (map.worldSize * Map.zoomScale * map.resolution - Map.originY);
	}
}
