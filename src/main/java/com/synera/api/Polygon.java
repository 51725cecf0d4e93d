package com.synera.api;

import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A filled area on the map defined by a path of vertices, with an optional border line and pins
 * attached to it. Its click methods never handle input and always return false.
 */
public class Polygon implements IMarker {

    /**
     * pins attached to the polygon
     */
    public final ArrayList pins;
    /**
     * polygon path
     */
    public final MapLocation[] location;
    /**
     * polygon visibility flag (local use)
     */
    public boolean visible;
    
    public Line borderLine;
    
    public boolean modified;
    public int minZoom = 1;
    public int maxZoom = 20;

    public float[] color = new float[] {0.0f, 0.0f, 0.0f, 1.0f};
    public int realWidth;
    public int realHeight;

    public OnPolygonReadyListener readyListener;
    public boolean clickable;

    public String tag;
    public Popup popup;
    
    /**
     * @hide
     * @param polygon
     */
    public Polygon(MapLocation[] polygon) {
        // The caller's array is stored without a copy, so setCentroid moves the caller's
        // MapLocation objects too.
        location = polygon;
        pins = new ArrayList();
        visible = true;
    }

    public boolean click(Polygon poly, Polygon[] overlapPolygons) {
        return false;
    }

    public boolean doubleClick(Polygon poly, Polygon[] overlapPolygons) {
        return false;
    }

    public boolean longClick(Polygon poly, Polygon[] overlapPolygons) {
        return false;
    }

    public boolean hasListener() {
        return false;
    }

    /**
     * polygon border
     * 
     * @hide
     * @return border line
     */
    public Line getBorderLine() {
        return borderLine;
    }

    /**
     * Update polygon border.
     * 
     * @param line border line
     */
    public void setBorderLine(Line line) {
        this.borderLine = line;
    }

    /**
     * Calculate polygon center.
     * 
     * @return Centroid point of a given polygon.
     */
    public MapLocation getCentroid() {
    	// This is the mean of the vertices, not the area centroid. A square
    	// (0,0),(2,0),(2,2),(0,2) gives (1,1). A repeated closing vertex counts twice, and an
    	// empty path yields NaN.
    	double xavg = 0;
        double yavg = 0;
        for(MapLocation p : location) {
        	xavg += p.lon;
        	yavg += p.lat;
        }
    	xavg = xavg / location.length;
    	yavg = yavg / location.length;
    	return new MapLocation(xavg,yavg);
    }
    
    /**
     * Move an existing polygon to a new centroid.
     */
    public void setCentroid(MapLocation c) {
    	double cOldx = 0;
        double cOldy = 0;
        double cNewx = 0;
        double cNewy = 0;
        double dx = 0;
        double dy = 0;
        cOldx = (getCentroid()).lon;
        cOldy = (getCentroid()).lat;
        cNewx = c.lon;
        cNewy = c.lat;
        // Every vertex is shifted by the same delta, so the shape keeps its form and its vertex
        // mean lands on c.
        dx = cNewx - cOldx;
        dy = cNewy - cOldy;
        Line l = this.getBorderLine();
        if(l != null){
        	// The border line keeps its own points and is moved separately to the same centroid.
        	l.setNewCentroid(c);
        }
        for(MapLocation p : location) {
            p.lon += dx;
            p.lat += dy;
        }
        
        // Flags the polygon and each attached pin so they are drawn again at the new position.
        modified = true;
        for (Iterator itr = pins.iterator(); itr.hasNext();) {
            Pin pin = (Pin) itr.next();
            if(pin.getTag().equals("TAG_PIN_INTERPOLATE")){
                pin.getLocation();
            }
            pin.rerender = true;
        }
    }

    /**
     * Calculating polygon bounding area.
     * Returns 4 vertics of maximum boundary = [longtuid/latitude sw, longtuid/latitude nw, longtuid/latitude ne, longtuid/latitude se]
     */
    @Override
    public MapLocation[] getBound() {
        MapLocation[] bounds = new MapLocation[4];

        // Needs at least one vertex. Both extremes start from the first one.
        MapLocation tl = location[0];
        MapLocation br = location[0];

        double t = tl.lat;
        double r = tl.lon;
        double b = br.lat;
        double l = br.lon;

        for (MapLocation loc : location) {
            double lat = loc.lat;
            double lon = loc.lon;

            if (lat > t)
                t = lat;
            if (lon > r)
                r = lon;
            if (lat < b)
                b = lat;
            if (lon < l)
                l = lon;
        }

        // Corners are built as (lon, lat) in the order southwest, northwest, northeast, southeast.
        // Vertices (0,0) and (2,3) give (0,0), (0,3), (2,3), (2,0).
        bounds = new MapLocation[]{new MapLocation(l, b), new MapLocation(l, t), new MapLocation(r, t), new MapLocation(r, b)};
        return bounds;
    }

    /**
     * set polygon fill color
     * 
     * @param r red
     * @param g green
     * @param b blue
     * @param a alpha
     */
    public void setColor(int r, int g, int b, int a) {
        // Channels are scaled from 0..255 to 0..1, so 128 becomes about 0.502. Math.abs turns
        // negative inputs positive, and values above 255 give more than 1.
        float red = (float) Math.abs(r / 255.0);
        float green = (float) Math.abs(g / 255.0);
        float blue = (float) Math.abs(b / 255.0);
        float alpha = (float) Math.abs(a / 255.0);
        color = new float[] { red, green, blue, alpha };
    }

    /**
     * set polygon fill color
     * 
     * @param color color array [r, g, b, a]
     */
    public void setColor(float[] color) {
        // The array is stored as given, so later changes to it by the caller change the fill
        // color.
        this.color = color;
    }
    
    /** @hide */
    public float[] getColor() {
        return color;
    }

    /** @hide */
    public MapLocation[] getLocation() {
        return location;
    }

    /**
     * set Polygon minimum zoom level
     * 
     * @param minZoom min zoom level
     */
    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    /**
     * set Polygon maximum zoom level
     * 
     * @param maxZoom max zoom level
     */
    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    /**
     * get Polygon maximum zoom level
     *
     * @return max zoom level
     */
    public int getMaxZoom() {
        return maxZoom;
    }

    /**
     * get Polygon minimum zoom level
     *
     * @return min zoom level
     */
    public int getMinZoom() {
        return minZoom;
    }

    /**
     * Implement this to get notified of when a polygon becomes ready.
     */
    public interface OnPolygonReadyListener {
        /**
         * This is called when the Polygon becomes ready.
         * 
         * @param polygon the Polygon becoming ready
         */
        public void onPolygonReady(Polygon polygon);
    }

    /**
     * This sets the OnPolygonReadyListener that will be notified when the Polygon
     * becomes ready.
     */
    public void setReadyListener(OnPolygonReadyListener readyListener) {
        this.readyListener = readyListener;
    }

    /** @hide */
    public OnPolygonReadyListener getReadyListener() {
        return readyListener;
    }

    /** @hide */
    public Popup getPopup() {
        return popup;
    }

    /** @hide */
    public void setPopup(Popup popup) {
        this.popup = popup;
    }

    /**
     * get Polygon tag
     *
     * @return tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * set Polygon tag
     *
     * @param tag tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

}
