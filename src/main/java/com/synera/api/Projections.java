package com.synera.api;

/**
 * The square extent of a tiled projection: tile (col, row) at zoom z covers
 * minX + col·r .. minX + (col+1)·r and maxY − (row+1)·r .. maxY − row·r with r = normSize / 2^z.
 */
public abstract class Projections {
    public final double minX;
    public final double maxY;
    public final double normSize;

    protected Projections(double minX, double maxY, double normSize) {
        this.minX = minX;
        this.maxY = maxY;
        this.normSize = normSize;
    }

    /** Spherical (web) Mercator in metres. */
    public static class EPSG3857 extends Projections {
        public EPSG3857() {
            super(-20037508.342789244, 20037508.342789244, 40075016.68557849);
        }
    }

    /** Plain longitude/latitude in degrees, one 360° square at zoom 0. */
    public static class EPSG4326 extends Projections {
        public EPSG4326() {
            super(-180, 180, 360);
        }
    }
}
