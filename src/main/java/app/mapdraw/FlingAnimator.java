/*
 * Animates a zoom-bar fling on its own thread. It runs 61 frames about 15 ms apart; each frame
 * sets the view's zoomDelta from the interpolator, applies it as a pinch zoom under the map lock,
 * then requests a render. The view's animating flag and the renderer's isFling flag are raised for
 * the run and cleared on completion, on interrupt(), or when a sleep is interrupted.
 */
package app.mapdraw;

import com.synera.api.MapGLSurfaceView;
import com.synera.api.MapGlRenderer;
import com.synera.api.type.CustomInterpolatorFling;

public final class FlingAnimator extends Thread {
   public final MapGLSurfaceView view;
   public boolean stopped = false;
   public final MapGlRenderer renderer;
   public final float velocity;
   public final CustomInterpolatorFling interpolator;

   public FlingAnimator(MapGLSurfaceView view, MapGlRenderer renderer, float velocity) {
      this.view = view;
      this.renderer = renderer;
      this.velocity = velocity;
      this.interpolator = new CustomInterpolatorFling();
   }

   @Override
   public final void interrupt() {
      this.stopped = true;
      this.view.animating = false;
      this.renderer.isFling = false;
      super.interrupt();
   }

   @Override
   public final void run() {
      this.view.animating = true;
      this.renderer.isFling = true;
      // This is the peak per-frame zoom delta, scaled each frame by the interpolated fraction; a
      // velocity of 3000 gives 30.
      float maxDelta = this.velocity / 100.0F;

      for (int frame = 0; (float) frame <= 60.0F && !this.stopped; ++frame) {
         synchronized (this.renderer.map) {
            this.view.zoomDelta = this.interpolator.getInterpolation((float) frame / 60.0F) * maxDelta;
            MapGLSurfaceView view = this.view;
            view.applyPinchZoom();
         }

         this.view.requestRender("user zoom flinging");

         try {
            Thread.sleep(15L);
         } catch (InterruptedException e) {
            this.view.animating = false;
            this.renderer.isFling = false;
            return;
         }
      }

      MapGLSurfaceView view = this.view;
      view.animating = false;
      this.renderer.isFling = false;
      view = this.view;
      // Render mode 1 is restored only when no touch and no pinch zoom is still active; an
      // interrupted sleep returns before this point.
      if (!view.touchActive && !view.zooming) {
         this.view.setRenderMode(1);
      }

   }
}
