/*
 * Builds a map pin for a place when called with a MainActivity, using the stored coordinates and
 * image URL. The bitmap comes from LocaleStrings.loadBitmap with the cached flag, and the pin is
 * anchored with offset (0, -0.5). If no bitmap is produced, the result is null instead of a pin.
 */
package app.event;

import android.graphics.Bitmap;
import android.graphics.PointF;

import locale.LocaleStrings;

import com.synera.api.Pin;
import com.synera.api.type.MapLocation;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.main.MainActivity;

public final class MarkerPinFactory implements Function1 {
    public final boolean cached;
    public final Double longitude;
    public final Double latitude;
    public final String imageUrl;

    public MarkerPinFactory(Double longitude, Double latitude, String imageUrl, boolean cached) {
        this.imageUrl = imageUrl;
        this.cached = cached;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    @Override
    public final Object invoke(Object input) {
        MainActivity _context = (MainActivity) input;
        Intrinsics.checkNotNullParameter(_context, "_context");
        Bitmap bitmap = LocaleStrings.loadBitmap(_context, this.imageUrl, this.cached);
        if (bitmap != null) {
            // MapLocation takes longitude first, then latitude; either Double being null throws
            // NullPointerException on unboxing.
            return new Pin(new MapLocation(this.longitude.doubleValue(), this.latitude.doubleValue()), bitmap, new PointF(0.0F, -0.5F));
        } else {
            return null;
        }
    }

}
