/*
 * Base for map markers. It keeps a location, a name and a minimum zoom, and its default createPin
 * builds a Pin from a fixed drawable resource. Subclasses override createPin and fall back to this
 * version when they have nothing more specific to draw.
 */
package mapoverlay;

import android.content.Context;
import android.graphics.PointF;

import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import kotlin.jvm.internal.Intrinsics;

public abstract class BasePin {
    public final MapLocation location;
    public final String name;
    public final int minZoom;

    public BasePin(double d2, double d3, String name, int minZoom) {
        this.name = name;
        this.minZoom = minZoom;
        // Argument order is swapped: d3 becomes the first MapLocation argument and d2 the second.
        this.location = new MapLocation(d3, d2);
    }

    public Pin createPin(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // Each default pin uses the same drawable and the anchor point (0, -0.5), then receives
        // this pin's minimum zoom.
        Pin pin = new Pin(this.location, context, 2131231049, new PointF(0, -0.5f));
        pin.setMinZoom(this.minZoom);
        return pin;
    }
}
