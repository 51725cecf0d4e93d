/*
 * Timer callback for a touch-down: it records the event's point, captures the current map centre
 * as the pan start and re-enables panning.
 */
package app.mapdraw;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.synera.api.MapGLSurfaceView;

import java.util.TimerTask;

public final class TouchDownTask extends TimerTask {
	public final MapGLSurfaceView view;
	public final MotionEvent event;

	public TouchDownTask(@NonNull final MapGLSurfaceView view, @NonNull final MotionEvent event) {
		this.view = view;
		this.event = event;
	}

	@Override
	public void run() {
		// The event is read when the timer fires, not when the task is built.
		view.lastTouchPoint.set(event.getX(), event.getY());
		view.startTranslateX = view.renderer.map.centerX;
		view.startTranslateY = view.renderer.map.centerY;
		view.secondPointerUp = true;
		view.panEnabled = true;
	}
}
