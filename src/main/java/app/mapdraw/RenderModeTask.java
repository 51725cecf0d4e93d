/*
 * Timer callback that re-enables panning in mode 0; in any other mode it switches the view back to
 * continuous rendering, but only when no fling or zoom thread is alive.
 */
package app.mapdraw;

import android.opengl.GLSurfaceView;

import androidx.annotation.NonNull;

import com.synera.api.MapGLSurfaceView;

import java.util.TimerTask;

public final class RenderModeTask extends TimerTask {
	@NonNull
	public final MapGLSurfaceView view;
	public final int mode;

	public RenderModeTask(@NonNull final MapGLSurfaceView view, final int mode) {
		this.mode = mode;
		this.view = view;
	}

	@Override
	public void run() {
		switch (mode) {
		case 0:
			this.view.panEnabled = true;
			break;

		case 1:
			// A null or finished thread allows the switch, but a thread still running blocks it.
			if ((null == view.flingThread || !view.flingThread.isAlive()) && (null == view.zoomThread || !view.zoomThread.isAlive()))
				view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
			break;

		default:
			if ((null == view.flingThread || !view.flingThread.isAlive()) && (null == view.zoomThread || !view.zoomThread.isAlive()))
				view.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
		}
	}
}
