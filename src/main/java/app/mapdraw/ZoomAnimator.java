/*
 * Animates the map scale toward a zoom level on its own thread, speeding up each frame. It steps
 * the map's zoom level whenever the scale crosses a band edge set by pointToChangeLevel. It
 * renders each frame only if it got the map's renderPermit; it then reports the final level to the
 * listener, releases the permit and schedules a TaskTimer once after 500 ms.
 */
package app.mapdraw;

import app.event.TaskTimer;

import com.synera.api.IZoomListener;
import com.synera.api.Map;
import com.synera.api.MapGLSurfaceView;

public final class ZoomAnimator extends Thread {
   public boolean cancelled;
   public final MapGLSurfaceView view;
   public final int startLevel;
   public final IZoomListener listener;
   public final Map map;
   public final boolean zoomIn;

   public ZoomAnimator(MapGLSurfaceView view, int startLevel, int targetLevel, Map map, IZoomListener listener) {
      this.view = view;
      this.startLevel = startLevel;
      this.listener = listener;
      this.map = map;
      // zoomIn is true when startLevel is greater than targetLevel; targetLevel is used for
      // nothing else.
      this.zoomIn = startLevel > targetLevel;
   }

   @Override
   public final void interrupt() {
      this.cancelled = true;
      super.interrupt();
   }

   @Override
   public final void run() {
      boolean acquired = this.map.renderPermit.tryAcquire();
      // The loop runs until the scale passes that of startLevel, 1 / 2^(20 − startLevel); level 15
      // gives 1/32.
      float targetScale = 1.0F / (float) (1 << 20 - this.startLevel);
      float step = 0.0F;
      boolean zoomingIn;
      if (this.zoomIn) {
         zoomingIn = true;
      } else {
         zoomingIn = false;
      }

      while ((zoomingIn && this.view.renderer.map.scale < targetScale || !zoomingIn && this.view.renderer.map.scale > targetScale) && !this.cancelled) {
         if (zoomingIn) {
            // step grows by 2 each frame, so the change accelerates. Dividing by pinchScale/scale
            // converts it to scale units.
            step += 2.0F;
         } else {
            step -= 2.0F;
         }

         if (step > 0.0F) {
            Map current = this.view.renderer.map;
            float scale = current.scale;
            float nextScale = step / (current.pinchScale / scale) + scale;
            // Below the band top (pointToChangeLevel × the level's base scale), the scale grows by
            // step × scale / pinchScale. At the band top, the level is raised and the scale
            // restarts at half the band top.
            if (nextScale < 1.0F / (float) (1 << 20 - current.zoomLevel) * MapGLSurfaceView.pointToChangeLevel) {
               current.setScale(nextScale);
            } else if (current.applyZoomIn(false)) {
               current = this.view.renderer.map;
               current.setScale(1.0F / (float) (1 << 20 - current.zoomLevel) * (float) (MapGLSurfaceView.pointToChangeLevel / 2.0));
            }
         } else {
            Map current = this.view.renderer.map;
            float scale = current.scale;
            float ratio = current.pinchScale / scale;
            // Zooming out mirrors this: above half the band top the scale shrinks; otherwise the
            // level drops and the scale restarts at the new level's band top.
            if (step / ratio + scale > 1.0F / (float) (1 << 20 - current.zoomLevel) * MapGLSurfaceView.pointToChangeLevel / 2.0) {
               current.setScale(scale - -step / ratio);
            } else if (current.applyZoomOut(false)) {
               current = this.view.renderer.map;
               current.setScale(1.0F / (float) (1 << 20 - current.zoomLevel) * (float) MapGLSurfaceView.pointToChangeLevel);
            }
         }

         if (acquired) {
            this.view.requestRender("set zoom animation");
         }

         try {
            sleep(16L);
         } catch (Exception ignored) {
         }
      }

      if (this.listener != null) {
         this.listener.finishZoomAnimation(this.view.renderer.map.zoomLevel);
      }

      if (acquired) {
         this.map.renderPermit.release();
      }

      new TaskTimer(4, this).scheduleOnce(500L);
      this.view.requestRender("after set zoom animation");
   }
}
