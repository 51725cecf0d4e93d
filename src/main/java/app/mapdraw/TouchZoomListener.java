/*
 * Handles touches on the zoom buttons. A press zooms in when the touched view has
 * mapAttachedView's id and zooms out otherwise, and a release clears map.autoZoom. With zoom true
 * the press also sets autoZoom, so it stays set while the button is held.
 */
package app.mapdraw;

import android.view.MotionEvent;
import android.view.View;

import com.synera.api.Map;

public final class TouchZoomListener implements View.OnTouchListener {
    public final boolean zoom;
    public final View mapAttachedView;
    public final Map map;

    public TouchZoomListener(boolean zoom, Map map, View mapAttachedView) {
        this.zoom = zoom;
        this.map = map;
        this.mapAttachedView = mapAttachedView;
    }

    @Override
    public boolean onTouch(View zoomBtn, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_UP:
                map.autoZoom = false;
                return true;
            case MotionEvent.ACTION_DOWN:
                if (zoom) map.autoZoom = true;
                if (zoomBtn.getId() == mapAttachedView.getId()) {
                    map.zoomIn(true);
                } else {
                    map.zoomOut(true);
                }
                return true;
        }
        // Other actions, such as moves, return false and are left to other handlers.
        return false;
    }
}
