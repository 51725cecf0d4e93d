/*
 * Keeps the render state of one pin: projected position, bitmap and popup, load state, GL buffers
 * and alpha settings. The constructor projects the pin's location the same way the object data
 * does. releaseBitmap frees the bitmap and can reset the state. togglePopup shows this marker's
 * popup after hiding every other marker's popup that does not allow several at once.
 */
package app.mapdraw;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.synera.api.Map;
import com.synera.api.Pin;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;

@Keep
public final class PinMarker {
	@NonNull public final Pin pin;
	@NonNull public final Map map;

	public final int zoomLevel;
	public boolean popupShown;
	public Bitmap popupBitmap;
	public Bitmap bitmap;

	public int pinIndex;
	public int popupRef;
	public int width;
	public int height;

	public double mercatorX;
	public float posX, posY;

	public float[] colorData;
	public short state;

	public int frame;
	public int bitmapIndex;

	public PointF anchor, offset;

	public Buffer vertexBuffer, texBuffer;

	public float rotation = 0;
	public float opacity;
	public Object extraData;
	public float[] vertexData;

	public float scaleFactor = 0;

	public int renderOrder = 0;

	public DecelerateInterpolator interpolator;

	public int selectedIndex = -1;
	public int hoverIndex = -1;

	public float minAlpha = 0.1f;

	/**
	 * Both buffers hold 16 floats and are direct and in native byte order, so GL can read them as
	 * client arrays.
	 */
	public final FloatBuffer modelBuffer = ByteBuffer.allocateDirect(4 * 4 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	public final FloatBuffer textureBuffer = ByteBuffer.allocateDirect(64).order(ByteOrder.nativeOrder()).asFloatBuffer();

	public PinMarker(@NonNull final Map map, @NonNull final Pin pin) {
		this.map = map;
		this.pinIndex = 0;
		this.popupRef = 0;
		this.popupShown = false;
		this.state = 0;
		this.frame = 0;
		this.bitmapIndex = -1;
		this.renderOrder = 0;
		// This value halves with each zoom level: mapHeight times 2^(20 - zoomLevel), so mapHeight
		// 1000 at zoom 18 gives 4000.
		this.zoomLevel = (int) (map.mapHeight * Math.pow(2, 25 - 5 - map.zoomLevel));
		this.minAlpha = 0.1f;
		this.rotation = 0;
		this.scaleFactor = 0;

		this.pin = pin;

		mercatorX = Map.lonToLocationX(pin.getLocation().lon);
		final double locY = Map.latToLocationY(pin.getLocation().lat);
		posX = (float) -(map.worldSize * Map.zoomScale * mercatorX - Map.originX);
		posY = (float) (map.worldSize * Map.zoomScale * locY - Map.originY);
	}

	public void releaseBitmap(final boolean resetState) {
		// State 0 means nothing is loaded and nothing is released; the bitmap is recycled only
		// when the pin requires it and it is not already recycled.
		if (state != 0) {
			if (null != bitmap && !bitmap.isRecycled() && pin.isRequireRecycle()) {
				bitmap.recycle();
			}
			if (resetState) {
				state = 0;
			}
		}
	}

	public void hidePopup() {
		map.listeners.add((Integer) popupRef);
		popupRef = 0;
		if (null != popupBitmap && pin.getPopup().isDoRecycle()) {
			popupBitmap.recycle();
		}
		if (null != pin.getPopup()) {
			pin.getPopup().requireReload = true;//It should be reload for display popup is ready for recycle
		}
		popupShown = false;
	}
	public void togglePopup() {
		// When the popup is already shown, only the flag is cleared; the recycling and reference
		// handling in hidePopup do not run on that path.
		if (!popupShown) {
			// Walks the shared pin list under its lock so the list can't change while other popups
			// are hidden.
			synchronized (map.pins) {
				final ArrayList<PinMarker> pinList = map.pins;
				for (final PinMarker pinMarker : pinList) {
					if (pinMarker != this && pinMarker.pin.getPopup() != null && !pinMarker.pin.getPopup().isAllowMultiple()) {
						//not the same, and its popup does not allow several at once
						pinMarker.hidePopup();
						pinMarker.popupShown = false;
					}
				}
			}

			popupShown = true;
			map.cacheSizeHost = this;
		}
		else popupShown = false;
	}
}
