/*
 * Draws a set of untextured vertex buffers with one shared colour multiplier, fading that colour
 * each frame. startFadeOut zeroes the colour, stores a speed and registers one animation with the
 * map. draw then steps each component toward the map's cameraPosition values or toward zero; when
 * none can move, it ends the fade, unregisters the animation and calls the listener. drawMode
 * decides how each buffer becomes triangles.
 */
package app.mapdraw;

import android.opengl.GLES20;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.synera.api.Map;

import java.nio.FloatBuffer;

@Keep
public final class ObjectFadeLayer {
	public float fadeSpeed;

	@NonNull
	public final Map map;
	public float[] color;
	public boolean fading;
	public FadeFinishListener fadeListener;

	// 1: indexed quads, otherwise plain triangle arrays
	public short drawMode;

	public FloatBuffer[] vertexBuffers;
	public final int[] vertexCounts;

	public ObjectFadeLayer(@NonNull final Map map, FloatBuffer[] vertexBufs, int[] vertexCounts) {
		this.map = map;
		this.color = new float[] { 1, 1, 1, 1 };
		this.drawMode = 1;

		this.vertexBuffers = vertexBufs;
		this.vertexCounts = vertexCounts;
	}

	public void draw(float[] matrix) {
		GLES20.glUniformMatrix4fv(map.colorMvpLocation, 1, false, matrix, 0);
		GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);

		if (fading) {
			// Alpha rises at twice the speed but falls at the same speed as RGB, unlike the image
			// layer, where alpha moves twice as fast both ways.
			if ((fadeSpeed < 0 && (color[0] > 0 || color[1] > 0 || color[2] > 0 || color[3] > 0)) || (fadeSpeed > 0 && (color[0] < map.cameraPosition[0] || color[1] < map.cameraPosition[1] || color[2] < map.cameraPosition[2] || color[3] < map.cameraPosition[3]))) {
				if (fadeSpeed > 0) {
					color[0] = (color[0] < map.cameraPosition[0]) ? color[0] + fadeSpeed : color[0];
					color[1] = (color[1] < map.cameraPosition[1]) ? color[1] + fadeSpeed : color[1];
					color[2] = (color[2] < map.cameraPosition[2]) ? color[2] + fadeSpeed : color[2];
					color[3] = (color[3] < map.cameraPosition[3]) ? color[3] + (2 * fadeSpeed) : color[3];
				}
				else {
					color[0] = (color[0] > 0) ? color[0] + fadeSpeed : color[0];
					color[1] = (color[1] > 0) ? color[1] + fadeSpeed : color[1];
					color[2] = (color[2] > 0) ? color[2] + fadeSpeed : color[2];
					color[3] = (color[3] > 0) ? color[3] + fadeSpeed : color[3];
				}
			}
			else {
				fading = false;
				Map.decrementAnimationCount(map, "done fade scale bar");
				if (null != fadeListener) fadeListener.onFinishFading();
			}
		}
		//colour modifier
		GLES20.glUniform4fv(map.colorUniformLoc, 1, color, 0);
		//XYZ for planar rect
		for (int j = 0; j < vertexBuffers.length; ++j) {
			// Indexed mode always draws six indices from the shared index buffer, one quad per
			// buffer, and ignores vertexCounts.
			if (drawMode == 1) {
				GLES20.glVertexAttribPointer(map.colorPositionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffers[j]);
				GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, Map.indexBuffer);
			}
			else {
				GLES20.glVertexAttribPointer(map.colorPositionLocation, 3, GLES20.GL_FLOAT, false, 0, vertexBuffers[j]);
				GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCounts[j]);
			}
		}
	}

	public void startFadeOut(float speed) {
		color[0] = 0;
		color[1] = 0;
		color[2] = 0;
		color[3] = 0;
		fadeListener = null;
		fadeSpeed = speed;
		// Counts the animation only when a fade starts, matching the single decrement when it
		// ends.
		if (!fading) Map.incrementAnimationCount(map);
		fading = true;
		map.requestRender("fix object fade out");
	}
}
