/*
 * Animates a pan and/or zoom of a Map on its own thread. The constructor takes the start center
 * and scale from the map along with the targets. run then advances the map about every 16 ms until
 * both motions end or interrupt sets the cancel flag. Each step changes the map while holding its
 * monitor, then requests one render if this thread got the render permit. Afterwards it restores
 * touch handling, releases the permit, renders with retries and runs the finish listener.
 */
package com.synera.api;

import android.graphics.Point;
import android.graphics.PointF;
import android.opengl.GLSurfaceView;

import com.synera.api.logging.LDLog;
import com.synera.api.type.CustomInterpolatorPan;
import com.synera.api.type.CustomInterpolatorZoom;

import O.FloatRangeCalculator;

/**
 * Thread for map animation
 */
public class MapAnimation extends Thread {
	
	public Runnable onFinishListener;
	
	public final Map map;
	public final CustomInterpolatorPan panInterpolator;
	
	public boolean panning;
	public boolean zooming;
	
	public float startX;
	public float startY;
	public float targetX;
	public float targetY;
	public double distance;

	
	public float startZoom;
	public float targetZoom;

	public boolean cancelled;
	
	/**
	 * Constructs map animation object
	 * @param map holder of the object
	 * @param targetCenter target position
	 * @param targetZoom target zoom
	 * @param anchor center for zoom scale
	 */
	public MapAnimation(Map map, PointF targetCenter, float targetZoom, Point anchor){
		this.map = map;
		this.panInterpolator = new CustomInterpolatorPan();
		new CustomInterpolatorZoom();
		
		// A null target center disables panning, and a target zoom of zero or less disables
		// zooming.
		boolean moveDx = targetCenter != null;
		this.panning = moveDx;
		if(moveDx){
			this.startX = this.map.centerX;
			this.startY = this.map.centerY;
			this.targetX = targetCenter.x;
			this.targetY = targetCenter.y;
			// Straight-line distance in translated units; for example, start (0,0) and target
			// (3,4) give 5.
			this.distance=Math.sqrt((Math.abs(this.targetX-this.startX)*Math.abs(this.targetX-this.startX))+(Math.abs(this.targetY-this.startY)*Math.abs(this.targetY-this.startY)));
		}
		boolean zoom = targetZoom > 0;
		this.zooming = zoom;
		if(zoom){
			this.targetZoom = targetZoom;
			this.startZoom = this.map.scale;
			if(anchor == null){
				anchor = new Point(this.map.getMapWidth()/2, this.map.getMapHeight()/2);
			}
		}
	}

