/*
 * Marker drawn from a remote icon. fallbackUrl takes priority over iconUrl, and the chosen value
 * is made absolute by resolveIconUrl. createPin hands the URL string straight to Pin, while
 * createPinFor first loads a bitmap and falls back to BasePin's default pin when no URL or bitmap
 * is available.
 */
package mapoverlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import locale.LocaleStrings;

public class StopPin extends BasePin {
    public String fallbackUrl;
    public String iconUrl;

    /**
     * Leaves both URLs set so only iconUrl drives the pin. The name is "stop" and the minimum zoom
     * is 1.
     */
    public StopPin(double d2, double d3, String iconUrl) {
        super(d2, d3, "stop", 1);
        this.iconUrl = iconUrl;
        this.fallbackUrl = null;
    }

    public static Pin createPinFor(StopPin stopPin, Context context, Context _context) {
        // Only _context is null-checked. It is used to load the bitmap, while context is used only
        // for the default pin.
        Intrinsics.checkNotNullParameter(_context, "_context");
        String iconUrl = stopPin.fallbackUrl;
        if (iconUrl == null) {
            iconUrl = stopPin.iconUrl;
        }
        if (iconUrl != null) {
            // The third argument is true only when a fallbackUrl exists, that is, when the loaded
            // URL came from fallbackUrl.
            Bitmap bitmap = LocaleStrings.loadBitmap(_context, resolveIconUrl(iconUrl), stopPin.fallbackUrl != null);
            Pin pin;
            if (bitmap != null) {
                pin = new Pin(stopPin.location, bitmap, stopPin.getAnchor());
                pin.setMinZoom(stopPin.minZoom);
            } else {
                pin = null;
            }
            if (pin == null) {
                return stopPin.createDefaultPin(context);
            }
            return pin;
        }
        return stopPin.createDefaultPin(context);
    }

    public static String resolveIconUrl(String string) {
        return StringsKt.startsWith(string, "https://", false) || StringsKt.startsWith(string, "http://", false) || (string.length() == 0) ? string : "https://transit-api.example/".concat(string);
    }

    @Override // mapoverlay.BasePin
    public final Pin createPin(Context context) {
        String iconUrl = this.fallbackUrl;
        if (iconUrl == null) {
            iconUrl = this.iconUrl;
        }
        if (iconUrl != null) {
            // Despite its name, this variable holds the resolved icon URL, and it is passed to the
            // Pin constructor as a string.
            String anchor = resolveIconUrl(iconUrl);
            PointF pointF = getAnchor();
            MapLocation location = this.location;
            Pin pin = new Pin(location, anchor, pointF);
            Pin pin2 = pin;
            pin2.setMinZoom(this.minZoom);
            return pin;
        }
        // With neither URL set, the BasePin drawable pin is used.
        return super.createPin(context);
    }

    public PointF getAnchor() {
        return new PointF(0, -0.5f);
    }

    /**
     * Used by subclasses, which set iconUrl and fallbackUrl themselves after this call.
     */
    public StopPin(double d2, double d3, String name, int minZoom) {
        super(d2, d3, name, minZoom);
    }

    // Creates the plain pin of BasePin, bypassing this class's override.
    private Pin createDefaultPin(Context context) {
        return super.createPin(context);
    }
}
