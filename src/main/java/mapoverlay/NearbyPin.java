/*
 * StopPin named "nearby" with minimum zoom 1 that carries a NearViewModel. It uses an anchor of
 * (0, 0) instead of the StopPin default.
 */
package mapoverlay;

import android.graphics.PointF;

import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;

public final class NearbyPin extends StopPin {
    public final NearViewModel nearViewModel;

    public NearbyPin(double d2, double d3, String iconUrl, NearViewModel nearViewModel) {
        super(d2, d3, "nearby", 1);
        this.iconUrl = iconUrl;
        this.fallbackUrl = null;
        this.nearViewModel = nearViewModel;
    }

    @Override // mapoverlay.StopPin
    public final PointF getAnchor() {
        return new PointF(0.0f, 0.0f);
    }
}
