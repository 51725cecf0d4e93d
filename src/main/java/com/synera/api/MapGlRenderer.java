/*
 * Drives an OpenGL ES 2.0 map on a GLSurfaceView. onSurfaceCreated builds a fresh Map with the
 * default zoom and location, sets the clear colour and the default view. onSurfaceChanged sizes
 * the map and builds the projection and combined matrix; on the first change after a surface
 * creation it also starts the key check and reports the map ready. onDrawFrame draws every layer
 * in a fixed order. The map field stays null until onSurfaceCreated runs, so the other callbacks
 * rely on GLSurfaceView calling them in that order. Render-mode requests go to the constructor's
 * delegate, and isTouch and isFling, set from outside, change how tiles and the pin are drawn.
 */
package com.synera.api;

import android.content.Context;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import com.synera.api.key.Checker;
import com.synera.api.logging.LDLog;
import com.synera.api.type.MapLocation;

import java.util.ArrayList;
import java.util.concurrent.Executors;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.mapdraw.MapCreatedNotifier;
import app.mapdraw.ObjectFadeLayer;

public class MapGlRenderer implements GLSurfaceView.Renderer, ISetRenderMode {

    public final Context context;
    public final ISetRenderMode renderModeDelegate;
    public final IMapReadyListener mapReadyListener;
    public Map map;
    /**
     * Kept here so that a listener set before the surface exists is passed to the Map when
     * onSurfaceCreated builds it.
     */
    public IMapListener listener;
    public boolean isTouch = false;
    public boolean isFling = false;

    /**
     * Rebuilds only viewMatrix, with the eye at z=1024 looking at the origin and (x, y, 0) as the
     * up vector, so turning that vector turns the map; mvpMatrix keeps the old view until
     * onSurfaceChanged multiplies the matrices again.
     */
    public final void setLookAt(float x, float y) {
        Matrix.setLookAtM(viewMatrix, 0,
                0, 0, 1024,
                0, 0, 0,
                x, y, 0
        );
    }

    public final ZoomControlListener zoomControlListener;


    public final float[] mvpMatrix = new float[16];
    public final float[] projectionMatrix = new float[16];
    public final float[] viewMatrix = new float[16];
    /**
     * Read only in onSurfaceCreated, so a colour set later takes effect at the next surface
     * creation.
     */
    public float[] backgroundColor = new float[]{
            0.7f, 0.7f, 0.7f, 1.0f}; // default background color


    public boolean calculateFPS = false;
    /**
     * Set on each surface creation and cleared by the next onSurfaceChanged, so the key check and
     * ready callback run once per surface rather than on every resize.
     */
    public boolean mapReadyPending = false;

    public float cameraRotate = 90;

    public MapGlRenderer(
            Context context,
            ISetRenderMode renderModeDelegate,
            IMapReadyListener listener,
            ZoomControlListener zoomControlListener
    ) {
        this.context = context;
        this.renderModeDelegate = renderModeDelegate;
        mapReadyListener = listener;
        this.zoomControlListener = zoomControlListener;
    }


    @Override
    public void setRenderModeWhenNoAnimation(int renderMode, String reason) {
        setRenderModeWhenNoAnimation(renderMode, reason, false);
    }

    @Override
    public void setRenderModeWhenNoAnimation(int renderMode, String reason, boolean isForced) {
        renderModeDelegate.setRenderModeWhenNoAnimation(renderMode, reason, isForced);
    }

    @Override
    public int getRenderModeWhenNoAnimation() {
        return renderModeDelegate.getRenderModeWhenNoAnimation();
    }

    @Override
    public void requestRenderOnce(String reason) {
        renderModeDelegate.requestRenderOnce(reason);
    }

    @Override
    public void cancelUserFling() {
        renderModeDelegate.cancelUserFling();
    }


