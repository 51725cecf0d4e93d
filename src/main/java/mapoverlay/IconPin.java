/*
 * Marker whose drawable is chosen by the integer type through getIconResId. createPin decides by
 * type whether to use that drawable with an anchor, without one, or BasePin's default pin.
 */
package mapoverlay;

import android.content.Context;
import android.graphics.PointF;

import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

public class IconPin extends BasePin {
    /**
     * Defaults to 0, which getIconResId maps to null and createPin sends to the default pin.
     */
    public int type;

    public IconPin(double d2, double d3, String name, int minZoom) {
        super(d2, d3, name, minZoom);
    }

    @Override // mapoverlay.BasePin
    public final Pin createPin(Context context) {
        int type = this.type;
        int minZoom = this.minZoom;
        MapLocation location = this.location;
        // Types -3, 7 and 8 take the anchored branch (0, -0.5). Type 9 gets a Pin with no anchor
        // argument. Every other type, including 1 to 4, which do have IDs, gets BasePin's pin.
        if (type != -3 && type != 7 && type != 8) {
            if (type != 9) {
                return super.createPin(context);
            }
            Number iconResId = getIconResId();
            if (iconResId != null) {
                int intValue = iconResId.intValue();
                Pin pin = new Pin(location, context, intValue);
                pin.setMinZoom(minZoom);
                return pin;
            }
        } else {
            Number iconResId = getIconResId();
            if (iconResId != null) {
                int intValue = iconResId.intValue();
                Pin pin = new Pin(location, context, intValue, new PointF(0, -0.5f));
                pin.setMinZoom(minZoom);
                return pin;
            }
        }
        // Reached when the chosen branch finds no ID. For type -3 getIconResId returns null, so
        // createPin returns null.
        return null;
    }

    /**
     * Returns null for any type other than 1 to 4 and 7 to 9.
     */
    public final Integer getIconResId() {
        int type = this.type;
        if (type == 1) {
            return 2131231000;
        }
        if (type == 2) {
            return 2131230955;
        }
        if (type == 3) {
            return 2131230996;
        }
        if (type == 4) {
            return 2131231036;
        }
        if (type == 7) {
            return 2131231044;
        }
        if (type == 8) {
            return 2131231043;
        }
        if (type == 9) {
            return 2131231196;
        }
        return null;
    }
}
