package image;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * The image binding adapters. An image source is either a drawable resource id written as a
 * string (e.g. "2131231070") or an image URL.
 */
public final class ImageSources {
    private ImageSources() {
    }

    /**
     * The drawable resource id that source names, or null when it is a URL (or empty).
     */
    public static Integer resolve(String source) {
        if (source == null || source.isEmpty() || !source.chars().allMatch(Character::isDigit)) {
            return null;
        }
        return Integer.valueOf(source);
    }

    /**
     * Shows an image source: a drawable resource directly, anything else through the URL loader.
     */
    public static void load(ImageView view, String source) {
        Integer resId = resolve(source);
        if (resId != null) {
            view.setImageResource(resId);
        } else {
            loadUrl(view, source);
        }
    }

    public static void loadUrl(ImageView view, String url) {
        Glide.with(view).load(url).into(view);
    }
}
