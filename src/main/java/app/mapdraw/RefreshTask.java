/*
 * Mode 0 decrements map.M1 once per run. Any other mode advances the tick counter map.k2 and
 * clears the cache for every layer whose refresh interval divides the tick.
 */
package app.mapdraw;

import com.synera.api.Layer;
import com.synera.api.Map;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {

    public final int mode;
    public final Map map;

    public RefreshTask(Map map, int mode) {
        this.mode = mode;
        this.map = map;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                map.M1--;
                break;
            default:
                map.k2++;
                String layers = null;
                synchronized (map.V0) {
                    for (Layer l : map.V0) {
                        // An interval of 0 is skipped before the modulo below, which would
                        // otherwise throw ArithmeticException.
                        if (l.getRefreshIntervalSec() == 0)
                            continue;
                        // A layer is due when the tick is a multiple of its interval. For layers a
                        // and b with intervals 5 and 10, tick 10 gives "a|b" and tick 15 gives
                        // "a".
                        if ((map.k2 % l.getRefreshIntervalSec()) == 0) {
                            if (layers == null) layers = l.layerName;
                            else layers += "|" + l.layerName;
                        }
                    }
                }
                // All due layers go into one clearMapCache call, and nothing is cleared when no
                // layer is due.
                if (layers != null) map.clearMapCache((short) 1, layers);
                /**
                 * request a render on every 15th tick
                 * */
                if (map.k2 % 15 == 0) {
                    map.requestRender("refresh interval");
                }
        }
    }
}