	@Override
	public void run() {
		if(map.disableTouchWhenMoving){
			map.isZoomAnimating = true;
			LDLog.v("start ignoring touch when map is animating");
		}
		
		// Sixty steps per unit of scale change, clamped to 20..60; for example, a change of 0.5
		// gives 30 steps and 0.1 gives 20.
		int targetZoomSteps = Math.min(Math.max((int) (Math.abs(this.targetZoom - this.startZoom) * 60f), 20), 60);
		LDLog.v("MapAnimation: zoom step = "+targetZoomSteps);
		
		// Distance times scale, divided by 40, clamped to 20..80; for example, 5000 at scale 0.5
		// gives 2500/40 = 62.
		int targetMoveSteps = Math.min(Math.max((int) (this.distance*this.map.scale) / 40, 20), 80);
		LDLog.v("MapAnimation: move step = "+targetMoveSteps);
		
		// Direction is judged from the map's scale at run time, not from startZoom.
		boolean zoomIn = this.targetZoom - this.map.scale > 0;
		if(this.targetZoom == this.map.scale){
			this.zooming = false;
		}
		
		float stepZoom = (this.targetZoom - this.startZoom) / (targetZoomSteps);
		
		// Bounds sit one pointToChangeLevel factor beyond zoom levels 1 and 20.
		float minZoom = Map.zoomLevelToScale(1) / (float) MapGLSurfaceView.pointToChangeLevel;
		float maxZoom = Map.zoomLevelToScale(20) * (float) MapGLSurfaceView.pointToChangeLevel;
		
		// tryAcquire does not block; without the permit the map still moves, but this thread
		// requests no renders and releases nothing.
		boolean renderPermitGranted = this.map.renderPermit.tryAcquire();
		if(renderPermitGranted){
			this.map.renderController.setRenderModeWhenNoAnimation(GLSurfaceView.RENDERMODE_WHEN_DIRTY, "start map animation");
		}
	
		int step = 0;
		while((this.zooming || this.panning) && !this.cancelled){
			synchronized (this.map) {
				if(this.zooming){
					float cs = Math.min(Math.max(this.map.scale + stepZoom, minZoom), maxZoom);	//current scale
					
					// Level-switch threshold: the current level's scale multiplied by
					// pointToChangeLevel when zooming in, divided when zooming out.
					double criticalZoom = Map.zoomLevelToScale(this.map.zoomLevel);
					if(zoomIn){
						criticalZoom = criticalZoom * MapGLSurfaceView.pointToChangeLevel;
					}else {
						criticalZoom = criticalZoom / MapGLSurfaceView.pointToChangeLevel;
					}
					if(zoomIn) {	
						if(cs < criticalZoom){
							this.map.setScale(cs);
						}else if(this.map.applyZoomIn(false)){
							this.map.setScale(1/(float)(1<<(20-this.map.zoomLevel)) / (float) MapGLSurfaceView.pointToChangeLevel);
						}else {
							this.map.setScale(this.targetZoom);
							this.zooming = false;
						}
					}else {
						if(cs > criticalZoom){
							this.map.setScale(cs);
						}else if(this.map.applyZoomOut(false)){
							this.map.setScale(1/(float)(1<<(20-this.map.zoomLevel)) * (float) MapGLSurfaceView.pointToChangeLevel);
						}else {
							this.map.setScale(this.targetZoom);
							this.zooming = false;
						}
					}
					
					// Overshooting the target ends zooming, leaving the scale where it landed
					// rather than snapping it.
					if( (zoomIn && this.map.scale > this.targetZoom)
						||
						(!zoomIn && this.map.scale < this.targetZoom))
					{
						this.zooming = false;
					}
				}
				
				if(this.panning){
				    // Progress is step/targetMoveSteps passed through the pan interpolator, so pan
				    // length depends only on targetMoveSteps.
				    float calculator = this.panInterpolator.getInterpolation( ((float)step)/targetMoveSteps);
					float dx = FloatRangeCalculator.interpolate(this.targetX, this.startX,calculator,this.startX);
					float dy = FloatRangeCalculator.interpolate(this.targetY, this.startY,calculator,this.startY);
					this.map.setCenterTranslate(dx, dy, false);
					step+=1;
					
				    if(calculator >=1){
				    	this.panning = false;
				    }
				}
			}
			if(renderPermitGranted){
				this.map.requestRenderOnce("perform map animation");
			}
			try {
				// An interrupt during sleep is swallowed, and the loop then exits because
				// interrupt sets cancelled first.
				sleep(16);
			}catch(Exception e){
				
			}
		}


		if(this.map.disableTouchWhenMoving){
			LDLog.v("stop ignoring touch when map is animating");
			this.map.isZoomAnimating = false;
		}
		
		if(renderPermitGranted){
			this.map.renderPermit.release();
		}
		// The final render happens whether or not the permit was held.
		this.map.renderWithRetries();

		// The listener runs on this thread, also after cancellation.
		if(this.onFinishListener!=null){
			this.onFinishListener.run();
		}
		super.run();
	}
	
	@Override
	public void interrupt() {
		LDLog.d("Interrupt map animation");
		// Touch is re-enabled at once rather than when run leaves its loop.
		if(this.map.disableTouchWhenMoving){
			this.map.isZoomAnimating = false;
		}
		// run's loop tests this flag before each step, so the current step completes first.
		this.cancelled = true;
		super.interrupt();
	}
	
	/**
	 * @param onFinishListener the onFinishListener to set
	 */
	public void setOnFinishListener(Runnable onFinishListener) {
		this.onFinishListener = onFinishListener;
	}

	public Runnable getOnFinishListener() {
		return onFinishListener;
	}
}
