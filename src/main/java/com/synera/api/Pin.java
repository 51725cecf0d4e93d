package com.synera.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.Display;
import android.view.WindowManager;

import com.synera.api.type.MapLocation;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

import app.mapdraw.PinMarker;

/**
 * A map marker whose icon comes from a URL, an app resource or a bitmap, as set by resourceType.
 * Setters that change what is drawn ask the attached renderer, if any, to redraw.
 */
public class Pin implements IMarker {
    public static final int RESOURCE_TYPE_URL = 1;
    public static final int RESOURCE_TYPE_RESOURCEID = 2;
    public static final int RESOURCE_TYPE_BITMAP = 3;

    public Context context;

    public IPinListener listener;
    public boolean reload;   //reload icon
    public int animation = 0;
    public short resourceType;
    public int weight = 0;
    public boolean requireRecycle = true;
    public int minZoom = 1;
    public int maxZoom = 20;

    public String url;
    public int resourceId;
    public float opacity = 1.0f;
    public PointF offset;
    public float scale = 1.0f;
    public Object data;
    public String tag;
    public Popup popup;
    public float rotate;

    public MapLocation location;
    public boolean isMoving;
    public MapLocation startLocation, targetLocation;
    public int movingStep, movingDuration;
    public Bitmap icon;
    public boolean visibleFlag;
    public int realWidth;
    public int realHeight;
    public final BitmapFactory.Options options;
    public Map map;
    public Map renderer;
    public boolean rerender;

    public static final int ANIMATION_NONE = 0;
    public static final int ANIMATION_BOUNCE = 1;
    public static final int ANIMATION_DROP = 2;
    public static final int ANIMATION_HAPPY = 3;
    public static final int ANIMATION_CLOCKWISE = 4;
    public static final int ANIMATION_COUNTERCLOCKWISE = 5;
    public static final int ANIMATION_ROTATE_BOUNCE = 6;
    public static final int ANIMATION_FADE_SCALE = 7;
    public static final int ANIMATION_SCALE_UP = 8;
    public static final int ANIMATION_SCALE_UP_TO_ORIGINAL_SIZE = 9;

    /**
     * Pin constructor for url icon
     * @param location Pin location
     * @param url icon url
     * @param offset icon offset (in pixel)
     */
    public Pin(MapLocation location, String url, PointF offset) {
        resourceType = RESOURCE_TYPE_URL;

        this.location = location;
        this.url = url;
        this.offset = offset;

        reload = true;
        // Decoding with inScaled off keeps the image at its stored pixel size, so realWidth and
        // realHeight are the image's own dimensions and not density-scaled ones.
        options = new BitmapFactory.Options();
        options.inScaled = false;
    }

    public Pin(MapLocation location, String url) {
        this(location, url, new PointF(0, 0));
    }

    /**
     * Pin constructor for resource id icon
     * @param location Pin location
     * @param context context
     * @param resourceId resource id
     * @param offset icon offset (in pixel)
     */
    public Pin(MapLocation location, Context context, int resourceId, PointF offset) {
        resourceType = RESOURCE_TYPE_RESOURCEID;

        this.location = location;
        this.context = context;
        this.resourceId = resourceId;
        this.offset = offset;

        reload = true;
        options = new BitmapFactory.Options();
        options.inScaled = false;
    }

    public Pin(MapLocation location, Context context, int resourceId) {
        this(location, context, resourceId, new PointF(0, 0));
    }

    /**
     * Pin constructor for bitmap icon
     * @param location Pin location
     * @param bitmap icon bitmap
     * @param offset icon offset (in pixel)
     */
    public Pin(MapLocation location, Bitmap bitmap, PointF offset) {
        resourceType = RESOURCE_TYPE_BITMAP;

        this.location = location;
        this.offset = offset;
        this.icon = bitmap;

        reload = true;
        options = new BitmapFactory.Options();
        options.inScaled = false;
    }

    public Pin(MapLocation location, Bitmap bitmap) {
        this(location, bitmap, new PointF(0, 0));
    }

    public Object[] getPinBitmap() {
        return getPinBitmap(null);
    }

