/*
 * Loading always ends by flagging the popup for reload and requesting a render, even when the
 * download or decode fails.
 */
package app.mapdraw;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.synera.api.IRequestRender;
import com.synera.api.Popup;
import com.synera.api.logging.LDLog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Runs off the UI thread. It downloads the image named by popup.imageUrl, stores the bitmap in popup.image,
 * then asks for a render.
 */
public final class PopupImageLoader extends Thread {
    public final Popup popup;
    public final int width;
    public final int height;
    public final BitmapFactory.Options options;
    public final IRequestRender renderer;

    public PopupImageLoader(Popup popup, int width, int height, IRequestRender renderer) {
        super();
        this.popup = popup;
        this.width = width;
        this.height = height;
        // With inScaled false the image is decoded at its stored pixel size, without density
        // scaling.
        options = new BitmapFactory.Options();
        options.inScaled = false;
        this.renderer = renderer;
    }

    @Override
    public void run() {
        try {
            URL url = new URL(popup.imageUrl);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            try {
                InputStream is = conn.getInputStream();
                try {
                    Bitmap ori = BitmapFactory.decodeStream(is, null, options);
                    // -1 means the size is set to AUTO_WIDTH/AUTO_HEIGHT
                    if (width != -1 && height != -1) {
                        // The image is resized only when both sizes are explicit, and the true
                        // argument asks for filtering while scaling.
                        popup.image = Bitmap.createScaledBitmap(ori, width, height, true);
                    } else {
                        LDLog.d("Not scale due to AUTO_WIDTH/AUTO_HEIGHT is set.");
                        popup.image = ori;
                    }
                } finally {
                    // The nested finally blocks close the stream first and then disconnect, even
                    // when decoding throws.
                    is.close();
                }
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines sit after the catch, so they run on success and on failure alike.
        popup.requireReload = true;
        renderer.requestRender("popup download image finished");
        super.run();
    }
}
