/*
 * Animates a one-level zoom in or out about a touch point on its own thread, then commits the new
 * level. The constructor fixes the start and target scale and the touch offset from the view
 * centre. run() steps the map scale over 16 frames about 10 ms apart, holding the map lock for
 * each step and keeping the touched point in place. finishZoom() then clears the view's zooming
 * flag and commits the level through zoomIn or zoomOut.
 */
package app.mapdraw;

import android.view.MotionEvent;

import com.synera.api.MapGLSurfaceView;
import com.synera.api.MapGlRenderer;
import com.synera.api.type.CustomInterpolatorZoom;

public final class PointZoomAnimator extends Thread {
   public final MapGLSurfaceView view;
   public boolean cancelled = false;
   public final MapGlRenderer renderer;
   public final boolean zoomIn;
   public final float startScale;
   public final float deltaScale;
   public final float offsetY;
   public final float offsetX;
   public final CustomInterpolatorZoom interpolator;

   public PointZoomAnimator(MapGLSurfaceView view, MapGlRenderer renderer, boolean zoomIn, MotionEvent event) {
      this.view = view;
      this.renderer = renderer;
      this.zoomIn = zoomIn;
      float targetScale;
      if (zoomIn) {
         // A level's scale is 1 / 2^(20 − level); zooming in from level 15 gives 1 / 2^4 = 1/16.
         targetScale = 1.0F / (float) (1 << 20 - (renderer.map.zoomLevel + 1));
      } else {
         targetScale = 1.0F / (float) (1 << 20 - (renderer.map.zoomLevel - 1));
      }

      this.startScale = renderer.map.scale;
      this.deltaScale = targetScale - this.startScale;
      // Without an event the offsets stay zero, so the zoom is centred on the view.
      if (event == null) {
         this.offsetY = 0.0F;
         this.offsetX = 0.0F;
      } else {
         float first;
         float second;
         // With two pointers, the offset is taken from their midpoint, in pixels from the view
         // centre.
         if (event.getPointerCount() == 2) {
            first = event.getX(0);
            second = event.getX(1);
            this.offsetX = (first + second) / 2.0F - (float) (view.getWidth() / 2);
            first = event.getY(0);
            second = event.getY(1);
            this.offsetY = (first + second) / 2.0F - (float) (view.getHeight() / 2);
         } else {
            this.offsetX = event.getX() - (float) (view.getWidth() / 2);
            this.offsetY = event.getY() - (float) (view.getHeight() / 2);
         }
      }

      this.interpolator = new CustomInterpolatorZoom();
   }

   public final void finishZoom() {
      synchronized (this.view.zoomLock) {
         this.view.zooming = false;
      }

      if (this.zoomIn) {
         this.renderer.map.zoomIn(false);
      } else {
         this.renderer.map.zoomOut(false);
      }

      // When no touch or other animation holds the view, the render mode returns to 1 and a render
      // is forced with retries.
      if (!this.view.touchActive && !this.view.animating) {
         this.view.setRenderMode(1);
         this.renderer.map.renderWithRetries();
      }
   }

   @Override
   public final void interrupt() {
      this.cancelled = true;
      this.view.zooming = false;
      super.interrupt();
   }

   @Override
   public final void run() {
      this.renderer.map.animating = true;

      // frame / 15 runs from 0 to 1 inclusive, so the last frame applies the interpolator's value
      // at 1.
      for (int frame = 0; frame <= 15 && !this.cancelled; ++frame) {
         float centerX;
         float centerY;
         // While mode bit 0 (track user) is set, only the scale changes and the centre stays put.
         if ((this.renderer.map.mode & 1) == 0) {
            // Pixel offsets are divided by the current scale to become translate units, and Y
            // takes the opposite sign to X. Moving the centre onto the touched point, rescaling,
            // then moving back by the offset at the new scale leaves that point under the finger.
            centerX = this.renderer.map.centerX - this.offsetX / this.renderer.map.scale;
            centerY = this.renderer.map.centerY + this.offsetY / this.renderer.map.scale;
         } else {
            centerX = 0.0F;
            centerY = 0.0F;
         }

         // Keep the touched point fixed on screen while the scale changes
         synchronized (this.renderer.map) {
            if ((this.renderer.map.mode & 1) == 0) {
               this.renderer.map.setCenterTranslate(centerX, centerY, false);
            }

            this.renderer.map.setScale(this.startScale + this.deltaScale * this.interpolator.getInterpolation((float) frame / 15.0F));
            centerX = this.renderer.map.centerX + this.offsetX / this.renderer.map.scale;
            centerY = this.renderer.map.centerY - this.offsetY / this.renderer.map.scale;
            if ((this.renderer.map.mode & 1) == 0) {
               this.renderer.map.setCenterTranslate(centerX, centerY, false);
            }
         }

         this.view.requestRender("zooming task");

         try {
            sleep(10L);
         } catch (InterruptedException e) {
            this.renderer.map.animating = false;
            return;
         }
      }

      this.renderer.map.animating = false;
      this.finishZoom();
   }
}