    @Override
    public void onDrawFrame(GL10 gl) {
        // Clear buffer
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        // touchOrFling ends up false only while an animation is still running with no touch and no
        // fling; when the map is idle it is true as well.
        boolean touchOrFling = isTouch || isFling;
        if (!touchOrFling && map.isAnimationDone())
            touchOrFling = true;

        try {
            // start the pending load once, as soon as it is available
            if (!map.pendingLoadStarted && map.pendingLoad != null) {
                // The flag is set before startPendingLoad, so a load that throws is not retried on
                // later frames.
                map.pendingLoadStarted = true;
                map.startPendingLoad();
            }
            // The map's monitor is held for the whole frame, so other code synchronizing on the
            // same map cannot change it mid-draw; the call order fixes what is drawn after what.
            synchronized (map) {
                map.prepareFrame();
                map.drawBaseLayer(mvpMatrix);
                map.drawTiles(mvpMatrix, touchOrFling);
                map.updateTiles();
                map.drawShapes(mvpMatrix);
                map.drawPin(mvpMatrix, touchOrFling);
                map.drawPinOverlays(mvpMatrix);

                // The fade layers share the object program and its position attribute, so both are
                // set up once around the loop and the attribute is disabled again before the label
                // pass.
                GLES20.glUseProgram(map.objectProgram);
                GLES20.glEnableVertexAttribArray(map.objectPositionHandle);
                for (ObjectFadeLayer layer : (ArrayList<ObjectFadeLayer>) map.fadeLayers) {
                    layer.draw(mvpMatrix);
                }
                GLES20.glDisableVertexAttribArray(map.objectPositionHandle);

                map.drawLabels(mvpMatrix);
                // The selected layer is drawn after the labels, with the same program setup as the
                // fade layers.
                if (map.showSelectedLayer) {
                    GLES20.glUseProgram(map.objectProgram);
                    GLES20.glEnableVertexAttribArray(map.objectPositionHandle);
                    map.selectedLayer.draw(mvpMatrix);
                    GLES20.glDisableVertexAttribArray(map.objectPositionHandle);
                }
                map.drawControls();
                map.finishFrame(touchOrFling);
            }
        } catch (Exception e) {
            // A failing frame is logged and left as drawn so far; leaving the synchronized block
            // releases the map, and the render-mode check below still runs.
            e.printStackTrace();
        }

        // The comparison with the current mode keeps the delegate from receiving the same request
        // on every idle frame.
        if (map.isAnimationDone() && renderModeDelegate.getRenderModeWhenNoAnimation() != GLSurfaceView.RENDERMODE_WHEN_DIRTY) {
            renderModeDelegate.setRenderModeWhenNoAnimation(GLSurfaceView.RENDERMODE_WHEN_DIRTY, "no animation");
        }
    }

    @Override
    public void onSurfaceCreated(GL10 unused, EGLConfig config) {
        boolean doIgnore = Map.IS_HANDLE_REQUEST_PERMISSIONS;
        map = new Map(
                context,
                Settings.DEFAULT_ZOOM_LEVEL,
                this,
                zoomControlListener
        );
        map.setLocation(new MapLocation(
                Settings.DEFAULT_COORDINATE_LONGITUDE,
                Settings.DEFAULT_COORDINATE_LATITUDE
        ));
        map.setListener(listener);
        GLES20.glClearColor(backgroundColor[0], backgroundColor[1], backgroundColor[2], backgroundColor[3]);

        // Default up vector (0, 1, 0) keeps screen-up along +y until setLookAt is called.
        Matrix.setLookAtM(viewMatrix, 0, 0, 0, 1024, 0, 0, 0, 0f, 1f, 0.0f);
        mapReadyPending = true;
    }

    public void setBackgroundColor(float[] backgroundColor) {

        this.backgroundColor = backgroundColor;
    }

    public float[] getBackgroundColor() {
        return backgroundColor;
    }

    public void setCalculateFPS(boolean calculateFPS) {

        this.calculateFPS = calculateFPS;
    }

    public boolean isCalculateFPS() {
        return calculateFPS;
    }

    public void setListener(IMapListener listener) {
        this.listener = listener;
        if(map!=null){
            map.setListener(listener);
        }
    }

    public interface IMapReadyListener {
        void onMapReady(Map map);
    }

    public void setCameraRotate(float cameraRotate) {
        this.cameraRotate = cameraRotate;
    }

    public float getCameraRotate() {
        return cameraRotate;
    }

    @Override
    public void onSurfaceChanged(GL10 unused, int width, int height) {
        map.setMapWidth(width);
        map.setMapHeight(height);
        map.updateBounds();
        map.calculateScaleBarDimension(true);

        GLES20.glClearDepthf(1.0f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

        GLES20.glViewport(0, 0, width, height);

        // At the near plane z=64 the half-extents are width/32 and height/32, so 1080×1920 gives
        // ±33.75 by ±60; the plane z=0 lies 1024 away, 16 times farther, so it spans ±540 by ±960,
        // one world unit per pixel, well inside the far plane at 3072.
        float fWidth = ((float) width / 32);
        float fHeight = ((float) height / 32);
        Matrix.frustumM(projectionMatrix, 0, -fWidth, fWidth, -fHeight, fHeight, 64f, 3072f);
        // mvpMatrix = projection × view, recomputed only here.
        Matrix.multiplyMM(mvpMatrix, 0, projectionMatrix, 0, viewMatrix, 0);

        if (mapReadyPending) {
            mapReadyPending = false;

            // The key check starts on a new thread pool sized to the processor count before the
            // ready listener is called.
            new Checker(Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors()), context)
                    .checkApiKey(new MapCreatedNotifier(this, 0));

            if (mapReadyListener != null)
                mapReadyListener.onMapReady(map);
        }

        // GL_ALIASED_LINE_WIDTH_RANGE fills two values; since the array starts zeroed, the loop
        // normally logs the minimum and maximum and stops at index 2.
        int[] range = new int[50];

        GLES20.glGetIntegerv(GLES20.GL_ALIASED_LINE_WIDTH_RANGE, range, 0);

        for (int i = 0; i < 50; i++) {
            if (i != 0 && range[i] == 0) break;

            LDLog.i("OpenGL supports line width: " + range[i]);
        }
    }

}
