/*
 * Handles the end of a fade. Mode 0 sets map.w0 and any other mode sets map.x0, and whichever call
 * comes second clears map.i0, so i0 is cleared only once both flags are set.
 */
package app.mapdraw;

import com.synera.api.IOnfade;
import com.synera.api.Map;

public final class FadeFinishListener implements IOnfade {
    public final int mode;
    public final Map map;

    public FadeFinishListener(Map map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public void onFinishFading() {
        switch (mode) {
            case 0:
                map.w0 = true;
                if (map.x0)
                    map.i0 = false;
                break;
            default:
                map.x0 = true;
                if (map.w0)
                    map.i0 = false;
        }
    }
}
