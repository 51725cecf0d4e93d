/*
 * Turns touch input on an OpenGL map surface into pan, pinch-zoom, rotation, tilt and zoom-bar
 * gestures, and also offers zoom calls made from code. onTouchEvent first passes each event to a
 * gesture detector. On down and pointer-down it records baselines (touch point, map center, pinch
 * distance, angle, tilt) that later move events measure against, and on up and pointer-up it
 * schedules render-mode tasks on a shared timer. Pinch moves and zoom-bar drags both end in
 * applyPinchZoom, which changes the scale within one zoom level's band and steps the level at the
 * band's edges. Map changes made during moves run inside synchronized(renderer.map).
 */
package com.synera.api;

import app.imageloading.TaggedWrapper;

import android.content.Context;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.util.Timer;
import java.util.TimerTask;

import app.mapdraw.FlingAnimator;
import app.mapdraw.FlingThread;
import app.mapdraw.MapGestureListener;
import app.mapdraw.PinchZoomTask;
import app.mapdraw.PointZoomAnimator;
import app.mapdraw.RenderModeTask;
import app.mapdraw.TouchDownTask;
import app.mapdraw.ZoomAnimator;

public class MapGLSurfaceView extends GLSurfaceView implements ISetRenderMode, MapGlRenderer.IMapReadyListener, ZoomControlListener {

    /**
     * Tap and button zoom animation; a new one interrupts the previous one, and cancelUserFling
     * interrupts it too.
     */
    public PointZoomAnimator zoomThread;
    public ZoomAnimator smoothZoomThread;
    public boolean touchActive;
    /**
     * Checked on ACTION_UP to start a tap zoom-in; cleared once a zoom-bar drag actually zooms so
     * that lifting the finger is not also read as a tap.
     */
    public boolean pendingZoom;
    public PointF touchDownPoint;
    /**
     * Baseline for single-finger drag deltas; it is set on touch down, so each move measures from
     * there rather than from the previous move.
     */
    public PointF lastTouchPoint;
    public float startTranslateX;
    public float startTranslateY;
    public float pinchDistance;
    /**
     * Two-finger midpoint from the previous move, so two-finger panning is applied one step at a
     * time; also the pivot in applyPinchZoom.
     */
    public PointF pinchCenter;
    /**
     * Two-finger midpoint at pointer down, used only to measure vertical travel for tilt.
     */
    public PointF pinchStartCenter;
    public Timer timer;
    public boolean pinchZooming = false;
    public TimerTask delayedTask;
    public long pointerDownTime;
    public boolean pinchTracking;
    public TaggedWrapper gestureHandler;
    public FlingAnimator animationThread;
    public FlingThread flingThread;
    /**
     * Finger distance at pointer down; tilt and quick-tap detection compare the current distance
     * with it.
     */
    public float initialPinchDistance;
    public boolean anchorOnTouch = false;

    /**
     * Reset by startSmoothZoom and stopSmoothZoom; this class never reads it.
     */
    public float smoothZoomStep = 0.0F;
    public Timer smoothZoomTimer;
    /**
     * Set under zoomLock by zoomIn and startZoomThread so that only one zoom animation can start;
     * it also blocks setRenderModeWhenNoAnimation.
     */
    public boolean zooming;
    public MapGlRenderer renderer;
    public boolean animating;
    public static final int GOOGLE_ZOOM_MSEC = 500;
    public static double pointToChangeLevel = Math.sqrt(2); // ratio of scale at which the zoom level changes
    public float dragDeltaX;
    public float dragDeltaY;
    /**
     * Holds two things: during a pinch it is the finger distance from the previous move, and while
     * applyPinchZoom runs it is the signed change in distance to apply.
     */
    public float zoomDelta;
    public float cameraAngle;
    /**
     * Set equal to initialAngle on pointer down and not updated during moves, so map rotation
     * follows the total angle change since the second finger went down.
     */
    public float lastAngle;
    public float panDeltaX;
    public float panDeltaY;
    public float initialAngle;
    public float rotation;
    public IRenderModeListener renderModeListener;
    public float cosRotate;
    public float sinRotate;
    public boolean panEnabled = true;
    /**
     * When true, applyPinchZoom skips setScale, so a two-finger tilt does not also zoom.
     */
    public boolean skipZoomUpdate;
    public float startTilt;
    public float initialCameraRotate;
    public float initialRotate;
    public float rotatedPanY;
    public float rotatedPanX;
    /**
     * Set when a finger lifts during a multi-touch gesture; the next single-finger move re-bases
     * the drag instead of panning.
     */
    public boolean secondPointerUp;
    /**
     * Once a two-finger move fails the tilt tests, tilt stays off until the next pointer down.
     */
    public boolean tiltDisabled;
    /**
     * Milliseconds. The full delay is used after a pointer lifts and half of it after a touch
     * down, in both cases only when bit 0 of map.mode is set.
     */
    public long delayAfterPinchInTrackUserMode = 300;
    public float targetCenterX; //pinch
    public float targetCenterY;
    public int zoomBarRegion = 0; //1=left, 2=right, 3=bottom, 4=double-tap drag
    public long lastTapTime = 0;
    public final PointF lastTapPoint = new PointF();

