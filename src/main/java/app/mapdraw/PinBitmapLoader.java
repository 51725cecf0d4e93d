/*
 * Loads or builds a marker's bitmap on its own thread and records the result in the marker's
 * state. Text of the form binarytree-<digits> produces a drawn circle showing the number; any
 * other text asks the pin for its bitmap through the map's image cache. Every exit path calls
 * markFinished, which decrements the map's animation count at most once per loader.
 */
package app.mapdraw;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.synera.api.Map;
import com.synera.api.Pin;
import com.synera.api.logging.LDLog;

@Keep
public final class PinBitmapLoader extends Thread {
	@NonNull public final PinMarker marker;
	public final String text;

	public boolean finished = false;

	public PinBitmapLoader(@NonNull final PinMarker marker, final String text) {
		this.marker = marker;
		this.text = text;
	}

	public Bitmap createCountBitmap() {
		// The pattern also accepts no digits, and then parseInt throws NumberFormatException,
		// which run catches.
		final float n = Integer.parseInt(text.replaceAll("binarytree-", ""));
		final float len = 5f * marker.map.density;
		// Size grows with the count: at density 2 the divisor is 10 and the cap 300, so 2500 gives
		// 250 px; anything under 100 is raised to 100.
		final int size = (int) (Math.min(n / len, 150f * marker.map.density));
		final int s = Math.max(size, 100);

		final Bitmap bitmap = Bitmap.createBitmap(s, s, Bitmap.Config.ARGB_8888);
		final Canvas canvas = new Canvas(bitmap);
		bitmap.eraseColor(Color.TRANSPARENT);
		Paint paint = new Paint();
		// A count of 1 is drawn blue and every other count red.
		if (Integer.parseInt(text.replaceAll("binarytree-", "")) == 1) {
			paint.setARGB(255, 0, 0, 255);
		} else {
			paint.setARGB(255, 255, 0, 0);
		}
		int pos = s / 2;
		canvas.drawCircle(pos, pos, pos, paint);
		paint.setARGB(255, 255, 255, 255);
		Paint.Align textAlign = Paint.Align.CENTER;
		paint.setTextAlign(textAlign);
		final int textSize = (int) (15f * marker.map.density);
		paint.setTextSize(textSize);
		canvas.drawText(text.replaceAll("binarytree-", ""), pos, pos+(textSize/2), paint);

		return bitmap;
	}

	public void markFinished() {
		// The lock and flag keep the decrement to one even when run and interrupt both reach here.
		synchronized (this) {
			if (!finished) {
				finished = true;
				Map.decrementAnimationCount(marker.map, "FINISH POPUP");
			}
		}
	}

	@Override
	public void interrupt() {
		markFinished();
		super.interrupt();
	}

	@Override
	public void run() {
		final Pin pin = marker.pin;

		try {
			if (null != text && text.matches("^binarytree-[0-9]*$")) {
				marker.bitmap = createCountBitmap();
			} else {
				final Object[] objects = pin.getPinBitmap(marker.map.imageCache);

				// A two-entry array whose second entry is a Bitmap is used as the image; otherwise
				// entries 0, 2 and 3 are read as pin index, width and height, and state 3 is set
				// without a bitmap.
				final boolean isPopUp = objects.length == 2 && objects[1] instanceof Bitmap;
				if (!isPopUp) {
					marker.pinIndex = (Integer) objects[0];
					marker.width = (Integer) objects[2];
					marker.height = (Integer) objects[3];
					pin.rerender = true;
					marker.bitmapIndex = -1;
					marker.state = 3;
					markFinished();
					return;
				}

				marker.bitmap = (Bitmap) objects[1];
				marker.extraData = objects[0];
			}

		} catch (final Exception e) {
			// After an exception, control still falls through to the bitmap check below, which
			// sets the state again.
			e.printStackTrace();
			marker.state = 0;
			markFinished();
		}

		if (null != marker.bitmap) {
			marker.state = 2;
		} else {
			marker.state = 0;
			LDLog.e("Get null bitmap from loading pin's bitmap task, try again!");
		}
		markFinished();
	}
}