    /**
     * Returns two differently shaped arrays. A cache hit returns four elements, the second always
     * null, and copies the entry's b and c into realWidth and realHeight. Otherwise it returns the
     * URL path (null for resource and bitmap icons) and the icon drawn into a power-of-two canvas.
     */
    public Object[] getPinBitmap(ImageCache cache) {
        InputStream in;
        Bitmap bmp = null;

        String strpath = null;

        int realwidth1;
        int realheight1;

        //Get bitmap
        if (resourceType == RESOURCE_TYPE_URL) {
            // The cache is only consulted for URL icons. A hit skips both the download and the
            // padding below.
            if(cache != null && cache.get(getURL()) != null) {
                ImageCacheData imgCache = cache.get(getURL());
                realwidth1= imgCache.b;
                realheight1 = imgCache.c;
                realWidth = realwidth1;
                realHeight = realheight1;
                return new Object[] { imgCache.a, null, imgCache.b, imgCache.c };
            }
            
            // Any failure while connecting or decoding is only logged, leaving bmp null and the
            // previous realWidth and realHeight in place.
            HttpURLConnection connection = null;
            in = null;
            try {
                strpath = getURL();

                // create a URL object using the location
                URL url = new URL(strpath);
                connection = (HttpURLConnection) url.openConnection();
                connection.setDoInput(true);
                connection.connect();
                in = connection.getInputStream();
                bmp = BitmapFactory.decodeStream(in, null, options);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException io) {
                io.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (connection != null) {
                    connection.disconnect();
                }
            }
        } else if (resourceType == RESOURCE_TYPE_RESOURCEID) {
            try {
                BitmapFactory.Options opts = new BitmapFactory.Options();
                opts.inScaled = false;
                bmp = BitmapFactory.decodeResource(context.getResources(), resourceId, opts);

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (resourceType == RESOURCE_TYPE_BITMAP) {
            bmp = icon;
        }

        // If no bitmap was obtained, the sizes from the last successful load are kept.
        if (bmp != null) {
            realWidth = bmp.getWidth();
            realHeight = bmp.getHeight();

        }

        realwidth1 = realWidth;
        realheight1 = realHeight;        

        // check whether the width, else the height, is a power of two
        long nTmpWidth;
        // Halves while even; only a power of two ends at exactly 1. A size of 0 stops at 0 and
        // counts as not a power of two.
        for (nTmpWidth = realwidth1; nTmpWidth > 1 && nTmpWidth % 2 == 0; nTmpWidth /= 2) {
        }
        // The height is only tested when the width fails. Either way the result is used only as
        // "either side is a power of two".
        boolean isWidthPowerOf2 = nTmpWidth == 1, isHeightPowerOf2 = false;
        if (!isWidthPowerOf2) {
            long nTmpHeight;
            for (nTmpHeight = realheight1; nTmpHeight > 1 && nTmpHeight % 2 == 0; nTmpHeight /= 2) {
            }
            isHeightPowerOf2 = nTmpHeight == 1;
        }

        int width2 = 0;
        int height2 = 0;

        // texture size: smallest power of two not below the size, plus one pixel if either side is a power of two
        realwidth1 = realwidth1 + ((isWidthPowerOf2 || isHeightPowerOf2) ? 1 : 0);
        int widthExp = 0;
        while ((int) Math.pow(2, widthExp) < realwidth1) {
            widthExp++;
        }
        width2 = (int) Math.pow(2, widthExp);

        realheight1 = realheight1 + ((isWidthPowerOf2 || isHeightPowerOf2) ? 1 : 0);
        int heightExp = 0;
        while ((int) Math.pow(2, heightExp) < realheight1) {
            heightExp++;
        }
        height2 = (int) Math.pow(2, heightExp);

        Bitmap output2 = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
        Canvas canvas2 = new Canvas(output2);

        // Clears the canvas to fully transparent so the padding around the icon draws nothing.
        output2.eraseColor(0);

        // Centers the icon in the canvas. A 30x40 icon in 32x64 lands at left 1, top 12, keeping
        // its own size.
        Rect rect1 = new Rect((width2 - bmp.getWidth())/2, (height2 - bmp.getHeight())/2, ((width2 - bmp.getWidth())/2 + bmp.getWidth()), ((height2 - bmp.getHeight())/2 + bmp.getHeight()));

        canvas2.drawBitmap(bmp, null, rect1, null);

        bmp = output2;

        return new Object[] { strpath, bmp };
    }

    /** @hide */
    public float getRotate() {
        return rotate;
    }

    /** @hide */
    public void setRotate(float rotate) {
        this.rotate = rotate;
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
     * return color opacity
     * @return pin opacity
     */
    public float getOpacity() {
        return opacity;
    }

    /**
     * set pin opacity, default 1 (0 = transparent , 1 = opaque)
     * @param opacity
     */
    public void setOpacity(float opacity) {
        this.opacity = opacity;
    }

    /** @hide */
    public MapLocation getLocation() {
        return location;
    }

    /** @hide */
    public MapLocation getMovingLocation() {
        // Needs startLocation and targetLocation, which setLocation sets when moving is true.
        // Returns a straight-line step between them.
        double subLon = targetLocation.lon - startLocation.lon;
        double subLat = targetLocation.lat - startLocation.lat;

        // With duration 3, successive calls return 1/3, 2/3 and 3/3 of the way. The fourth call
        // returns the target, resets the step and ends the move. With duration 0 the first call
        // ends it.
        if (movingStep == movingDuration) {
            movingStep = 0;
            isMoving = false;
            return targetLocation;
        }
        movingStep++;
        return new MapLocation(startLocation.lon + subLon * movingStep / movingDuration, startLocation.lat + subLat * movingStep / movingDuration);
    }

    /**
     * set pin location instantly
     *
     * @param location location to be moved
     */
    public void setLocation(MapLocation location) {
        setLocation(location, false, 0);
    }

    /**
     * set pin location
     *
     * @param location location to be moved
     * @param moving   true = moving animation, false = instant change
     */
    public void setLocation(MapLocation location, boolean moving) {
        // Moving without a given duration animates over one second.
        setLocation(location, moving, 1.0);
    }

    /**
     * set pin location with moving duration
     *
     * @param location            location to be moved
     * @param moving              true = moving animation, false = instant change
     * @param durationInSecond            moving duration (in second)
     */
    public void setLocation(MapLocation location, boolean moving, double durationInSecond) {
        // Falls back to 60 frames per second when the display rate cannot be read, for example
        // when no context was given. The URL and bitmap constructors never set one.
        float fps = 60.0f;
        try {
            Display disp = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            fps = disp.getRefreshRate();
        } catch (Exception e) {
        }

        // Seconds become whole frames, truncated. At 60 Hz, 1.0 s is 60 frames and 0.5 s at 59.94
        // Hz is 29.
        setLocation(location, moving, (int) (durationInSecond * fps));
    }

    /**
     * set pin location
     *
     * @param location location to be moved
     * @param moving   true = moving animation, false = instant change
     * @param duration moving duration (frames)
     */
    public void setLocation(MapLocation location, boolean moving, int duration) {
        if (moving) {
            // The animation starts from the pin's current location. That field is overwritten
            // right after, so getLocation already reports the target while the move is still
            // running.
            startLocation = this.location;
            targetLocation = location;
            movingStep = 0;
            movingDuration = duration;
            isMoving = true;
        }
        this.location = location;


        rerender = true;
        if (renderer != null) {
            renderer.requestRender("pin set location");
        }
    }

    /**
     * get pin id
     *
     * @return resource id
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * get pin URL
     *
     * @return pin url
     */
    public String getURL() {
        return url;
    }

    /**
     * set pin offset
     *
     * @return previous pin offset
     */
    public PointF setOffset(PointF offset) {
        // Returns the offset that was replaced, so a caller can restore it later.
        PointF previous = this.offset;

        this.offset = offset;

        rerender = true;
        if (renderer != null)
            renderer.requestRender("pin set offset");

        return previous;
    }

    /**
     * return Pin data
     *
     * @return pin data
     */
    public Object getData() {
        return data;
    }

    /**
     * set Pin data
     *
     * @param data data
     */
    public void setData(Object data) {
        this.data = data;
    }

    /**
     * get pin tag
     *
     * @return tag
     */
    public String getTag() {
        return tag;
    }

    /**
     * set pin tag
     *
     * @param tag tag
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * override toString
     *
     * @return pin info as JSON
     */
    @Override
    public String toString() {
        // location and offset must not be null here. For url and tag, JSONObject.put with a null
        // value drops the key.
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("resourcetype", resourceType);
            jobj.put("url", url);
            jobj.put("resourceid", resourceId);
            jobj.put("lat", location.lat);
            jobj.put("lon", location.lon);
            jobj.put("weight", weight);
            jobj.put("offsetx", offset.x);
            jobj.put("offsety", offset.y);
            jobj.put("tag", tag);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jobj.toString();
    }

    /**
     * set pin weight
     *
     * @param weight weight
     */
    public void setWeight(int weight) {
        this.weight = weight;
        // This flag is static, so clearing it applies to every Map, not just this pin's renderer.
        Map.isRenderPaused = false;
        if (renderer != null)
            renderer.requestRender("pin set weight");
    }

    /**
     * set icon to pin
     *
     * @param url icon url
     */
    public void setIcon(String url) {
        resourceType = RESOURCE_TYPE_URL;
        this.url = url;
        // Marks the icon for reloading. Unlike the location and offset setters, rerender is not
        // set here.
        reload = true;

        if (renderer != null)
            renderer.requestRender("pin set icon");
    }

    /**
     * set icon to pin
     *
     * @param resourceId resource id
     */
    public void setIcon(Context context, int resourceId) {
        resourceType = RESOURCE_TYPE_RESOURCEID;
        this.context = context;
        this.resourceId = resourceId;
        reload = true;

        if (renderer != null)
            renderer.requestRender("pin set icon");
    }

    /**
     * set icon to pin
     *
     * @param bmp icon bitmap
     */
    public void setIcon(Bitmap bmp) {
        resourceType = RESOURCE_TYPE_BITMAP;
        icon = bmp;
        reload = true;

        if (renderer != null)
            renderer.requestRender("pin set icon");
    }

    /**
     * set Pin minimum zoom level
     *
     * @param minZoom min zoom level
     */
    public void setMinZoom(int minZoom) {
        this.minZoom = minZoom;
    }

    /**
     * set Pin maximum zoom level
     *
     * @param maxZoom max zoom level
     */
    public void setMaxZoom(int maxZoom) {
        this.maxZoom = maxZoom;
    }

    /** @hide */
    public short getResourceType() {
        return resourceType;
    }

    /** @hide */
    public boolean isRequireRecycle() {
        return requireRecycle;
    }

    /** @hide */
    public void setRequireRecycle(boolean require) {
        requireRecycle = require;
    }

    /** @hide */
    public boolean isShowPopup() {
        // Needs map to be set and a holder to exist for this pin. setShowPopup instead does
        // nothing in either case.
        return map.findPinHolder(this).popupShown;
    }

    /** @hide */
    public void setShowPopup(boolean show) {
        if(map != null) {
            PinMarker pinhold = map.findPinHolder(this);
            if(pinhold != null) {
                // Toggles only when the shown state differs, so repeating the same call leaves the
                // popup unchanged.
                if (show && pinhold.popupShown == false)
                    pinhold.togglePopup();
                else if (show == false && pinhold.popupShown == true)
                    pinhold.togglePopup();
                map.requestRender("show popup from pin");
            }
        }
    }

    /**
     * get Pin weight
     *
     * @return weight
     */
    public int getWeight() {
        return weight;
    }

    /**
     * get Pin maximum zoom level
     *
     * @return max zoom level
     */
    public int getMaxZoom() {
        return maxZoom;
    }

    /**
     * get Pin minimum zoom level
     *
     * @return min zoom level
     */
    public int getMinZoom() {
        return minZoom;
    }

    /**
     * With no listener, clicks report false.
     */
    public boolean click(Pin pin, Pin[] interpolatePins) {
        if (hasListener()) {
            return listener.onPinClick(pin, interpolatePins);
        } else {
            return false;
        }
    }

    public boolean doubleClick(Pin pin, Pin[] interpolatePins) {
        if (hasListener()) {
            return listener.onPinDoubleClick(pin, interpolatePins);
        } else {
            return false;
        }
    }

    public boolean longClick(Pin pin, Pin[] interpolatePins) {
        if (hasListener()) {
            return listener.onLongClickPin(pin, interpolatePins);
        } else {
            return false;
        }
    }

    public void setListener(IPinListener listener) {
        this.listener = listener;
    }

    public boolean hasListener() {
        return listener != null;
    }

    public int getAnimation() {
        return animation;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
    }

    @Override
    public MapLocation[] getBound() {
        // A pin is a point, so all four corners are the same location, in the same four-corner
        // layout Polygon.getBound returns.
        return new MapLocation[]{location, location, location, location};
    }
}