    public final Object zoomLock = new Object();

    public MapGLSurfaceView(Context context) {
        super(context);
        initView(context);
    }

    public MapGLSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Example: pointer 1 directly to the right of pointer 0 gives 0°, directly above (smaller
     * screen y) gives 90°, and directly below gives atan2(-100, 0) = -90°, which is shifted to
     * 270°. The y difference is negated because screen y grows downward. Returns -1 unless exactly
     * two pointers are down.
     */
    public static float angleBetweenPointers(MotionEvent event) {
        //get angle between pointers in degrees, 0..360
        if(event.getPointerCount() != 2) return -1;
        double dx = event.getX(1)-event.getX(0);
        double dy = event.getY(1)-event.getY(0);
        double rad = Math.atan2(-dy, dx);
        if(!(rad >= 0.0)) rad = rad + 2 * Math.PI;
        return (float) Math.toDegrees(rad);
    }

    /**
     * Euclidean distance in pixels between pointer 0 and pointer 1; any pointers beyond the first
     * two are ignored.
     */
    public static float distanceBetweenPointers(MotionEvent event) {
        return (float) Math.sqrt((event.getX(0) - event.getX(1))*(event.getX(0) - event.getX(1)) + (event.getY(0) - event.getY(1))*(event.getY(0) - event.getY(1)));
    }

