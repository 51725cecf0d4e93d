package app.map;

import android.app.Activity;

import com.synera.api.IRotateListener;
import com.synera.api.Map;

import kotlin.jvm.functions.Function1;

/**
 * Passes each rotation of a screen's map to the screen's callback, which refreshes what depends on
 * the map's rotation.
 */
public final class MapRotateListener implements IRotateListener {
    public final Activity activity;
    public final Map map;
    public final String language;
    public final Function1 callback;

    public MapRotateListener(Activity activity, Map map, String language, Function1 callback) {
        this.activity = activity;
        this.map = map;
        this.language = language;
        this.callback = callback;
    }

    @Override
    public void onRotate(float rotate) {
        this.callback.invoke(rotate);
    }
}
