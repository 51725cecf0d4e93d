package com.synera.api;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.hardware.SensorManager;
import android.location.Location;
import android.opengl.GLES20;
import android.os.AsyncTask;
import android.view.MotionEvent;

import com.synera.api.key.Checker;
import com.synera.api.location.ILocationListener;
import com.synera.api.location.IMapLocationListener;
import com.synera.api.location.MapLocationManager;
import com.synera.api.logging.LDLog;
import com.synera.api.type.CustomTagData;
import com.synera.api.type.MapLocation;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Semaphore;

import app.behavior.SortComparator;
import app.mapdraw.CustomTagGroup;
import app.mapdraw.LocationUpdateListener;
import app.mapdraw.ObjectFadeLayer;
import app.mapdraw.PinBitmapLoader;
import app.mapdraw.PinCleanupTask;
import app.mapdraw.PinHideTask;
import app.mapdraw.PinMarker;
import app.mapdraw.RefreshTask;
import app.mapdraw.RenderRequestTask;
import app.mapdraw.RotationAnimation;
import app.mapdraw.TagDownloadThread;
import app.mapdraw.TagGroup;

/**
 * The map of one MapGLSurfaceView: its centre, zoom level and scale, rotation and tilt, its tile
 * layers, pins, lines and custom tag layers, its listeners and the current-location marker.
 *
 * <p>Coordinates. A {@link MapLocation} is longitude/latitude. "Location" coordinates are web
 * Mercator normalised to 0..1 (x eastward from 180°W, y southward from 85.05°N); at zoom z the
 * tile number of a point is row·2^z + column. "Translate" coordinates are map units: one unit is
 * one screen pixel at zoom 20 (scale 1), X grows westward and Y southward, and the origin
 * (originX, originY) is the default centre of Settings, which keeps float units precise around it.
 * A point with translate (tx, ty) shows at screen (width/2 + (centerX − tx)·scale,
 * height/2 + (ty − centerY)·scale) before rotation. At zoom level z the scale rests at
 * 1/2^(20 − z) and gestures move it within √2 of that before the level changes.
 *
 * <p>The frame hooks that MapGlRenderer calls under the map's lock (prepareFrame … finishFrame)
 * keep the frame state: moving pins, marker positions, pin and popup bitmaps, tile and tag loads.
 * The OpenGL drawing of tiles, pins and shapes is not rebuilt, so the draw hooks draw nothing.
 */
public class Map implements IRequestRender {

    public static final String VERSION = "1.0";

    /** Mode bit 0: the map follows the user; pans and flings are held back. */
    public static final short MODE_TRACK_USER = 1;
    /** Mode bit 1: the map asks for location updates and shows the current-location marker. */
    public static final short MODE_LOCATION = 2;

    public static final float MAX_TILT = 45f;
    public static final int MIN_ZOOM_LEVEL = 1;
    public static final int MAX_ZOOM_LEVEL = 20;

    /**
     * Whether the SDK asks for the location permission itself. The app asks for it on its own
     * (MainActivity.requestPermissions), so the SDK only logs a warning.
     */
    public static boolean IS_HANDLE_REQUEST_PERMISSIONS = false;

    // ------------------------------------------------------------------
    // projection
    // ------------------------------------------------------------------
    /** Pixels of one tile, the world's width at zoom 0. */
    public static final double worldSize = 256;
    /** 2^20: translate units per world pixel at zoom 0. */
    public static final double zoomScale = 1 << 20;
    public static final double originX = worldSize * zoomScale * lonToLocationX(Settings.DEFAULT_COORDINATE_LONGITUDE);
    public static final double originY = worldSize * zoomScale * latToLocationY(Settings.DEFAULT_COORDINATE_LATITUDE);
    /** Hit-test margin around pins, popups and lines, in pixels. */
    public static float touchSlop = 20;

    public static double lonToLocationX(double lon) {
        return (lon + 180.0) / 360.0;
    }

