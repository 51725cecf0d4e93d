/*
 * Drives a smooth pinch zoom from a timer. Each accepted run adds elapsed time × scale / 10 to the
 * view's smoothZoomStep and passes the running total to performPinchZoom.
 */
package app.mapdraw;

import com.synera.api.MapGLSurfaceView;

import java.util.TimerTask;

public final class PinchZoomTask extends TimerTask {
   public final MapGLSurfaceView view;
   public long lastTime = 0L;
   public final float scale;

   public PinchZoomTask(MapGLSurfaceView view, float scale) {
      this.view = view;
      this.scale = scale;
   }

   @Override
   public final void run() {
      long now = System.currentTimeMillis();
      long last = this.lastTime;
      // The first run only records a start time.
      if (last == 0L) {
         this.lastTime = now;
      } else {
         // Runs within 10 ms of the last step are skipped without updating lastTime, so elapsed
         // time builds up; 16 ms at scale 0.5 adds 0.8.
         if (last + 10L < now) {
            float elapsed = (float) (now - last);
            MapGLSurfaceView view = this.view;
            float step = view.smoothZoomStep += elapsed * this.scale / 10.0F;
            this.lastTime = now;
            view.performPinchZoom(step);
         }

      }
   }
}