    /**
     * Shared by both constructors. It requests an OpenGL ES 2 context, installs the renderer, and
     * starts in continuous rendering; the first touch down switches to rendering on demand.
     */
    public final void initView(final Context context){

        this.setEGLContextClientVersion(2); // Tell view to create an OpenGL 2.X context

        // If the exact RGBA8888 / 16-bit depth config throws, it falls back to the default chooser
        // with a depth buffer. Failures are only printed, so construction still goes on.
        try {
            setEGLConfigChooser(8, 8, 8, 8, 16, 0); // RGBA8888, 16-bit depth, no stencil
        } catch (Exception e) {
            e.printStackTrace();
            try {
                setEGLConfigChooser(true);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // The view itself is passed for three renderer arguments, matching the three interfaces
        // this class implements.
        renderer = new MapGlRenderer(context, this, this, this);
        setRenderer(renderer);
        setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);

        timer = new Timer();

        // (-1, -1) marks these points as not yet set; they are overwritten before any gesture uses
        // them.
        touchDownPoint = new PointF(-1, -1);
        lastTouchPoint = new PointF(-1, -1);
        pinchCenter = new PointF(-1, -1);
        pinchStartCenter = new PointF(-1, -1);

        gestureHandler = new TaggedWrapper(context, new MapGestureListener(this));

    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Without a renderer and map the event is not consumed, so it passes on to other handlers;
        // when touch is disabled it is consumed and nothing happens.
        if (renderer == null || renderer.map == null) return false;

        if(!renderer.map.enableTouch) return true;

        // If the gesture detector handles the event, the manual handling below and the render
        // request at the end are both skipped.
        if(((GestureDetector) gestureHandler.target).onTouchEvent(event)) return true;

        // A new touch stops every running fling, animation and smooth-zoom thread and any map
        // animation, so the finger takes over from a fixed state.
        if(event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchActive = true;
            renderer.isTouch = true;
            skipZoomUpdate = false;
            if (getParent() != null && !renderer.map.isDrawerChild()) getParent().requestDisallowInterceptTouchEvent(true);
            setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            if(flingThread != null && flingThread.isAlive()) {
                flingThread.interrupt();
            }
            if(animationThread != null && animationThread.isAlive()) {
                animationThread.interrupt();
            }
            if(smoothZoomThread != null && smoothZoomThread.isAlive()) {
                smoothZoomThread.interrupt();
            }

            renderer.map.cancelAnimation();

            boolean isTouchZoomBar = false;
            // Zoom-bar hit zones: the right 8% of the width (mode 2), the left 8% (mode 1), or the
            // bottom 15% of the height (mode 3). Mode 4 never counts as a bar hit here.
            if (renderer.map.getZoomBarMode() == 2) isTouchZoomBar = (event.getX() > renderer.map.getMapWidth() * 0.92);
            else if (renderer.map.getZoomBarMode() == 1) isTouchZoomBar = (event.getX() < renderer.map.getMapWidth() * 0.08);
            else if (renderer.map.getZoomBarMode() == 3) isTouchZoomBar = (event.getY() > renderer.map.getMapHeight() * 0.85);

            // With bit 0 of map.mode set and the touch off the bar, panning is turned off and a
            // TouchDownTask runs after half the delay (150 ms by default). In that case
            // touchDownPoint and the start center are not refreshed.
            if ((renderer.map.mode & 1) != 0 && !isTouchZoomBar) {
                if (delayedTask != null) delayedTask.cancel();
                delayedTask = new TouchDownTask(this, event);
                lastTouchPoint.set(event.getX(), event.getY());
                panEnabled = false;
                timer.schedule(delayedTask, delayAfterPinchInTrackUserMode / 2);
            } else {
                touchDownPoint.set(event.getX(), event.getY());
                lastTouchPoint.set(event.getX(), event.getY());
                startTranslateX = renderer.map.centerX;
                startTranslateY = renderer.map.centerY;
            }

            if (renderer.map.getZoomBarMode() == 2) {
                if (lastTouchPoint.x > renderer.map.getMapWidth() * 0.92) zoomBarRegion = 2;
                else zoomBarRegion = 0;
            } else if (renderer.map.getZoomBarMode() == 1) {
                if (lastTouchPoint.x < renderer.map.getMapWidth() * 0.08) zoomBarRegion = 1;
                else zoomBarRegion = 0;
            } else if (renderer.map.getZoomBarMode() == 3) {
                if (lastTouchPoint.y > renderer.map.getMapHeight() * 0.85) zoomBarRegion = 3;
                else zoomBarRegion = 0;
            } else if (renderer.map.getZoomBarMode() == 4) {
                // Mode 4 counts a double tap: the touch must come within 500 ms of the previous
                // down and within 150 px on each axis. For example, taps at (400,300) and then
                // (480,350) 300 ms apart give region 4.
                if (System.currentTimeMillis() - lastTapTime < 500 && Math.abs(lastTapPoint.x - event.getX()) < 150 && Math.abs(lastTapPoint.y - event.getY()) < 150)
                    zoomBarRegion = 4;
                else zoomBarRegion = 0;
            } else zoomBarRegion = 0;
            //If the touch hits a marker, panning is anchored to it
            anchorOnTouch = renderer.map.selectAtTouch(event);
            // Recorded on every down, so the next down can test for a double tap in mode 4.
            lastTapTime = System.currentTimeMillis();
            lastTapPoint.set(event.getX(),event.getY());
        }
        else if(event.getActionMasked() == MotionEvent.ACTION_MOVE){
            // Moves are dropped while the map runs a zoom animation, so dragging cannot fight it.
            if(renderer.map.isZoomAnimating) {
                LDLog.d("Ignore touch");
                return true;
            }

            if (getParent() != null && !renderer.map.isDrawerChild()) getParent().requestDisallowInterceptTouchEvent(true);
            if(event.getPointerCount() == 1){
                // lastTouchPoint does not change during a plain pan, so this is the total drag
                // since touch down, added to the start center rather than accumulated.
                dragDeltaX = event.getX() - lastTouchPoint.x;
                dragDeltaY = event.getY() - lastTouchPoint.y;
                if(!secondPointerUp && panEnabled) {

                    synchronized (renderer.map) {
                        if (zoomBarRegion == 0) {
                            panDeltaX = dragDeltaX / renderer.map.scale;
                            panDeltaY = dragDeltaY / renderer.map.scale;
                            // Degrees; 90 is the unrotated layout. Camera rotation is used when
                            // the camera can rotate, otherwise map rotation plus 90.
                            if (renderer.map.isCanRotateCamera()) {
                                rotation = renderer.getCameraRotate();
                            } else if (renderer.map.isCanRotate()) {
                                rotation = renderer.map.getRotate() + 90.0F;
                            } else
                                rotation = renderer.map.getRotate() + 90.0F;
                            if (rotation == 90.0F) {
                                MapLocation location;
                                // If the touch selected something and the map has a
                                // centerLocation, the drag moves that location via moveMarkerTo
                                // instead of moving the view.
                                if (anchorOnTouch && (location = renderer.map.centerLocation) != null) {
                                    PointF centerTranslate = Map.mapLocationToTranslate(location);
                                    renderer.map.moveMarkerTo(centerTranslate.x - panDeltaX, centerTranslate.y + panDeltaY);
                                } else {
                                    renderer.map.setCenterTranslate(startTranslateX + panDeltaX, startTranslateY - panDeltaY, true);
                                }
                            } else {
                                // Rotates the screen drag into map axes. At 90° (sin 1, cos 0) the
                                // formula gives x = start + dx and y = start − dy, the same as the
                                // unrotated branch above.
                                cosRotate = (float) Math.cos(Math.toRadians(rotation));
                                sinRotate = (float) Math.sin(Math.toRadians(rotation));
                                MapLocation location;
                                if (anchorOnTouch && (location = renderer.map.centerLocation) != null) {
                                    PointF centerTranslate = Map.mapLocationToTranslate(location);
                                    renderer.map.moveMarkerTo(panDeltaX * sinRotate + panDeltaY * cosRotate + centerTranslate.x, panDeltaX * cosRotate - panDeltaY * sinRotate + centerTranslate.y);
                                } else {
                                    renderer.map.setCenterTranslate(panDeltaX * sinRotate + panDeltaY * cosRotate + startTranslateX, panDeltaX * cosRotate - panDeltaY * sinRotate + startTranslateY, true);
                                }
                            }
                        } else {
                            float totalDeltaX = event.getX() - touchDownPoint.x;
                            float totalDeltaY = event.getY() - touchDownPoint.y;
                            //zoom by dragging along the zoom bar
                            float totalDelta = 0;
                            // The side bars and double-tap drag use vertical motion, and the
                            // bottom bar uses horizontal motion, doubled. Nothing zooms until the
                            // doubled total since touch down passes 50, i.e. more than 25 px of
                            // finger travel; after that each step re-bases lastTouchPoint.
                            if (zoomBarRegion == 1 || zoomBarRegion == 2 || zoomBarRegion == 4) {
                                zoomDelta = dragDeltaY * 2;
                                totalDelta = totalDeltaY * 2;
                            } else if (zoomBarRegion == 3) {
                                zoomDelta = dragDeltaX * 2;
                                totalDelta = totalDeltaX * 2;
                            }
                            if (Math.abs(totalDelta) > 50) {
                                applyPinchZoom();
                                lastTouchPoint.set(event.getX(), event.getY());
                                pendingZoom = false;
                            }
                        }
                    }
                }else {
                    // When a pinch ends and one finger stays down, this first move only re-bases
                    // the drag point and center so the view does not jump. If panning is off, the
                    // flag stays set and the moves are ignored.
                    if (panEnabled) {
                        LDLog.v("Ignore once but allow pan");
                        lastTouchPoint.set(event.getX(), event.getY());
                        startTranslateX = renderer.map.centerX;
                        startTranslateY = renderer.map.centerY;
                        secondPointerUp = false;
                    }
                }
            }else if(event.getPointerCount() == 2){

                synchronized (renderer.map) {
                    // Two-finger panning, applied only when bit 0 of map.mode is clear. It uses
                    // the midpoint's movement since the previous move and adds it to the current
                    // center.
                    if((renderer.map.mode & 1) == 0) {
                        panDeltaX = ((event.getX(1) + event.getX(0)) / 2 - pinchCenter.x) / renderer.map.scale;
                        panDeltaY = ((event.getY(1) + event.getY(0)) / 2 - pinchCenter.y) / renderer.map.scale;
                        if(renderer.map.isCanRotateCamera()) {
                            rotation = renderer.getCameraRotate();
                        }else if(renderer.map.isCanRotate()) {
                            rotation = renderer.map.getRotate() + 90.0F;
                        }else rotation = renderer.map.getRotate() + 90.0F;

                        if(rotation == 90.0F) {
                            rotatedPanX = panDeltaX;
                            rotatedPanY = -panDeltaY;
                        }else {
                            cosRotate = (float) Math.cos(rotation * Math.PI / 180.0);
                            sinRotate = (float) Math.sin(rotation * Math.PI / 180.0);
                            rotatedPanX = panDeltaY * cosRotate + panDeltaX * sinRotate;
                            rotatedPanY = panDeltaX * cosRotate - panDeltaY * sinRotate;
                        }

                        //user panned
                        if (renderer.map.canTilt && !tiltDisabled) {
                            float pinchX = ((event.getX(1) + event.getX(0)) / 2 - pinchStartCenter.x);
                            float pinchY = (event.getY(1) + event.getY(0)) / 2 - pinchStartCenter.y;
                            // Tilt is considered only when the fingers started side by side (angle
                            // near 0° or 180°), the midpoint has drifted less than 100 px
                            // sideways, the angle has changed less than 10°, and the spread has
                            // changed by at most 100 px.
                            boolean checkAngle = (initialAngle > 0 && initialAngle < 20 || initialAngle > 340 && initialAngle < 360 || initialAngle > 160 && initialAngle < 200);
                            boolean checkX = Math.abs(pinchX) < 100;
                            boolean checkAngleDiff = Math.abs(angleBetweenPointers(event) - initialAngle) < 10;
                            boolean checkDistDiff = Math.abs(distanceBetweenPointers(event) - initialPinchDistance) > 100;
                            if (checkAngle && checkX && checkAngleDiff && !checkDistDiff) {
                                // Moving both fingers up 200 px (pinchY = -200) adds 20 to the
                                // starting tilt. A result outside 0..MAX_TILT is not applied.
                                float newTiltY = (float) (startTilt - pinchY / 10.0);
                                if (newTiltY >= 0 && newTiltY <= Map.MAX_TILT) {
                                    renderer.map.tilt = newTiltY;
                                    skipZoomUpdate = true;
                                }
                            } else {
                                renderer.map.setCenterTranslate(renderer.map.centerX + rotatedPanX, renderer.map.centerY + rotatedPanY, true);
                                skipZoomUpdate = false;
                                tiltDisabled = true;
                            }
                        } else {
                            renderer.map.setCenterTranslate(renderer.map.centerX + rotatedPanX, renderer.map.centerY + rotatedPanY, true);
                            skipZoomUpdate = false;
                        }
                    }

                    pinchDistance = distanceBetweenPointers(event);
                    // Previous distance subtracted from the current one: spreading from 300 to 310
                    // px gives +10, which is a zoom in.
                    zoomDelta = pinchDistance - zoomDelta;

                    // A spread change of more than 20 px from the start means the gesture is a
                    // real pinch and no longer a quick two-finger tap.
                    if (Math.abs(pinchDistance - initialPinchDistance) > 20) pinchTracking = false;

                    applyPinchZoom();

                    // Stored back as the distance for the next move's subtraction.
                    zoomDelta = pinchDistance;

                    pinchCenter.set((event.getX(1) + event.getX(0)) / 2, (event.getY(1) + event.getY(0)) / 2);
                    if (renderer.map.canRotate) {
                        // Java's % keeps the sign, so the angle passed in can be negative.
                        renderer.map.rotate((angleBetweenPointers(event) - lastAngle + initialRotate) % 360, false);
                    } else if (renderer.map.canRotateCamera) {
                        cameraAngle = (angleBetweenPointers(event) - initialAngle + initialCameraRotate) % 360;
                        // Snaps to 90 within ±3°, including the negative range -273..-267, which
                        // is the same direction. This makes the exact-90 check below, which shows
                        // the scale bar and cross sign, reachable by hand.
                        if ((cameraAngle >87 && cameraAngle <93) || (cameraAngle> -273 && cameraAngle < -267)) cameraAngle = 90;
                        renderer.setCameraRotate(cameraAngle);
                        renderer.setLookAt(-(float) Math.cos(cameraAngle * Math.PI / 180), (float) Math.sin(cameraAngle * Math.PI / 180));
                        if(renderer.getCameraRotate() != 90.0F) {
                            renderer.map.setDrawScaleBar(false);
                            renderer.map.setDrawCrossSign(false);
                        }else {
                            renderer.map.setDrawScaleBar(true);
                            renderer.map.setDrawCrossSign(true);
                        }
                    }
                }
            }
        }
        else if(event.getActionMasked() == MotionEvent.ACTION_POINTER_DOWN) {
            if (getParent() != null && !renderer.map.isDrawerChild()) getParent().requestDisallowInterceptTouchEvent(true);
            touchActive = true;
            renderer.isTouch = true;
            skipZoomUpdate = false;
            // Baselines for the pinch, tilt and rotation that the move handler measures against;
            // initialAngle is -1 when more than two pointers are down.
            initialPinchDistance = zoomDelta = distanceBetweenPointers(event);
            pinchCenter.set((event.getX(1) + event.getX(0)) / 2, (event.getY(1) + event.getY(0)) / 2);
            pinchStartCenter.set((event.getX(1) + event.getX(0)) / 2, (event.getY(1) + event.getY(0)) / 2);
            startTranslateX = renderer.map.centerX;
            startTranslateY = renderer.map.centerY;
            startTilt = renderer.map.tilt;
            initialCameraRotate = renderer.getCameraRotate();
            initialRotate = renderer.map.getRotate();
            initialAngle = lastAngle = angleBetweenPointers(event);
            tiltDisabled = false;
            if(flingThread != null && flingThread.isAlive()) {
                flingThread.interrupt();
            }
            if(animationThread != null && animationThread.isAlive()) {
                animationThread.interrupt();
            }
            pinchTracking = true;
            // Timed only when the second finger lands, for the quick-tap test on pointer up.
            if(event.getPointerCount() == 2) pointerDownTime = System.currentTimeMillis();

        }
        else if(event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            // Parent interception is given back unless the map is a drawer child or forbids it.
            if (getParent() != null && !renderer.map.isDrawerChild() && !renderer.map.isNeverAllowParentInterceptTouchEvent()) getParent().requestDisallowInterceptTouchEvent(false);
            secondPointerUp = true;
            // With bit 0 of map.mode set, panning stays off and a RenderModeTask runs after the
            // full delay.
            if((renderer.map.mode & 1) != 0){
                if (delayedTask != null) delayedTask.cancel();
                delayedTask = new RenderModeTask(this, 0);
                panEnabled = false;
                timer.schedule(delayedTask,delayAfterPinchInTrackUserMode);
            }

            // The pointer count still includes the lifting finger, so 2 means going from two
            // fingers to one. A two-finger tap of under 100 ms that barely changed its spread
            // starts the zoom-out animation at the event.
            long deltaTimeZoom = System.currentTimeMillis() - pointerDownTime;
            if(event.getPointerCount() == 2 && deltaTimeZoom < 100 && pinchTracking){
                startZoomThread(event);
            }
        }
        else if(event.getActionMasked() == MotionEvent.ACTION_UP) {
            try {
                if (getParent() != null && !renderer.map.isDrawerChild() && !renderer.map.isNeverAllowParentInterceptTouchEvent()) getParent().requestDisallowInterceptTouchEvent(false);
            } catch (Exception e) {
                e.printStackTrace();
            }
            touchActive = false;
            renderer.isTouch = false;

            // The render-mode change waits 100 ms after the finger lifts; it runs on the shared
            // timer.
            timer.schedule(new RenderModeTask(this, 1), 100);
            if(pendingZoom) {
                // A pending tap that handleTap does not claim starts a zoom-in animation at the
                // tap point. If the map cannot zoom in, false is returned and no render is
                // requested.
                if(!renderer.map.handleTap(event)) {

                    if (zoomThread != null) zoomThread.interrupt();
                    pendingZoom = false;

                    if (!renderer.map.canZoomIn()) return false;

                    zoomThread = new PointZoomAnimator(MapGLSurfaceView.this, renderer, true, event);
                    zoomThread.start();
                }
                setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            }
        }
        requestRender("user touch event");
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    public void onMapReady(Map map) {
    }

    /**
     * Uses zoomDelta, pinchCenter and map.scale. Each level covers a scale band [L·√2/2, L·√2]
     * with L = 1/2^(20−zoomLevel); at level 18, L = 0.25 and the band is 0.177..0.354. A change
     * that stays inside the band sets the scale directly, and one that crosses an edge calls
     * applyZoomIn or applyZoomOut and resets the scale.
     */
    public final void applyPinchZoom() {
        targetCenterX = 0;
        targetCenterY = 0;
        if ((renderer.map.mode & 1) == 0) {
            // Pinch pivot: the center is shifted by the pinch point's offset from the view middle
            // divided by the old scale, and after scaling it is shifted back using the new scale.
            // The net move, offset × (1/new − 1/old), is zero when the pinch is at the view
            // center. Y uses the opposite sign from x.
            targetCenterX = renderer.map.centerX - (pinchCenter.x - getWidth() / 2) / renderer.map.scale;
            targetCenterY = renderer.map.centerY + (pinchCenter.y - getHeight() / 2) / renderer.map.scale;
        }
        if (zoomDelta > 0) {
            // The step is zoomDelta·scale/pinchScale, so one pixel of spread changes the scale in
            // proportion to the current scale.
            if (renderer.map.scale + zoomDelta / (renderer.map.pinchScale/renderer.map.scale) < 1.f/(1 << (20 - renderer.map.zoomLevel)) * pointToChangeLevel) {
                if((renderer.map.mode & 1) == 0 && zoomBarRegion == 0 && !pinchZooming) renderer.map.setCenterTranslate(targetCenterX, targetCenterY, false);
                if (!skipZoomUpdate) renderer.map.setScale(renderer.map.scale + zoomDelta / (renderer.map.pinchScale/renderer.map.scale));
                if((renderer.map.mode & 1) == 0 && zoomBarRegion == 0 && !pinchZooming) {
                    targetCenterX = renderer.map.centerX + (pinchCenter.x - getWidth() / 2) / renderer.map.scale;
                    targetCenterY = renderer.map.centerY - (pinchCenter.y - getHeight() / 2) / renderer.map.scale;
                    renderer.map.setCenterTranslate(targetCenterX, targetCenterY, false);
                }
            } else {
                if (renderer.map.applyZoomIn(false)) {
                    // Uses the level after applyZoomIn. If the level went from 18 to 19, the scale
                    // becomes 0.5·0.707 = 0.354, which equals level 18's upper edge.
                    if (!skipZoomUpdate) renderer.map.setScale((float) (pointToChangeLevel / 2) * 1.f/(1 << (20 - renderer.map.zoomLevel)));
                }
            }
        } else if (renderer.map.scale - (-zoomDelta) / (renderer.map.pinchScale/renderer.map.scale) > 1.f/(1 << (20 - renderer.map.zoomLevel)) * pointToChangeLevel/2) {
            if((renderer.map.mode & 1) == 0 && zoomBarRegion == 0 && !pinchZooming) renderer.map.setCenterTranslate(targetCenterX, targetCenterY, false);
            if (!skipZoomUpdate) renderer.map.setScale(renderer.map.scale - (-zoomDelta) / (renderer.map.pinchScale/renderer.map.scale));
            if((renderer.map.mode & 1) == 0 && zoomBarRegion == 0 && !pinchZooming) {
                targetCenterX = renderer.map.centerX + (pinchCenter.x - getWidth() / 2) / renderer.map.scale;
                targetCenterY = renderer.map.centerY - (pinchCenter.y - getHeight() / 2) / renderer.map.scale;
                renderer.map.setCenterTranslate(targetCenterX, targetCenterY, false);
            }
        } else {
            if (renderer.map.applyZoomOut(false)) {
                // If the level went from 18 to 17, the scale becomes 0.125·1.414 = 0.177, which
                // equals level 18's lower edge.
                if (!skipZoomUpdate) renderer.map.setScale((float) pointToChangeLevel * 1.f/(1 << (20 - renderer.map.zoomLevel)));
            }
        }
    }

    @Override
    public void requestRenderOnce(String msg) {
        requestRender(msg);
    }

    /**
     * Every render request is logged with its reason before it is passed to GLSurfaceView.
     */
    public void requestRender(String msg) {
        LDLog.w("requestRender" + msg);

        requestRender();
    }

    /**
     * Zoom by a given distance-like delta from code. pinchZooming turns off the pinch-pivot
     * recentering in applyPinchZoom, so the scale changes around the current center.
     */
    public void performPinchZoom(float delta) {
        zoomDelta = delta;
        startTranslateX = renderer.map.centerX;
        startTranslateY = renderer.map.centerY;
        pendingZoom = false;
        pinchZooming = true;
        applyPinchZoom();
        timer.schedule(new RenderModeTask(MapGLSurfaceView.this, 2), 100);
        requestRender("user zoom flinging");
    }

    /**
     * Each call creates a new timer that runs a PinchZoomTask every 10 ms after a 100 ms wait,
     * until stopSmoothZoom is called.
     */
    public void startSmoothZoom(float delta) {
        smoothZoomStep = 0.0F;
        smoothZoomTimer = new Timer();
        smoothZoomTimer.scheduleAtFixedRate(new PinchZoomTask(MapGLSurfaceView.this, delta), 100, 10);
    }

    /**
     * Assumes startSmoothZoom has created smoothZoomTimer; it cancels that timer and turns
     * pinch-pivot recentering back on.
     */
    public void stopSmoothZoom() {
        smoothZoomStep = 0.0F;
        smoothZoomTimer.cancel();
        pinchZooming = false;
    }

    public void setDelayAfterPinchInTrackUserMode(long delayAfterPinchInTrackUserMode) {
        this.delayAfterPinchInTrackUserMode = delayAfterPinchInTrackUserMode;
    }

    public void setListener(IMapListener listener) {
        renderer.setListener(listener);
    }

    @Override
    public void setRenderMode(int mode) {
        if(renderModeListener != null) renderModeListener.onRenderModeChanged(mode);
        super.setRenderMode(mode);
    }

    public void setRenderModeListener(IRenderModeListener listener) {
        renderModeListener = listener;
    }

    public long getDelayAfterPinchInTrackUserMode() {
        return delayAfterPinchInTrackUserMode;
    }

    public IRenderModeListener getRenderModeListener() {
        return renderModeListener;
    }

    public MapGlRenderer getRenderer() {
        return renderer;
    }

    @Override
    public void cancelUserFling() {
        // Stops the fling and zoom threads; animationThread and smoothZoomThread keep running.
        if(flingThread != null) flingThread.interrupt();
        if(zoomThread != null) zoomThread.interrupt();
    }

    //region -- implements ZoomControlListener --
    @Override
    public boolean zoomIn() {
        if (renderer != null && renderer.map != null && renderer.map.canZoomIn()) {
            // Checking and setting zooming under zoomLock means a second zoom request returns
            // false instead of starting a second animation.
            synchronized (zoomLock) {
                if (zooming == true) {
                    LDLog.w("Can not zoom in/out while current zoom in/out has not done yet.");
                    return false;
                }
                zooming = true;
            }

            setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            if (zoomThread != null) zoomThread.interrupt();
            zoomThread = new PointZoomAnimator(MapGLSurfaceView.this, renderer, true, null);
            zoomThread.start();
            return true;
        }
        return false;
    }

    @Override
    public boolean zoomOut() {
        return startZoomThread(null);
    }

    /**
     * Shared by the zoom-out button and the two-finger tap. The event, or null, is passed to the
     * animator along with the zoom-out flag.
     */
    public final boolean startZoomThread(MotionEvent event) {
        if (renderer != null && renderer.map != null && renderer.map.canZoomOut()) {
            synchronized (zoomLock) {
                if (zooming == true) {
                    LDLog.w("Can not zoom in/out while current zoom in/out has not done yet.");
                    return false;
                }
                zooming = true;
            }
            setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
            if (zoomThread != null) zoomThread.interrupt();
            zoomThread = new PointZoomAnimator(MapGLSurfaceView.this, renderer, false, event);
            zoomThread.start();
            return true;
        }
        return false;
    }

    @Override
    public boolean setZoom(int zoomLevel, IZoomListener listener) {
        // Replaces any running level animation with one from the current level to the target; it
        // returns false even when the animation starts.
        if (smoothZoomThread != null) {
            smoothZoomThread.interrupt();
        }
        smoothZoomThread = new ZoomAnimator(MapGLSurfaceView.this, zoomLevel, renderer.map.zoomLevel, renderer.map, listener);
        smoothZoomThread.start();
        return false;
    }
    //endregion

    @Override
    public void setRenderModeWhenNoAnimation(int mode, String reason) {
        setRenderModeWhenNoAnimation(mode, reason, false);
    }

    @Override
    public void setRenderModeWhenNoAnimation(int mode, String reason, boolean force) {
        // Ignored while a finger is down, an animation is running or a zoom is in progress, unless
        // force is set.
        if (!force && (touchActive || animating || zooming)) return;
        setRenderMode(mode);
    }

    @Override
    public int getRenderModeWhenNoAnimation() {
        return getRenderMode();
    }
}
