/*
 * Draws one textured quad and can fade its colour multiplier from frame to frame. startFadeOut
 * zeroes the colour, stores a speed and registers one running animation with the map. Each later
 * draw steps the colour toward the map's cameraPosition values when the speed is positive, or
 * toward zero when it is negative. Once no component can move, draw ends the fade, unregisters the
 * animation and calls the listener. Nothing is drawn while textureId is 0.
 */
package app.mapdraw;

import android.opengl.GLES20;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.synera.api.Map;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

@Keep
public final class ImageFadeLayer {
	public float fadeSpeed;

	@NonNull
	public final Map map;
	public float[] color;
	public boolean fading;

	public int textureId = 0;
	public FadeFinishListener fadeListener;

	public Buffer vertexBuffer;

	public ImageFadeLayer(@NonNull final Map map, float[] verts) {
		this.map = map;
		this.color = new float[] { 1, 1, 1, 1 };

		// Room for 16 floats of 4 bytes each; verts with more than 16 values makes put throw
		// BufferOverflowException.
		final FloatBuffer buf = ByteBuffer.allocateDirect(4 * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
		buf.put(verts).position(0);
		// clear resets the position to 0 and the limit to capacity, so GL reads the vertices from
		// the start.
		buf.clear();
		this.vertexBuffer = buf;
	}

	public void draw(float[] matrix) {
		if (textureId == 0) return;

		if (fading) {
			GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
			// The fade continues while any component can still move in the fade's direction; each
			// component stops on its own once it passes its bound.
			if ((fadeSpeed < 0 && (color[0] > 0 || color[1] > 0 || color[2] > 0 || color[3] > 0)) || (fadeSpeed > 0 && (color[0] < map.cameraPosition[0] || color[1] < map.cameraPosition[1] || color[2] < map.cameraPosition[2] || color[3] < map.cameraPosition[3]))) {
				if (fadeSpeed > 0) {
					color[0] = (color[0] < map.cameraPosition[0]) ? color[0] + fadeSpeed : color[0];
					color[1] = (color[1] < map.cameraPosition[1]) ? color[1] + fadeSpeed : color[1];
					color[2] = (color[2] < map.cameraPosition[2]) ? color[2] + fadeSpeed : color[2];
					// Alpha rises twice as fast: with speed 0.1 and a bound of 1, RGB need about
					// 10 frames and alpha about 5, and no value is clamped to its bound.
					color[3] = (color[3] < map.cameraPosition[3]) ? color[3] + (2 * fadeSpeed) : color[3];
				}
				else {
					color[0] = (color[0] > 0) ? color[0] + fadeSpeed : color[0];
					color[1] = (color[1] > 0) ? color[1] + fadeSpeed : color[1];
					color[2] = (color[2] > 0) ? color[2] + fadeSpeed : color[2];
					color[3] = (color[3] > 0) ? color[3] + (2 * fadeSpeed) : color[3];
				}
			}
			else {
				fading = false;
				// Balances the single increment made in startFadeOut.
				Map.decrementAnimationCount(map, "done fade scale bar");
				if (null != fadeListener) fadeListener.onFinishFading();
			}
		}
		map.drawTagsBlended();

		GLES20.glUniformMatrix4fv(map.mvpUniform, 1, false, matrix, 0);
		//colour modifier
		GLES20.glUniform4fv(Map.colorUniform, 1, color, 0);
		//text asset
		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
		//XYZ for planar rect
		GLES20.glVertexAttribPointer(Map.positionAttrib, 3, GLES20.GL_FLOAT, false, 4 * 3, vertexBuffer);
		// The 12-byte stride means tightly packed XYZ floats, and six indices from the shared
		// index buffer make the quad's two triangles.
		GLES20.glDrawElements(GLES20.GL_TRIANGLES, 6, GLES20.GL_UNSIGNED_SHORT, Map.indexBuffer);
		GLES20.glDisableVertexAttribArray(Map.positionAttrib);
		GLES20.glDisableVertexAttribArray(map.texCoordAttrib);
	}

	public void startFadeOut(float speed) {
		color[0] = 0;
		color[1] = 0;
		color[2] = 0;
		color[3] = 0;
		fadeListener = null;
		fadeSpeed = speed;
		// Only the call that starts a fade increments the count, so a repeated call can't add a
		// count that the single decrement at the end would leave behind.
		if (!fading) Map.incrementAnimationCount(map);
		fading = true;
		map.requestRender("fix image fade out");
	}
}
