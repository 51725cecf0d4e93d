/*
 * A touch listener for the map's zoom buttons on a GuideActivity: mode 0 zooms out and any other
 * mode zooms in. A press raises the activity's matching zoom flag and steps the zoom by one with
 * animation, and release or cancel lowers the flag.
 */
package app.guide.callbacks;

import android.view.MotionEvent;
import android.view.View;

import com.synera.api.Map;

import th.go.pridarix.namtang.guide.GuideActivity;

public final class ZoomTouchListener implements View.OnTouchListener {

    public final int mode;
    public final GuideActivity activity;

    public ZoomTouchListener(GuideActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (mode) {
            case 0: {
                GuideActivity guideActivity = activity;
                // Action 0 is ACTION_DOWN, 1 is ACTION_UP and 3 is ACTION_CANCEL; moves and other
                // actions change nothing.
                switch (event.getAction()) {
                    case 0:
                        guideActivity.zoomOut = true;
                        Map currentMap = guideActivity.map;
                        // No step is taken when there is no map yet or the map reports it cannot
                        // zoom further out, but the flag is still set.
                        if (currentMap != null && currentMap.canZoomOut()) {
                            currentMap.setZoom(currentMap.getZoom() - 1, true);
                        }
                        // performClick lets accessibility services see the press, since this
                        // listener consumes the touch.
                        view.performClick();
                        break;
                    case 1:
                    case 3:
                        guideActivity.zoomOut = false;
                        break;
                    default:
                        break;
                }
                // Returning true consumes every event, so the view's own touch handling never
                // runs.
                return true;
            }
            default: {
                GuideActivity guideActivity = activity;
                switch (event.getAction()) {
                    case 0:
                        guideActivity.zoomIn = true;
                        Map currentMap = guideActivity.map;
                        if (currentMap != null && currentMap.canZoomIn()) {
                            currentMap.setZoom(currentMap.getZoom() + 1, true);
                        }
                        view.performClick();
                        break;
                    case 1:
                    case 3:
                        guideActivity.zoomIn = false;
                        break;
                    default:
                        break;
                }
                return true;
            }
        }
    }
}
