/*
 * Animates the map from its current rotation to a target in 101 steps about 10 ms apart, easing
 * each step with a decelerating curve and applying it under the map's lock. The constructor picks
 * a target that crosses the ±180 boundary the short way, so the rotation can pass ±180 during the
 * animation. Both the end of run and interrupt bring such a value back into range.
 */
package app.mapdraw;

import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.synera.api.Map;

@Keep
public final class RotationAnimation extends Thread {
	@NonNull public final Map map;
	public final DecelerateInterpolator interpolator;

	public final float startRotation;
	public final float rotationDelta;

	public boolean cancelled;
	public int direction;

	public final float targetRotation;

	public RotationAnimation(@NonNull final Map map, final float rotation) {
		this.interpolator = new DecelerateInterpolator();
		this.map = map;
		this.startRotation = map.rotation;

		// start animation rendering asap
		if (null != map.renderController) map.renderController.setRenderModeWhenNoAnimation(0, "MAP START FLINK ROTATE");
		else map.renderWithRetries();

		// take the shorter way round when crossing the +/-180 boundary
		if (startRotation > 0 && rotation < 0 && Math.abs(rotation - startRotation) > 180) {
			// Example: turning from 170 to -170 gives a target of 190, a 20-degree turn instead of
			// 340.
			direction = 1;
			targetRotation = rotation + 360;
		} else if (startRotation < 0 && rotation > 0 && Math.abs(rotation - startRotation) > 180) {
			direction = 2;
			targetRotation = rotation - 360;
		} else {
			targetRotation = rotation;
		}
		rotationDelta = targetRotation - map.rotation;
	}

	@Override
	public void interrupt() {
		if (direction == 1 && map.rotation > 180) {
			map.rotate(map.rotation - 360, false);
		} else if (direction == 2 && map.rotation < -180) {
			map.rotate(map.rotation + 360, false);
		}
		cancelled = true;
		super.interrupt();
	}

	@Override
	public void run() {
		for (int j = 0; j <= 100; ++j) {
			if (cancelled) break;

			final float t = interpolator.getInterpolation((float) j / 100f);

			synchronized (map) {
				map.rotate(t * rotationDelta + startRotation, false);
			}
			if (null != map.renderController) map.renderController.requestRenderOnce("rotation animation");
			// An interrupt during sleep is ignored here; the loop stops through the cancelled flag
			// that interrupt sets before interrupting.
			try {
				sleep(10);
			} catch (final InterruptedException e) {
			}
		}
		// Brings an overshoot back into range, for example 190 becomes -170 after the animation.
		if (direction == 1 && map.rotation > 180) {
			map.rotate(map.rotation - 360, false);
			map.renderWithRetries();
			super.run();
			return;
		} else if (direction == 2 && map.rotation < -180) {
			map.rotate(map.rotation + 360, false);
		}
		map.renderWithRetries();

		super.run();
	}
}
