package locale;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import java.io.IOException;
import java.io.InputStream;

import com.synera.api.Settings;

/**
 * Texts that follow the app's language setting (LanguageManager: "th" or "en"), and the pin image
 * download that the map pins use.
 */
public final class LocaleStrings {
    private static final LruCache<String, Bitmap> CACHE = new LruCache<>(64);

    private LocaleStrings() {
    }

    /**
     * The Thai text when the app language is "th", the English text otherwise.
     */
    public static String localized(String stringTh, String stringEn) {
        return "th".equals(LanguageManager.getInstance().getLanguage()) ? stringTh : stringEn;
    }

    /**
     * A duration given in minutes: 85 gives "1 hr 25 min" ("1 ชม. 25 นาที"), 40 gives "40 min"
     * and 120 gives "2 hr".
     */
    public static String formatDuration(int minutes) {
        int hours = minutes / 60;
        int rest = minutes % 60;
        String text = "";
        if (hours > 0) {
            text = hours + localized(" ชม.", " hr");
        }
        if (rest > 0 || hours == 0) {
            text = (text.isEmpty() ? "" : text + " ") + rest + localized(" นาที", " min");
        }
        return text;
    }

    /**
     * Downloads the image at url; call it off the main thread. With cached true, an image already
     * loaded for the same url is reused. Returns null when nothing can be loaded.
     */
    public static Bitmap loadBitmap(Context context, String url, boolean cached) {
        if (url == null) {
            return null;
        }
        if (cached) {
            Bitmap bitmap = CACHE.get(url);
            if (bitmap != null) {
                return bitmap;
            }
        }
        try (InputStream stream = Settings.url(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(stream);
            if (bitmap != null) {
                CACHE.put(url, bitmap);
            }
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }
}
