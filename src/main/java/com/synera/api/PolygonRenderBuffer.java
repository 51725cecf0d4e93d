/*
 * Holds rendering state for one polygon: its buffers, an upload flag and index, and the polygon's
 * centroid in map coordinates.
 */
package com.synera.api;

import android.graphics.PointF;

import com.synera.api.type.MapLocation;

import java.nio.Buffer;
import java.nio.FloatBuffer;

public final class PolygonRenderBuffer {
    public final Polygon polygon;
    public FloatBuffer floatBuffer;
    public boolean uploaded = false;
    public short bufferIndex = 0;
    public PointF centroidPoint;
    public final Map map;
    public float[] coords;
    public Buffer buffer;

    public PolygonRenderBuffer(Map map, Polygon polygon) {
        super();
        this.map = map;
        this.polygon = polygon;

        // Computed once at construction, by passing the polygon's centroid through Map's lon/lat
        // projections.
        MapLocation coordCenter = this.polygon.getCentroid();
        this.centroidPoint = new PointF((float) Map.lonToLocationX(coordCenter.lon),
                (float) Map.latToLocationY(coordCenter.lat));
    }
}
