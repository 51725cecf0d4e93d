/*
 * StopPin named "event" with minimum zoom 1 that carries an EventViewModel. It uses an anchor of
 * (0, 0) instead of the StopPin default.
 */
package mapoverlay;

import android.graphics.PointF;

import th.go.pridarix.namtang.util.list.viewmodel.EventViewModel;

public final class EventPin extends StopPin {
    public final EventViewModel eventViewModel;

    public EventPin(double d2, double d3, String iconUrl, EventViewModel eventViewModel) {
        super(d2, d3, "event", 1);
        this.iconUrl = iconUrl;
        this.fallbackUrl = null;
        this.eventViewModel = eventViewModel;
    }

    @Override // mapoverlay.StopPin
    public final PointF getAnchor() {
        return new PointF(0.0f, 0.0f);
    }
}
