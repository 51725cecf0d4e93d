/*
 * Animates a fling by moving the map centre over 61 steps about 15 ms apart, each step scaling the
 * fling velocity by an interpolated factor. run raises the view's animating flag and the
 * renderer's fling flag for the whole animation and clears them when it ends. interrupt clears
 * them at once and sets cancelled so the loop stops at its next check. Each step writes the pan
 * deltas and the new centre while holding the map's lock, then asks the view to render.
 */
package app.mapdraw;

import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

import com.synera.api.MapGLSurfaceView;
import com.synera.api.MapGlRenderer;
import com.synera.api.type.CustomInterpolatorFling;

public final class FlingThread extends Thread {
	@NonNull public final MapGlRenderer renderer;
	@NonNull public final MapGLSurfaceView view;
	@NonNull public final CustomInterpolatorFling interpolator;
	public final float velocityX;
	public final float velocityY;

	public boolean cancelled = false;

	public FlingThread(@NonNull final MapGLSurfaceView view, @NonNull final MapGlRenderer renderer, final float velocityX, final float velocityY) {
		this.view = view;
		this.renderer = renderer;
		this.velocityX = velocityX;
		this.velocityY = velocityY;
		this.interpolator = new CustomInterpolatorFling();
	}

	@Override
	public void interrupt() {
		cancelled = true;
		view.animating = false;
		renderer.isFling = false;
		super.interrupt();
	}

	@Override
	public void run() {
		int j = 0;

		view.animating = true;
		renderer.isFling = true;

		final int max = 60;
		// Velocity is divided by 100 and by the map scale, so a 1000 px/s fling at scale 2 gives 5
		// units per step before interpolation.
		final float x = velocityX / 100f / renderer.map.scale;
		final float y = velocityY / 100f / renderer.map.scale;

		// j runs from 0 to 60 inclusive, so the interpolation input goes from 0 up to exactly 1.
		while (j <= max && !cancelled) {
			synchronized (renderer.map) {
				final float i = interpolator.getInterpolation((float) j / max);
				view.panDeltaX = x * i;
				view.panDeltaY = y * i;

				// With camera rotation the renderer's camera angle is used; otherwise the map
				// rotation plus 90, so an unrotated map gives 90 and takes the plain branch below.
				if(renderer.map.isCanRotateCamera()) {
					view.rotation = renderer.getCameraRotate();
				} else if (renderer.map.isCanRotate()) {
					view.rotation = renderer.map.getRotate() + 90f;
				} else {
					view.rotation = renderer.map.getRotate() + 90f;
				}

				// At 90 degrees the deltas are added directly, with Y inverted; any other angle
				// rotates them by sin and cos first.
				if (view.rotation != 90f) {
					view.cosRotate = (float) Math.cos(view.rotation * Math.PI / 180.0f);
					view.sinRotate = (float) Math.sin(view.rotation * Math.PI / 180.0f);
					renderer.map.setCenterTranslate(view.panDeltaX * view.sinRotate + view.panDeltaY * view.cosRotate + renderer.map.centerX, view.panDeltaX * view.cosRotate - view.panDeltaY * view.sinRotate + renderer.map.centerY, false);
				}
				else renderer.map.setCenterTranslate(renderer.map.centerX + view.panDeltaX, renderer.map.centerY - view.panDeltaY, false);
			}
			view.requestRender("user flinging");
			try {
				sleep(15);
				j++;
			} catch (final InterruptedException e) {
				view.animating = false;
				renderer.isFling = false;
				return;
			}
		}
		view.animating = false;
		renderer.isFling = false;

		// Continuous rendering is restored only when no touch or zoom is in progress.
		if (!view.touchActive && !view.zooming) {
			view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}
	}
}
