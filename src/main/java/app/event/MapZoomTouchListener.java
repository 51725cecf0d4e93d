/*
 * Handles touches on map controls of a MainActivity, with mode selecting the behaviour. Mode 0
 * clears mapMoved on press and clicks on any other action, without consuming the event. Mode 1
 * zooms in by one step and any higher mode zooms out by one. Each of these sets a zooming flag
 * while the finger is down and consumes every event.
 */
package app.event;

import android.view.MotionEvent;
import android.view.View;

import com.synera.api.Map;

import th.go.pridarix.namtang.main.MainActivity;

public final class MapZoomTouchListener implements View.OnTouchListener {
    public final int mode;
    public final MainActivity activity;

    public MapZoomTouchListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        switch(this.mode) {
            case 0:
                // Action 0 is ACTION_DOWN; every later action of the gesture, moves included,
                // calls performClick.
                if (event.getAction() == 0) {
                    this.activity.mapMoved = false;
                } else {
                    v.performClick();
                }
                break;
            case 1:
                // Actions 0, 1 and 3 are ACTION_DOWN, ACTION_UP and ACTION_CANCEL; moves pass
                // through untouched. A press zooms once, only if canZoomIn allows it: a map at
                // zoom 12 is asked for 13 with animation.
                switch(event.getAction()) {
                    case 0:
                        this.activity.zoomingIn = true;
                        Map map = this.activity.map;
                        if (map != null && map.canZoomIn()) {
                            map.setZoom(map.getZoom() + 1, true);
                        }

                        v.performClick();
                        break;
                    case 1:
                    case 3:
                        this.activity.zoomingIn = false;
                }

                return true;
            default:
                // Mirrors mode 1: zoomingOut is held from press until lift or cancel, and a map at
                // zoom 12 is asked for 11 only if canZoomOut allows it.
                switch(event.getAction()) {
                    case 0:
                        this.activity.zoomingOut = true;
                        Map map = this.activity.map;
                        if (map != null && map.canZoomOut()) {
                            map.setZoom(map.getZoom() - 1, true);
                        }

                        v.performClick();
                        break;
                    case 1:
                    case 3:
                        this.activity.zoomingOut = false;
                }

                return true;
        }

        // Reached only in mode 0, so those events still go on to other handlers.
        return false;
    }
}
