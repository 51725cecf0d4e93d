/*
 * Stateless static helpers for the map. They split a row-major tile number into x and y, draw a
 * filled circle or a measured View into a bitmap, and attach one touch listener to both zoom
 * buttons. They also test whether a point lies inside a latitude/longitude polygon using the
 * even-odd rule. GeoConvert converts between latitude/longitude and UTM, and the nested UTM class
 * carries one UTM position.
 */
package com.synera.api;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.synera.api.lib.GeoConvert;
import com.synera.api.type.MapLocation;

import java.util.List;

import app.mapdraw.TouchZoomListener;

public class MapUtils {

    /**
     * Tiles are numbered row by row with 2^zoom per row: zoom 2, tile 9 gives x = 9 % 4 = 1 and y
     * = 9 / 4 = 2. The shift is done in int, so zoom must stay below 31.
     */
    public static long[] tileNumberToXy(int zoom, long tileNumber) {
        return new long[]{
                (tileNumber % (1 << zoom)),
                (tileNumber / (1 << zoom))
        };
    }

    /**
     * The bitmap is cleared to transparent first; integer division places the centre, so size 5
     * gives centre 2 and radius 2.
     */
    public static Bitmap getCircleBitmap(int size, int color) {
        Bitmap output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);

        final Paint paint = new Paint();
        paint.setAntiAlias(true);

        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(color);
        canvas.drawCircle(size / 2, size / 2, size / 2, paint);

        return output;
    }

    /**
     * UNSPECIFIED specs let the view take its own preferred size, and laying it out at that size
     * gives getWidth and getHeight their values; a view that measures to zero makes createBitmap
     * throw.
     */
    public static Bitmap view2bitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        return bitmap;
    }

    public static void setupZoomButton(Map map, View viewIn, View viewOut, boolean isRotate) {
        // One listener instance, built with viewIn, handles touches from both buttons.
        TouchZoomListener onTouchListener = new TouchZoomListener(isRotate, map, viewIn);
        viewIn.setOnTouchListener(onTouchListener);
        viewOut.setOnTouchListener(onTouchListener);
    }


    public static boolean isPointInPolygon(MapLocation tap, List<MapLocation> vertices) {
        boolean inside = false;
        // ray casting over every edge, including the closing edge from the last vertex to the first
        for (int i = 0, j = vertices.size() - 1; i < vertices.size(); j = i++) {
            // An edge counts when exactly one endpoint lies above tap.lat, which also skips
            // horizontal edges, so the divisor is never zero; the crossing longitude is
            // interpolated and counted if tap lies west of it. An empty list returns false.
            if (((vertices.get(i).lat > tap.lat) != (vertices.get(j).lat > tap.lat)) && (tap.lon < (vertices.get(j).lon - vertices.get(i).lon) * (tap.lat - vertices.get(i).lat) / (vertices.get(j).lat - vertices.get(i).lat) + vertices.get(i).lon)) {
                inside = !inside;
            }
        }
        return inside; // odd crossings = inside, even = outside
    }

    /**
     * Holds easting x, northing y, zone and hemisphere; toString gives e.g. "1.500,2.000 Zone
     * 48N".
     */
    public static class UTM {
        public double x;
        public double y;
        public int zone;
        public boolean northHemi;

        public UTM(double x, double y, int zone, boolean northHemi) {
            setX(x);
            setY(y);
            setZone(zone);
            setNorthhemi(northHemi);
        }

        public double getX() {
            return x;
        }

        public void setX(double x) {
            this.x = x;
        }

        public double getY() {
            return y;
        }

        public void setY(double y) {
            this.y = y;
        }

        public int getZone() {
            return zone;
        }

        public void setZone(int zone) {
            this.zone = zone;
        }

        public boolean isNorthhemi() {
            return northHemi;
        }

        public void setNorthhemi(boolean northHemi) {
            this.northHemi = northHemi;
        }

        @Override
        public String toString() {
            return String.format("%.3f,%.3f Zone %d%s", x, y, zone, northHemi ? "N" : "S");
        }

    }

    public static UTM latlonToUtm(double lat, double lon) {
        try {
            // The zone comes from longitude alone: lon 105 gives floor(285/6) + 1 = 48. The
            // equator counts as north, and any exception returns null, so callers must check for
            // null.
            int zone = (int) Math.floor((180 + lon) / 6) + 1;
            // GeoConvert.toUtm takes longitude first.
            double[] xy = GeoConvert.toUtm(lon, lat);
            return new UTM(xy[0], xy[1], zone, lat >= 0);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static UTM latlonToUtm(MapLocation location) {
        return latlonToUtm(location.lat, location.lon);
    }

    public static MapLocation utmToLatLon(double x, double y, int zone, boolean isNorthHemi) {
        MapLocation rs;
        double[] fpLatLon = new double[2];

        // The flag passed is the southern-hemisphere one, hence the negation; fpLatLon receives
        // latitude and longitude in radians.
        GeoConvert.UTMXYToLatLon(x, y, zone, !isNorthHemi, fpLatLon);

        // The values are swapped on conversion because MapLocation takes longitude first, as in
        // MapGlRenderer's default location.
        rs = new MapLocation(GeoConvert.RadToDeg(fpLatLon[1]), GeoConvert.RadToDeg(fpLatLon[0]));

        return rs;
    }

    public static MapLocation utmToLatLon(UTM utm) {
        return utmToLatLon(utm.x, utm.y, utm.zone, utm.northHemi);
    }
}