    /** Latitudes are clamped to ±85.0511°, where the Mercator square ends. */
    public static double latToLocationY(double lat) {
        double clamped = Math.max(-85.05112878, Math.min(85.05112878, lat));
        double sin = Math.sin(Math.toRadians(clamped));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public static double locationXToLon(double x) {
        return x * 360.0 - 180.0;
    }

    public static double locationYToLat(double y) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * y))));
    }

    /** Row-major tile number at zoom: (0.3, 0.6) at zoom 2 is row 2, column 1, so 9. */
    public static long locationToTileNumber(double x, double y, int zoom) {
        long n = 1L << zoom;
        long column = Math.max(0, Math.min(n - 1, (long) Math.floor(x * n)));
        long row = Math.max(0, Math.min(n - 1, (long) Math.floor(y * n)));
        return row * n + column;
    }

    public static long locationToTileNumber(MapLocation location, int zoom) {
        return locationToTileNumber(lonToLocationX(location.lon), latToLocationY(location.lat), zoom);
    }

    public static PointF mapLocationToTranslate(MapLocation location) {
        return new PointF(
                (float) (originX - worldSize * zoomScale * lonToLocationX(location.lon)),
                (float) (worldSize * zoomScale * latToLocationY(location.lat) - originY));
    }

    public static MapLocation translateToMapLocation(float x, float y) {
        return new MapLocation(
                locationXToLon((originX - x) / (worldSize * zoomScale)),
                locationYToLat((y + originY) / (worldSize * zoomScale)));
    }

    /** Base scale of a zoom level: level 18 gives 0.25. */
    public static float zoomLevelToScale(int zoomLevel) {
        return 1.f / (1 << (20 - zoomLevel));
    }

    public static String getVersion() {
        return VERSION;
    }

    // ------------------------------------------------------------------
    // shared state
    // ------------------------------------------------------------------
    /** The base layer of the last map that set one (used by the offline downloader). */
    public static Layer currentLayer;
    /** Rendering requests are dropped while this is set; changing a pin's weight clears it. */
    public static boolean isRenderPaused = false;
    /** Whether the line list must be sorted by weight again before the next frame. */
    public static boolean linesDirty = false;

    public enum OVERLAYS { CAMERA, EVENT }

    // GL handles. The OpenGL drawing is not rebuilt, so no program is made and these stay 0.
    public static int positionAttrib;
    public static int colorUniform;
    /** The six indices of a quad drawn as two triangles. */
    public static final ShortBuffer indexBuffer = ByteBuffer.allocateDirect(6 * 2).order(ByteOrder.nativeOrder())
            .asShortBuffer().put(new short[]{0, 1, 2, 0, 2, 3});

    static {
        indexBuffer.position(0);
    }

    public int mvpUniform;
    public int texCoordAttrib;
    public int objectProgram;
    public int objectPositionHandle;
    public int colorMvpLocation;
    public int colorUniformLoc;
    public int colorPositionLocation;
    /** Target colour (RGBA) of the fade layers. */
    public final float[] cameraPosition = new float[]{1f, 1f, 1f, 1f};
    public final ArrayList<ObjectFadeLayer> fadeLayers = new ArrayList<>();
    public ObjectFadeLayer selectedLayer;
    public boolean showSelectedLayer;
    /** Flags of the two scale-bar fades (FadeFinishListener): i0 drops once both w0 and x0 are set. */
    public boolean w0, x0, i0;

    // ------------------------------------------------------------------
    // instance state
    // ------------------------------------------------------------------
    public final Context context;
    public final ISetRenderMode renderController;
    public final ZoomControlListener zoomControl;
    public IMapListener listener;
    public final float density;
    /** Icon density folder of the SDK's icons ("icons_<density2>x"), 1 to 4. */
    public final int density2;

    public float centerX;
    public float centerY;
    public float scale;
    public int zoomLevel;
    public int minZoomLevel = MIN_ZOOM_LEVEL;
    public int maxZoomLevel = MAX_ZOOM_LEVEL;
    /** Degrees, −180..180. */
    public float rotation;
    public float tilt;
    public boolean canRotate;
    public boolean canRotateCamera;
    public boolean canTilt;
    public short mode;
    public int mapWidth;
    public int mapHeight;
    /** Finger spread (px) that changes the scale by its own size in a pinch. */
    public float pinchScale;

    public boolean enableTouch = true;
    public boolean disableTouchWhenMoving = true;
    public volatile boolean isZoomAnimating;
    public volatile boolean animating;
    public boolean autoZoom;
    public boolean drawScaleBar = true;
    public boolean drawCrossSign = true;
    /** 0 none, 1 left edge, 2 right edge, 3 bottom edge, 4 double-tap drag. */
    public int zoomBarMode = 0;
    public boolean drawerChild;
    public boolean neverAllowParentInterceptTouchEvent;
    public boolean pinVisible = true;
    public boolean lineVisible = true;
    public boolean polygonVisible = true;
    public int scaleBarWidth;
    public String scaleBarText = "";
    public float scaleBarScale;

    // key check and tile requests
    public final String apiKey;
    public final String referer;
    public final String apiKeyCheckerUrl;
    public final File cacheDir;
    public boolean forceUseCache = false;
    public boolean doPreShowCache = true;

    // layers and tiles
    /** The tile layers, base layer first. */
    public final ArrayList<Layer> V0 = new ArrayList<>();
    public final HashMap<Long, Tile> tiles = new HashMap<>();
    public int tilesZoom = -1;

    // pins, lines, polygons
    public final ArrayList<PinMarker> pins = new ArrayList<>();
    public final ArrayList<PinMarker> hitPins = new ArrayList<>();
    /** The marker whose popup was shown last. */
    public PinMarker cacheSizeHost;
    /** Texture names of popups that were hidden, to be deleted on the GL thread. */
    public final ArrayList<Integer> listeners = new ArrayList<>();
    public final ImageCache imageCache = new ImageCache();
    public final ArrayList<Line> lines = new ArrayList<>();
    public final ArrayList<Polygon> polygons = new ArrayList<>();
    public final Hashtable<OVERLAYS, List<Pin>> hashtableCache = new Hashtable<>();
    /** The marker that a touch picked up for dragging, and where it stands now. */
    public PinMarker anchoredMarker;
    public MapLocation centerLocation;
    /** Scratch of MapObjectData: location x and y of the object last built. */
    public double centerX2, resolution;

    // tags: g1 zoom → tile → standard tag group; h1 zoom → tile → tag name → custom tag group
    public final HashMap<Integer, HashMap<Long, TagGroup>> g1 = new HashMap<>();
    public final HashMap<Integer, HashMap<Long, HashMap<String, CustomTagGroup>>> h1 = new HashMap<>();
    public final HashMap<String, CustomTagData> customTags = new HashMap<>();
    /** Listener, opacity and offset given to tag pins. */
    public IPinListener G1;
    public float g2 = 1f;
    public PointF h2;

    // listeners
    public IClickListener clickListener;
    public IFeatureClickListener featureClickListener;
    public IStatusListener statusListener;
    public IZoomListener zoomListener;
    public IRotateListener rotateListener;

    // location
    public MapLocationManager locationManager;
    public final ArrayList<ILocationListener> locationListeners = new ArrayList<>();
    public IMapLocationListener currentPinMapLocationListener;
    public ILocationListener ownLocationListener;
    /** The current-location marker and the heading marker (none is made for the heading). */
    public Pin l2, m2;
    public final SensorManager z;
    public MapLocation lastFixLocation;

    // animation and rendering
    public int animationCount;
    public MapAnimation mapAnimation;
    public RotationAnimation rotationAnimation;
    public final Semaphore renderPermit = new Semaphore(1);
    public final Timer timer = new Timer("map-refresh", true);
    /** Seconds counted by the refresh task, and a countdown it can run. */
    public int k2, M1;
    public Thread pendingLoad;
    public boolean pendingLoadStarted;

    public Map(Context context, int zoomLevel, ISetRenderMode renderController, ZoomControlListener zoomControl) {
        this.context = context;
        this.renderController = renderController;
        this.zoomControl = zoomControl;
        this.density = context.getResources().getDisplayMetrics().density;
        this.density2 = Math.max(1, Math.min(4, (int) Math.ceil(density)));
        touchSlop = 10f * density;
        this.pinchScale = 200f * density;
        this.zoomLevel = Math.max(MIN_ZOOM_LEVEL, Math.min(MAX_ZOOM_LEVEL, zoomLevel));
        this.scale = zoomLevelToScale(this.zoomLevel);

        this.apiKey = Checker.getApiKey(context);
        this.referer = Checker.getReferer(context);
        this.apiKeyCheckerUrl = Checker.getApiKeyCheckerUrl(context);
        File filesDir = context.getExternalFilesDir("map_cache");
        this.cacheDir = new File(filesDir != null ? filesDir : context.getCacheDir(), "longdomap_cache");
        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            LDLog.w("Can not create cache directory.");
        }
        this.z = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        hashtableCache.put(OVERLAYS.CAMERA, new ArrayList<>());
        hashtableCache.put(OVERLAYS.EVENT, new ArrayList<>());

        if (Settings.DEFAULT_BASE_INIT) {
            setBase(new Layer(context, Settings.DEFAULT_BASE_LAYER_NAME, Layer.LAYER_TYPE_SYNERA, 0,
                    Settings.DEFAULT_BASE_LAYER_URL, 1, 20));
        }
        // Layers with a refresh interval are reloaded by this once-a-second tick.
        timer.scheduleAtFixedRate(new RefreshTask(this, 1), 1000, 1000);
    }

    public void setListener(IMapListener listener) {
        this.listener = listener;
    }

    // ------------------------------------------------------------------
    // centre and coordinates
    // ------------------------------------------------------------------

    /** The location at the centre of the map. */
    public MapLocation getLocation() {
        return translateToMapLocation(centerX, centerY);
    }

    public void setLocation(MapLocation location) {
        setLocation(location, false);
    }

    /** Centres the map on location, gliding there when animate is set. */
    public void setLocation(MapLocation location, boolean animate) {
        PointF target = mapLocationToTranslate(location);
        if (animate) {
            cancelAnimation();
            mapAnimation = new MapAnimation(this, target, 0, null);
            mapAnimation.start();
        } else {
            synchronized (this) {
                setCenterTranslate(target.x, target.y, false);
            }
            loadVisibleTags();
            requestRender("set location");
        }
    }

    /**
     * Moves the centre to the translate point (x, y). Latitudes beyond the Mercator square are
     * clamped. byUser tells the status listener that the user's finger moved the map.
     */
    public void setCenterTranslate(float x, float y, boolean byUser) {
        float top = (float) -originY;
        float bottom = (float) (worldSize * zoomScale - originY);
        centerX = x;
        centerY = Math.max(top, Math.min(bottom, y));
        notifyStatus("move location", byUser);
    }

    /** The translate point under the screen point, with the map unrotated. */
    public PointF getTouchTranslate(PointF screenPoint) {
        return new PointF(
                centerX - (screenPoint.x - mapWidth / 2f) / scale,
                centerY + (screenPoint.y - mapHeight / 2f) / scale);
    }

    /** Translate → location coordinates (0..1). */
    public PointF translateToCxy(PointF translate) {
        return new PointF(
                (float) ((originX - translate.x) / (worldSize * zoomScale)),
                (float) ((translate.y + originY) / (worldSize * zoomScale)));
    }

    /** Pixels between two translate values along one axis at the current scale. */
    public float distanceInTranslateToPx(float from, float to) {
        return (from - to) * scale;
    }

    /** Screen point of a location, with the map unrotated. */
    public PointF locationToScreen(MapLocation location) {
        PointF t = mapLocationToTranslate(location);
        return new PointF(mapWidth / 2f + distanceInTranslateToPx(centerX, t.x),
                mapHeight / 2f + distanceInTranslateToPx(t.y, centerY));
    }

    public boolean isPointInPolygon(MapLocation tap, List<MapLocation> vertices) {
        return MapUtils.isPointInPolygon(tap, vertices);
    }

    // ------------------------------------------------------------------
    // size and controls
    // ------------------------------------------------------------------
    public int getMapWidth() {
        return mapWidth;
    }

    public int getMapHeight() {
        return mapHeight;
    }

    public void setMapWidth(int width) {
        this.mapWidth = width;
    }

    public void setMapHeight(int height) {
        this.mapHeight = height;
    }

    /**
     * After a size change: a pinch over a quarter of the shorter side changes the scale by its own
     * size, and tags are loaded for the newly visible tiles.
     */
    public void updateBounds() {
        int shorter = Math.min(mapWidth, mapHeight);
        if (shorter > 0) {
            pinchScale = shorter / 4f;
        }
        loadVisibleTags();
        requestRender("update bounds");
    }

    /**
     * Picks the scale bar: the longest 1, 2 or 5 × 10^n metres that fits in 100 dp at the centre's
     * latitude. Nothing is recomputed for an unchanged scale unless forced.
     */
    public void calculateScaleBarDimension(boolean force) {
        if (!force && scaleBarScale == scale) return;
        scaleBarScale = scale;
        double metresPerPixel = Math.cos(Math.toRadians(getLocation().lat)) * 2 * Math.PI * 6378137.0
                / (worldSize * zoomScale * scale);
        double maxMetres = 100 * density * metresPerPixel;
        double step = Math.pow(10, Math.floor(Math.log10(maxMetres)));
        double metres = step;
        if (5 * step <= maxMetres) metres = 5 * step;
        else if (2 * step <= maxMetres) metres = 2 * step;
        scaleBarWidth = (int) Math.round(metres / metresPerPixel);
        scaleBarText = metres >= 1000 ? ((long) (metres / 1000)) + " km" : ((long) metres) + " m";
    }

    public int getZoomBarMode() {
        return zoomBarMode;
    }

    public boolean isDrawerChild() {
        return drawerChild;
    }

    public boolean isNeverAllowParentInterceptTouchEvent() {
        return neverAllowParentInterceptTouchEvent;
    }

    public void setDrawScaleBar(boolean drawScaleBar) {
        this.drawScaleBar = drawScaleBar;
    }

    public void setDrawCrossSign(boolean drawCrossSign) {
        this.drawCrossSign = drawCrossSign;
    }

    public short getMode() {
        return mode;
    }

    /**
     * Sets the mode bits. Turning MODE_LOCATION on starts location updates, shows the
     * current-location marker and, with MODE_TRACK_USER, keeps the map centred on the user;
     * turning it off stops them.
     */
    public void setMode(short mode) {
        short old = this.mode;
        this.mode = mode;
        if ((mode & MODE_LOCATION) != 0) {
            if (l2 == null) {
                l2 = new Pin(getLocation(), MapUtils.getCircleBitmap((int) (16 * density), 0xFF1E88E5));
                l2.setTag("currentLocation");
            }
            if (ownLocationListener != null) removeLocationListener(ownLocationListener);
            ownLocationListener = new LocationUpdateListener(this, (mode & MODE_TRACK_USER) != 0, null);
            addLocationListener(ownLocationListener);
            getLocationManager().getUpdateLocation();
        } else if ((old & MODE_LOCATION) != 0) {
            if (ownLocationListener != null) removeLocationListener(ownLocationListener);
            ownLocationListener = null;
            if (locationManager != null) locationManager.cancelGetCurrentLocation(true);
            if (l2 != null) removePin(l2);
        }
    }

    // ------------------------------------------------------------------
    // zoom
    // ------------------------------------------------------------------
    public int getZoom() {
        return zoomLevel;
    }

    public void setZoom(int zoomLevel) {
        setZoom(zoomLevel, false);
    }

    /** Goes to the level (clamped to the limits), smoothly through the map view when animate is set. */
    public void setZoom(int zoomLevel, boolean animate) {
        int level = Math.max(minZoomLevel, Math.min(maxZoomLevel, zoomLevel));
        if (animate && zoomControl != null) {
            zoomControl.setZoom(level, zoomListener);
            return;
        }
        synchronized (this) {
            if (level != this.zoomLevel) {
                if (zoomListener != null) zoomListener.preZoom(this.zoomLevel);
                this.zoomLevel = level;
                setScale(zoomLevelToScale(level));
                onZoomLevelChanged();
            } else {
                setScale(zoomLevelToScale(level));
            }
        }
        requestRender("set zoom");
    }

    public boolean canZoomIn() {
        return zoomLevel < maxZoomLevel;
    }

    public boolean canZoomOut() {
        return zoomLevel > minZoomLevel;
    }

    public boolean zoomIn() {
        return zoomIn(false);
    }

    public boolean zoomOut() {
        return zoomOut(false);
    }

    /** One level in: animated through the map view, or at once. */
    public boolean zoomIn(boolean animate) {
        if (animate && zoomControl != null) return zoomControl.zoomIn();
        boolean changed;
        synchronized (this) {
            changed = applyZoomIn(true);
        }
        requestRender("zoom in");
        return changed;
    }

    public boolean zoomOut(boolean animate) {
        if (animate && zoomControl != null) return zoomControl.zoomOut();
        boolean changed;
        synchronized (this) {
            changed = applyZoomOut(true);
        }
        requestRender("zoom out");
        return changed;
    }

    /**
     * Moves up one level if the limit allows; resetScale also puts the scale at the new level's
     * base, otherwise the caller sets it.
     */
    public boolean applyZoomIn(boolean resetScale) {
        if (!canZoomIn()) return false;
        if (zoomListener != null) zoomListener.preZoom(zoomLevel);
        zoomLevel++;
        if (resetScale) setScale(zoomLevelToScale(zoomLevel));
        onZoomLevelChanged();
        return true;
    }

    public boolean applyZoomOut(boolean resetScale) {
        if (!canZoomOut()) return false;
        if (zoomListener != null) zoomListener.preZoom(zoomLevel);
        zoomLevel--;
        if (resetScale) setScale(zoomLevelToScale(zoomLevel));
        onZoomLevelChanged();
        return true;
    }

    public void setScale(float scale) {
        this.scale = scale;
        if (zoomListener != null) zoomListener.onScale(scale);
    }

    /** Tag downloads of other levels are dropped, and listeners hear of the new level. */
    public void onZoomLevelChanged() {
        new PinHideTask(this, zoomLevel, 0).run();
        new PinHideTask(this, zoomLevel, 1).run();
        calculateScaleBarDimension(true);
        if (zoomListener != null) zoomListener.postZoom(zoomLevel);
        notifyStatus("zoom", false);
        loadVisibleTags();
    }

    // ------------------------------------------------------------------
    // rotation
    // ------------------------------------------------------------------
    public float getRotate() {
        return rotation;
    }

    public boolean isCanRotate() {
        return canRotate;
    }

    public void setCanRotate(boolean canRotate) {
        this.canRotate = canRotate;
    }

    public boolean isCanRotateCamera() {
        return canRotateCamera;
    }

    /** Turns the map to angle degrees (0 is north up), turning by the shorter way when animated. */
    public void rotate(float angle, boolean animate) {
        if (animate) {
            if (rotationAnimation != null) rotationAnimation.interrupt();
            rotationAnimation = new RotationAnimation(this, angle);
            rotationAnimation.start();
            return;
        }
        rotation = angle;
        if (rotateListener != null) rotateListener.onRotate(angle);
        notifyStatus("rotate", false);
        requestRender("rotate");
    }

    // ------------------------------------------------------------------
    // listeners
    // ------------------------------------------------------------------
    public void setRotateListener(IRotateListener listener) {
        this.rotateListener = listener;
    }

    public void setStatusListener(IStatusListener listener) {
        this.statusListener = listener;
    }

    public void setZoomListener(IZoomListener listener) {
        this.zoomListener = listener;
    }

    public void setClickListener(IClickListener listener) {
        this.clickListener = listener;
    }

    public void setFeatureClickListener(IFeatureClickListener listener) {
        this.featureClickListener = listener;
    }

    public void notifyStatus(String source, boolean userAction) {
        if (statusListener != null) {
            statusListener.onMapStatusUpdated(getLocation(), zoomLevel, rotation, source, userAction);
        }
    }

    // ------------------------------------------------------------------
    // location
    // ------------------------------------------------------------------
    public MapLocationManager getLocationManager() {
        if (locationManager == null) locationManager = new MapLocationManager(context, this);
        return locationManager;
    }

    public void addLocationListener(ILocationListener listener) {
        synchronized (locationListeners) {
            if (!locationListeners.contains(listener)) locationListeners.add(listener);
        }
    }

    public void removeLocationListener(ILocationListener listener) {
        synchronized (locationListeners) {
            locationListeners.remove(listener);
        }
    }

    /** The current-location marker stands where this listener says, whenever it knows. */
    public void setCurrentPinMapLocationListener(IMapLocationListener listener) {
        this.currentPinMapLocationListener = listener;
        updateCurrentPin();
    }

    /**
     * Asks for the user's location; every accepted fix goes to the location listeners. With
     * MODE_LOCATION on, the continuous updates are (re)started first. False when location is not
     * available or not permitted.
     */
    public boolean getCurrentLocation() {
        if ((mode & MODE_LOCATION) != 0) getLocationManager().getUpdateLocation();
        return getLocationManager().getSingleCurrentLocation();
    }

    /** Called by the location manager with each accepted fix. */
    public void setCurrentLocationValue(MapLocation mapLocation, Location location) {
        lastFixLocation = mapLocation;
        ArrayList<ILocationListener> copy;
        synchronized (locationListeners) {
            copy = new ArrayList<>(locationListeners);
        }
        for (ILocationListener l : copy) {
            l.onGetCurrentLocation(mapLocation, location);
        }
        updateCurrentPin();
        requestRender("current location");
    }

    /** Puts the current-location marker where the map-location listener says, if it knows. */
    public void updateCurrentPin() {
        if (l2 == null || currentPinMapLocationListener == null || (mode & MODE_LOCATION) == 0) return;
        MapLocation location = currentPinMapLocationListener.getMapLocation();
        if (location == null) return;
        MapLocation shown = l2.getLocation();
        if (shown == null || shown.lon != location.lon || shown.lat != location.lat) {
            l2.setLocation(location);
        }
        pushPinIfNotExist(l2);
    }

    // ------------------------------------------------------------------
    // layers and tiles
    // ------------------------------------------------------------------

    /** Replaces the base layer (the first one); the tiles are loaded again. */
    public void setBase(Layer layer) {
        synchronized (V0) {
            if (baseLayer != null) V0.remove(baseLayer);
            V0.add(0, layer);
        }
        baseLayer = layer;
        currentLayer = layer;
        clearTiles();
        requestRender("set base layer");
    }

    public Layer baseLayer;

    /** Adds an overlay layer above the others; one of the same name is replaced. */
    public void addLayer(Layer layer) {
        synchronized (V0) {
            removeLayerNamed(layer.layerName);
            V0.add(layer);
        }
        clearTiles();
        requestRender("add layer");
    }

    /** Removes the overlay layers with the layer's name. */
    public void removeLayer(Layer layer) {
        synchronized (V0) {
            removeLayerNamed(layer.layerName);
        }
        clearTiles();
        requestRender("remove layer");
    }

    private void removeLayerNamed(String name) {
        for (Iterator<Layer> it = V0.iterator(); it.hasNext(); ) {
            Layer l = it.next();
            if (l != baseLayer && l.layerName.equals(name)) it.remove();
        }
    }

    public Layer[] getLayers() {
        synchronized (V0) {
            return V0.toArray(new Layer[0]);
        }
    }

    /**
     * Loads the tiles of the named layers again ("a|b" names two). Mode 1 keeps showing the old
     * images until the new ones arrive; mode 0 drops them at once.
     */
    public void clearMapCache(short mode, String layerNames) {
        List<String> names = Arrays.asList(layerNames.split("\\|"));
        synchronized (tiles) {
            for (Tile tile : tiles.values()) {
                for (Tile.EachLayerOfTile each : tile.layers) {
                    if (!names.contains(each.layer.layerName) || each.loadState == Tile.STATE_LOADING) continue;
                    if (mode == 1) {
                        each.previousBitmap = null;
                    } else {
                        each.recycle();
                    }
                    each.loaded = false;
                    each.loadState = Tile.STATE_NEW;
                }
            }
        }
        requestRender("clear map cache");
    }

    public void clearTiles() {
        synchronized (tiles) {
            for (Tile tile : tiles.values()) tile.release();
            tiles.clear();
        }
    }

    /** Numbers of the tiles around the centre at zoom, enough to cover the view at any rotation. */
    public long[] visibleTileNumbers(int zoom) {
        long n = 1L << zoom;
        PointF center = translateToCxy(new PointF(centerX, centerY));
        double radius = Math.sqrt((double) mapWidth * mapWidth + (double) mapHeight * mapHeight) / 2.0
                / (worldSize * zoomScale * scale);
        long fromX = Math.max(0, (long) Math.floor((center.x - radius) * n));
        long toX = Math.min(n - 1, (long) Math.floor((center.x + radius) * n));
        long fromY = Math.max(0, (long) Math.floor((center.y - radius) * n));
        long toY = Math.min(n - 1, (long) Math.floor((center.y + radius) * n));
        long[] numbers = new long[(int) (Math.max(0, toX - fromX + 1) * Math.max(0, toY - fromY + 1))];
        int i = 0;
        for (long y = fromY; y <= toY; y++) {
            for (long x = fromX; x <= toX; x++) {
                numbers[i++] = y * n + x;
            }
        }
        return numbers;
    }

    /**
     * Keeps the tiles of the visible area at the current level: leaving tiles are released, and a
     * load task starts for each layer of each new tile whose zoom range holds the level.
     */
    public void updateTiles() {
        if (mapWidth == 0 || mapHeight == 0) return;
        int zoom = zoomLevel;
        long[] visible = visibleTileNumbers(zoom);
        Layer[] layers = getLayers();
        synchronized (tiles) {
            if (tilesZoom != zoom) {
                for (Tile tile : tiles.values()) tile.release();
                tiles.clear();
                tilesZoom = zoom;
            }
            HashMap<Long, Tile> keep = new HashMap<>();
            for (long number : visible) {
                Tile tile = tiles.remove(number);
                if (tile == null) tile = new Tile(this, zoom, number);
                keep.put(number, tile);
                for (Layer layer : layers) {
                    if (zoom < layer.minLevel || zoom > layer.maxLevel) continue;
                    Tile.EachLayerOfTile each = tile.layerOf(layer);
                    if (each.loadState == Tile.STATE_NEW) {
                        each.loadState = Tile.STATE_LOADING;
                        each.task = new TileLoadTask(each, zoom, number, false);
                        each.task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                }
            }
            for (Tile gone : tiles.values()) gone.release();
            tiles.clear();
            tiles.putAll(keep);
        }
        loadVisibleTags();
    }

    /** One tile of the map at one zoom level, with one entry per layer. */
    public static class Tile {
        public static final int STATE_NEW = -1;
        public static final int STATE_FAILED = 0;
        public static final int STATE_LOADED = 2;
        public static final int STATE_LOADING = 4;

        public final Map owner;
        public final int zoom;
        public final long number;
        public final ArrayList<EachLayerOfTile> layers = new ArrayList<>();

        public Tile(Map owner, int zoom, long number) {
            this.owner = owner;
            this.zoom = zoom;
            this.number = number;
        }

        public EachLayerOfTile layerOf(Layer layer) {
            for (EachLayerOfTile each : layers) {
                if (each.layer == layer) return each;
            }
            EachLayerOfTile each = new EachLayerOfTile(this, layer);
            layers.add(each);
            layers.sort(new TileLayerComparator());
            return each;
        }

        public void release() {
            for (EachLayerOfTile each : layers) {
                if (each.task != null) each.task.cancel(false);
                each.recycle();
            }
        }

        /** The image of one layer for this tile and how far its loading got. */
        public static class EachLayerOfTile {
            public final Tile tile;
            public final Layer layer;
            public volatile int loadState = STATE_NEW;
            public volatile Bitmap bitmap;
            /** A fresher image fetched in the background, taken by the next load. */
            public volatile Bitmap previousBitmap;
            public volatile boolean loaded;
            /** 0 shown at once, 1 fades in after a download, 2 replaces a stale image. */
            public int animType;
            public TileLoadTask task;
            public String status = "";

            public EachLayerOfTile(Tile tile, Layer layer) {
                this.tile = tile;
                this.layer = layer;
            }

            public void updateStatus(String status) {
                this.status = status;
                LDLog.v(layer.layerName + " tile " + tile.zoom + "/" + tile.number + ": " + status);
            }

            public void recycle() {
                Bitmap b = bitmap;
                bitmap = null;
                if (b != null && !b.isRecycled()) b.recycle();
            }
        }
    }

    // ------------------------------------------------------------------
    // custom tags
    // ------------------------------------------------------------------

    /**
     * Adds a custom tag layer: for every visible tile at a level within minZoom..maxZoom the
     * callback names a URL, and gets the downloaded text to put its pins on the map.
     */
    public void addCustomTag(String tag, ICustomTagCallback callback, int minZoom, int maxZoom) {
        synchronized (customTags) {
            customTags.put(tag, new CustomTagData(tag, callback, minZoom, maxZoom));
        }
        loadVisibleTags();
        requestRender("add custom tag");
    }

    /** Stops loading the tag; its downloads are cancelled. */
    public void removeCustomTag(String tag) {
        boolean none;
        synchronized (customTags) {
            customTags.remove(tag);
            none = customTags.isEmpty();
        }
        if (none) {
            new PinCleanupTask(this, 1).run();
        } else {
            synchronized (h1) {
                for (HashMap<Long, HashMap<String, CustomTagGroup>> byTile : h1.values()) {
                    for (HashMap<String, CustomTagGroup> byTag : byTile.values()) {
                        CustomTagGroup group = byTag.remove(tag);
                        if (group == null) continue;
                        TagDownloadThread download = group.selectedTag;
                        if (download != null) {
                            if (download.state < 3) download.cancelled = true;
                            download.interrupt();
                        }
                        for (Object pin : group.tags) removePin((Pin) pin);
                    }
                }
            }
        }
        requestRender("remove custom tag");
    }

    public void setTagOffset(PointF offset) {
        this.h2 = offset;
    }

    /** Starts a download for each custom tag and visible tile at the current level not yet loaded. */
    public void loadVisibleTags() {
        ArrayList<CustomTagData> tags;
        synchronized (customTags) {
            if (customTags.isEmpty()) return;
            tags = new ArrayList<>(customTags.values());
        }
        int zoom = zoomLevel;
        long[] visible = visibleTileNumbers(zoom);
        synchronized (h1) {
            HashMap<Long, HashMap<String, CustomTagGroup>> byTile = h1.get(zoom);
            if (byTile == null) {
                byTile = new HashMap<>();
                h1.put(zoom, byTile);
            }
            for (CustomTagData data : tags) {
                if (zoom < data.minZoom || zoom > data.maxZoom) continue;
                for (long number : visible) {
                    HashMap<String, CustomTagGroup> byTag = byTile.get(number);
                    if (byTag == null) {
                        byTag = new HashMap<>();
                        byTile.put(number, byTag);
                    }
                    // A group still hidden is loading or loaded; a dropped or failed download is asked again.
                    CustomTagGroup asked = byTag.get(data.tag);
                    if (asked != null && asked.hidden) continue;
                    CustomTagGroup group = new CustomTagGroup(this, data);
                    byTag.put(data.tag, group);
                    String url = data.callback.onRequestUrl(zoom, number);
                    group.hidden = true;
                    group.selectedTag = new TagDownloadThread(this, group,
                            new String[]{url, String.valueOf(zoom), String.valueOf(number)}, 0);
                    group.selectedTag.start();
                }
            }
        }
    }

    // ------------------------------------------------------------------
    // pins
    // ------------------------------------------------------------------
    public void pushPin(Pin pin) {
        pin.map = this;
        pin.renderer = this;
        synchronized (pins) {
            pins.add(new PinMarker(this, pin));
            sortPins();
        }
        requestRender("push pin");
    }

    public void pushPinIfNotExist(Pin pin) {
        if (findPinHolder(pin) == null) pushPin(pin);
    }

    public void removePin(Pin pin) {
        PinMarker removed = null;
        synchronized (pins) {
            for (Iterator<PinMarker> it = pins.iterator(); it.hasNext(); ) {
                PinMarker marker = it.next();
                if (marker.pin == pin) {
                    it.remove();
                    removed = marker;
                    break;
                }
            }
            hitPins.remove(removed);
        }
        if (removed == null) return;
        if (cacheSizeHost == removed) cacheSizeHost = null;
        if (anchoredMarker == removed) anchoredMarker = null;
        if (removed.popupShown && pin.getPopup() != null) removed.hidePopup();
        removed.releaseBitmap(true);
        requestRender("remove pin");
    }

    public PinMarker findPinHolder(Pin pin) {
        synchronized (pins) {
            for (PinMarker marker : pins) {
                if (marker.pin == pin) return marker;
            }
        }
        return null;
    }

    public Pin[] getPinByTag(String tag) {
        ArrayList<Pin> found = new ArrayList<>();
        synchronized (pins) {
            for (PinMarker marker : pins) {
                String pinTag = marker.pin.getTag();
                if (tag == null ? pinTag == null : tag.equals(pinTag)) found.add(marker.pin);
            }
        }
        return found.toArray(new Pin[0]);
    }

    public boolean isPinVisible() {
        return pinVisible;
    }

    /** Drawing order: lower weight first, so higher weights are drawn on top. */
    public void sortPins() {
        synchronized (pins) {
            pins.sort(new SortComparator(14));
        }
    }

    /** Puts the marker at its pin's location, or at the next step of the pin's move. */
    public void updateMarkerPosition(PinMarker marker) {
        Pin pin = marker.pin;
        MapLocation location;
        if (pin.isMoving) {
            location = pin.getMovingLocation();
        } else if (pin.rerender) {
            location = pin.getLocation();
            pin.rerender = false;
        } else {
            return;
        }
        PointF t = mapLocationToTranslate(location);
        marker.posX = t.x;
        marker.posY = t.y;
    }

    /** Whether the touch falls within the marker's icon box, widened by touchSlop. */
    public boolean hitTestPin(MotionEvent event, PinMarker marker) {
        updateMarkerPosition(marker);
        int pinX = mapWidth / 2 + (int) distanceInTranslateToPx(centerX, marker.posX);
        int pinY = mapHeight / 2 + (int) distanceInTranslateToPx(marker.posY, centerY);
        Pin pin = marker.pin;
        PointF offset = pin.offset;
        float left = pinX - marker.width - pin.realWidth * offset.x;
        float top = offset.y * pin.realHeight + (pinY - marker.height);
        return event.getX() + touchSlop > left && event.getX() - touchSlop < marker.width * 2 + left
                && event.getY() + touchSlop > top && event.getY() - touchSlop < marker.height * 2 + top;
    }

    /**
     * A double tap on pins goes to the first pin hit that has a listener; true when it handled
     * it, so the map does not zoom.
     */
    public boolean handleTap(MotionEvent event) {
        if (!pinVisible) return false;
        ArrayList<PinMarker> hits = new ArrayList<>();
        synchronized (pins) {
            for (PinMarker marker : pins) {
                if (marker.pin.getMinZoom() <= zoomLevel && marker.pin.getMaxZoom() >= zoomLevel
                        && marker.pin.hasListener() && hitTestPin(event, marker)) {
                    hits.add(marker);
                }
            }
        }
        if (hits.isEmpty()) return false;
        Pin first = hits.remove(0).pin;
        Pin[] others = new Pin[hits.size()];
        for (int i = 0; i < others.length; i++) others[i] = hits.get(i).pin;
        boolean handled = first.doubleClick(first, others);
        if (handled) requestRender("pin double tap");
        return handled;
    }

    /**
     * A touch that starts on a corner pin ("TAG_PIN_CORNER") picks it up: the pan then drags the
     * pin (moveMarkerTo) instead of the map.
     */
    public boolean selectAtTouch(MotionEvent event) {
        anchoredMarker = null;
        centerLocation = null;
        synchronized (pins) {
            for (PinMarker marker : pins) {
                if ("TAG_PIN_CORNER".equals(marker.pin.getTag()) && hitTestPin(event, marker)) {
                    anchoredMarker = marker;
                    centerLocation = marker.pin.getLocation();
                    return true;
                }
            }
        }
        return false;
    }

    /** Moves the picked-up pin to the translate point (x, y). */
    public void moveMarkerTo(float x, float y) {
        PinMarker marker = anchoredMarker;
        if (marker == null) return;
        MapLocation location = translateToMapLocation(x, y);
        marker.pin.setLocation(location);
        updateMarkerPosition(marker);
        centerLocation = location;
    }

    // ------------------------------------------------------------------
    // lines and polygons
    // ------------------------------------------------------------------
    public void addLine(Line line) {
        line.renderRequester = this;
        synchronized (lines) {
            lines.add(line);
        }
        linesDirty = true;
        requestRender("add line");
    }

    public void clearLine() {
        synchronized (lines) {
            lines.clear();
        }
        requestRender("clear line");
    }

    public Line[] getAllLines() {
        synchronized (lines) {
            return lines.toArray(new Line[0]);
        }
    }

    public boolean isLineVisible() {
        return lineVisible;
    }

    public Polygon[] getAllPolygon() {
        synchronized (polygons) {
            return polygons.toArray(new Polygon[0]);
        }
    }

    public boolean isPolygonVisible() {
        return polygonVisible;
    }

    /** The topmost line with a listener that passes within touchSlop (plus half its width) of the touch. */
    public Line findLineAt(MotionEvent event) {
        Line[] all = getAllLines();
        Arrays.sort(all, new SortComparator(15));
        for (Line line : all) {
            if (line.getListener() == null || line.locations == null) continue;
            float reach = touchSlop + line.width / 2f;
            PointF previous = null;
            for (MapLocation location : line.locations) {
                PointF point = locationToScreen(location);
                if (previous != null && distanceToSegment(event.getX(), event.getY(), previous, point) <= reach) {
                    return line;
                }
                previous = point;
            }
        }
        return null;
    }

    public static float distanceToSegment(float x, float y, PointF a, PointF b) {
        float dx = b.x - a.x;
        float dy = b.y - a.y;
        float lengthSquared = dx * dx + dy * dy;
        float t = lengthSquared == 0 ? 0 : Math.max(0, Math.min(1, ((x - a.x) * dx + (y - a.y) * dy) / lengthSquared));
        float px = a.x + t * dx - x;
        float py = a.y + t * dy - y;
        return (float) Math.sqrt(px * px + py * py);
    }

    public boolean handleLineClick(MotionEvent event) {
        Line line = findLineAt(event);
        return line != null && line.getListener().onLineClick(line);
    }

    public boolean dispatchLineLongClick(MotionEvent event) {
        Line line = findLineAt(event);
        return line != null && line.getListener().onLongClickLine(line);
    }

    // ------------------------------------------------------------------
    // fit
    // ------------------------------------------------------------------

    /**
     * Centres and zooms the map so that all the markers fit in the view.
     *
     * @param animate glide to the new centre
     * @param withMargin leave a tenth of the view free at each side for pin icons
     * @param onlyZoomOut keep the current level when everything already fits
     * @param withCurrentLocation include the last known location of the user
     */
    public void bound(List<? extends IMarker> markers, boolean animate, boolean withMargin, boolean onlyZoomOut, boolean withCurrentLocation) {
        double minX = Double.MAX_VALUE, minY = Double.MAX_VALUE, maxX = -Double.MAX_VALUE, maxY = -Double.MAX_VALUE;
        ArrayList<MapLocation> corners = new ArrayList<>();
        for (IMarker marker : markers) {
            if (marker == null) continue;
            for (MapLocation corner : marker.getBound()) {
                if (corner != null) corners.add(corner);
            }
        }
        if (withCurrentLocation && lastFixLocation != null) corners.add(lastFixLocation);
        if (corners.isEmpty()) return;
        for (MapLocation corner : corners) {
            double x = lonToLocationX(corner.lon);
            double y = latToLocationY(corner.lat);
            minX = Math.min(minX, x);
            maxX = Math.max(maxX, x);
            minY = Math.min(minY, y);
            maxY = Math.max(maxY, y);
        }
        int level = zoomLevel;
        if (mapWidth > 0 && mapHeight > 0) {
            double usable = withMargin ? 0.8 : 1.0;
            level = minZoomLevel;
            for (int z = maxZoomLevel; z >= minZoomLevel; z--) {
                double pixels = worldSize * zoomScale * zoomLevelToScale(z);
                if ((maxX - minX) * pixels <= mapWidth * usable && (maxY - minY) * pixels <= mapHeight * usable) {
                    level = z;
                    break;
                }
            }
            if (onlyZoomOut) level = Math.min(level, zoomLevel);
        }
        MapLocation center = new MapLocation(locationXToLon((minX + maxX) / 2), locationYToLat((minY + maxY) / 2));
        setZoom(level);
        setLocation(center, animate);
    }

    // ------------------------------------------------------------------
    // rendering and animation
    // ------------------------------------------------------------------
    @Override
    public void requestRender(String reason) {
        if (isRenderPaused) return;
        if (renderController != null) renderController.requestRenderOnce(reason);
    }

    public void requestRenderOnce(String reason) {
        if (renderController != null) renderController.requestRenderOnce(reason);
    }

    /** Renders continuously for about a second, so images that arrive late are shown. */
    public void renderWithRetries() {
        timer.schedule(new RenderRequestTask(this, false), 0);
        timer.schedule(new RenderRequestTask(this, false), 500);
        timer.schedule(new RenderRequestTask(this, false), 1000);
    }

    public static synchronized void incrementAnimationCount(Map map) {
        map.animationCount++;
    }

    public static synchronized void decrementAnimationCount(Map map, String reason) {
        if (map.animationCount > 0) map.animationCount--;
        LDLog.v("animation done: " + reason);
    }

    public void cancelAnimation() {
        if (mapAnimation != null) mapAnimation.interrupt();
        if (rotationAnimation != null) rotationAnimation.interrupt();
    }

    /** Nothing moves: no animation, loading pin image, moving pin or zoom step. */
    public boolean isAnimationDone() {
        if (animationCount > 0 || animating || isZoomAnimating) return false;
        if (mapAnimation != null && mapAnimation.isAlive()) return false;
        if (rotationAnimation != null && rotationAnimation.isAlive()) return false;
        synchronized (pins) {
            for (PinMarker marker : pins) {
                if (marker.pin.isMoving) return false;
            }
        }
        return true;
    }

    public void startPendingLoad() {
        if (pendingLoad != null) pendingLoad.start();
    }

    /** Frame start: moves pins and markers and places the current-location marker. */
    public void prepareFrame() {
        updateCurrentPin();
        synchronized (pins) {
            for (PinMarker marker : pins) {
                updateMarkerPosition(marker);
            }
        }
        if (linesDirty) {
            synchronized (lines) {
                lines.sort(new SortComparator(13));
            }
            linesDirty = false;
        }
    }

    public void drawBaseLayer(float[] mvpMatrix) {
        // OpenGL drawing not rebuilt.
    }

    public void drawTiles(float[] mvpMatrix, boolean touchOrFling) {
        // OpenGL drawing not rebuilt.
    }

    public void drawShapes(float[] mvpMatrix) {
        // OpenGL drawing not rebuilt.
    }

    /**
     * Pins shown at this level get their images: a loader starts for each new or changed icon,
     * and a loaded image gives the marker its half width and height for hit tests.
     */
    public void drawPin(float[] mvpMatrix, boolean touchOrFling) {
        if (!pinVisible) return;
        synchronized (pins) {
            for (PinMarker marker : pins) {
                Pin pin = marker.pin;
                if (pin.getMinZoom() > zoomLevel || pin.getMaxZoom() < zoomLevel) continue;
                // A failed load (state 0 again) is retried on every 60th frame.
                if (pin.reload || (marker.state == 0 && marker.frame++ % 60 == 0)) {
                    pin.reload = false;
                    marker.state = 1;
                    incrementAnimationCount(this);
                    new PinBitmapLoader(marker, pin.getTag()).start();
                } else if (marker.state == 2 && marker.bitmap != null) {
                    marker.width = (int) (pin.realWidth * pin.scale / 2);
                    marker.height = (int) (pin.realHeight * pin.scale / 2);
                }
            }
        }
    }

    /** Shown popups get their images; their size is what a tap on the popup is tested against. */
    public void drawPinOverlays(float[] mvpMatrix) {
        synchronized (pins) {
            for (PinMarker marker : pins) {
                Popup popup = marker.pin.getPopup();
                if (!marker.popupShown || popup == null) continue;
                if (marker.popupBitmap == null || marker.popupBitmap.isRecycled() || popup.requireReload) {
                    int width = popup.width != Popup.AUTO_WIDTH ? popup.width : (int) (300 * density);
                    int height = popup.height != Popup.AUTO_HEIGHT ? popup.height : (int) (200 * density);
                    marker.popupBitmap = popup.createPopup(width, height, this);
                    popup.requireReload = false;
                }
                if (marker.popupBitmap != null) {
                    marker.selectedIndex = marker.popupBitmap.getWidth();
                    marker.hoverIndex = marker.popupBitmap.getHeight();
                }
            }
        }
    }

    public void drawLabels(float[] mvpMatrix) {
        // OpenGL drawing not rebuilt.
    }

    public void drawControls() {
        // OpenGL drawing not rebuilt.
    }

    /** Tag icons are blended over the map with their alpha. */
    public void drawTagsBlended() {
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
    }

    /** Frame end: the textures of popups hidden since the last frame are deleted. */
    public void finishFrame(boolean touchOrFling) {
        synchronized (pins) {
            if (!listeners.isEmpty()) {
                int[] names = new int[listeners.size()];
                for (int i = 0; i < names.length; i++) names[i] = listeners.get(i);
                listeners.clear();
                GLES20.glDeleteTextures(names.length, names, 0);
            }
        }
    }
}
