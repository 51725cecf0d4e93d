/*
 * Draws a live GPS vehicle marker. When a label is set, createPin uses createIconBitmap for the
 * pin image, which is a rotated layout showing a mode icon or name texts. It attaches a popup
 * rendered from a second layout that shows the names, mode icon, id, route colour and wheelchair
 * and air-condition icons, all read from the optional TripData. Without a label, the plain BasePin
 * pin is used. Every missing TripData, GpsPin or field falls back to an empty text, a hidden view
 * or the "off" drawable rather than failing.
 */
package mapoverlay;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PointF;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.synera.api.MapUtils;
import com.synera.api.Pin;
import com.synera.api.Popup;
import com.synera.api.type.MapLocation;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import th.go.pridarix.namtang.data.remote.model.GpsPin;
import th.go.pridarix.namtang.data.remote.model.TripData;

public final class TripPin extends BasePin {
    public final String id;
    public final String label;
    public final int heading;
    public final TripData tripData;

    public TripPin(String id, double d2, double d3, int heading, String label, TripData tripData) {
        // Name is "gps" and minimum zoom is 1. The id check runs after super, so a null id throws
        // NullPointerException only once the base fields are already built.
        super(d2, d3, "gps", 1);
        Intrinsics.checkNotNullParameter(id, "id");
        this.id = id;
        this.heading = heading;
        this.label = label;
        this.tripData = tripData;
    }

    @Override // mapoverlay.BasePin
    public final Pin createPin(Context context) {
        String label = this.label;
        if (label != null) {
            // The label is passed as text but is shown only when the GpsPin has no name and no HD
            // icon URL. The rotation is 0, so the arrow turns by heading + 180.
            Bitmap iconBitmap = createIconBitmap(context, label, 0.0f);
            PointF anchor = new PointF(0.0f, 0.0f);
            MapLocation mapLocation = this.location;
            Pin pin = new Pin(mapLocation, iconBitmap, anchor);
            pin.setMinZoom(this.minZoom);
            Integer iconResId = null;
            // Inflated without a parent only so it can be rendered to a bitmap for the popup; it
            // is never attached to a window.
            View inflate = View.inflate(context, 2131558590, null);
            TextView appCompatTextView = (AppCompatTextView) inflate.findViewById(2131362285);
            String newNameText = "";
            TripData tripData = this.tripData;
            GpsPin gpsPin;
            String name;
            // Falls back to "" when the trip, its GpsPin or the name is missing.
            if (tripData == null || (gpsPin = tripData.getGpsPin()) == null || (name = gpsPin.getName()) == null) {
                name = "";
            }
            appCompatTextView.setText(name);
            AppCompatTextView appCompatTextView2 = (AppCompatTextView) inflate.findViewById(2131362289);
            if (tripData != null) {
                GpsPin gpsPin2 = tripData.getGpsPin();
                if (gpsPin2 != null) {
                    String newName = gpsPin2.getNewName();
                    if (newName != null) {
                        newNameText = newName;
                    }
                }
            }
            appCompatTextView2.setText(newNameText);
            GpsPin gpsPin3;
            String newName3;
            int newNameVisibility;
            // Visible (0) only when the new name exists and is not blank; otherwise gone
            // (8).
            if (tripData != null && (gpsPin3 = tripData.getGpsPin()) != null && (newName3 = gpsPin3.getNewName()) != null
                    && !StringsKt.isBlank(newName3)) {
                newNameVisibility = 0;
            } else {
                newNameVisibility = 8;
            }
            appCompatTextView2.setVisibility(newNameVisibility);
            // The mode icon is picked from the last path segment of the trip's icon URL.
            String iconUrlHD;
            String iconFileName;
            // Unlike createIconBitmap, this reads the trip-level getIconUrlHD rather than the
            // GpsPin's. For example, "…/modes/3.png" splits to "3.png" and then "3", which gives
            // 2131231073. A missing URL becomes "0.png", then "0", which hits the default so no
            // icon is set.
            if (tripData == null || (iconUrlHD = tripData.getIconUrlHD()) == null
                    || (iconFileName = (String) CollectionsKt.last(StringsKt.split(iconUrlHD, new String[]{"/"}, false, 0))) == null) {
                iconFileName = "0.png";
            }
            // The default value of substringBeforeLast keeps a segment with no dot whole, so "5"
            // still maps to 2131231075. A URL ending in "/" yields "", which has no icon.
            switch (StringsKt.substringBeforeLast(iconFileName, ".", iconFileName)) {
                case "1":
                    iconResId = 2131231071;
                    break;
                case "2":
                    iconResId = 2131231072;
                    break;
                case "3":
                    iconResId = 2131231073;
                    break;
                case "4":
                    iconResId = 2131231074;
                    break;
                case "5":
                    iconResId = 2131231075;
                    break;
                case "6":
                    iconResId = 2131231076;
                    break;
                case "7":
                    iconResId = 2131231077;
                    break;
                case "8":
                    iconResId = 2131231078;
                    break;
                default:
                    break;
            }
            if (iconResId != null) {
                ((AppCompatImageView) inflate.findViewById(2131362158)).setImageResource(iconResId);
            }
            // Both the icon view and its companion view 2131362162 are set to gone (8) together
            // when no mode icon was found.
            inflate.findViewById(2131362158).setVisibility(iconResId != null ? 0 : 8);
            inflate.findViewById(2131362162).setVisibility(iconResId != null ? 0 : 8);
            ((AppCompatTextView) inflate.findViewById(2131362163)).setText(this.id);
            if (tripData != null) {
                String routeColor = tripData.getRouteColor();
                if (routeColor != null) {
                    // routeColor is expected without '#', e.g. "FF0000" becomes "#FF0000"; an empty
                    // colour is skipped. Color.parseColor throws IllegalArgumentException on anything it
                    // cannot parse.
                    String colorHex = "#".concat(routeColor);
                    if (colorHex.length() > 1) {
                        int color = Color.parseColor(colorHex);
                        inflate.findViewById(2131362194).setBackgroundColor(color);
                    }
                }
            }
            ((AppCompatImageView) inflate.findViewById(2131362603))
                    .setImageResource((tripData != null ? Intrinsics.areEqual(tripData.getWheelchairAccessible(), Boolean.TRUE) : false)
                    ? 2131231103 : 2131231105);
            ((AppCompatImageView) inflate.findViewById(2131361871))
                    .setImageResource((tripData != null ? Intrinsics.areEqual(tripData.getAirCondition(), Boolean.TRUE) : false)
                    ? 2131230936 : 2131230937);
            // The rendered bitmap is a snapshot, so later TripData changes need a new pin.
            // setAllowMultiple(true) is set on the popup.
            Bitmap bitmap = MapUtils.view2bitmap(inflate);
            Popup popup = new Popup(bitmap);
            popup.setAllowMultiple(true);
            pin.setPopup(popup);
            return pin;
        }
        // A null label skips the GPS layouts entirely.
        return super.createPin(context);
    }

    public final Bitmap createIconBitmap(Context context, String text, float rotation) {
        Intrinsics.checkNotNullParameter(text, "text");
        String iconUrlHD2 = null;
        // Inflated standalone only to be drawn into the returned bitmap.
        View inflate = View.inflate(context, 2131558589, null);
        // For example, heading 90 and rotation 0 give 270 degrees. Raising rotation by 30 turns
        // the view back to 240.
        inflate.findViewById(2131362188).setRotation(heading + 180.0f - rotation);
        TripData tripData = this.tripData;
        GpsPin gpsPin;
        String iconUrlHD;
        // The GpsPin's HD icon URL decides the layout: a mode icon when present, otherwise the
        // name texts.
        if (tripData != null && (gpsPin = tripData.getGpsPin()) != null) {
            iconUrlHD = gpsPin.getIconUrlHD();
        } else {
            iconUrlHD = null;
        }
        // A pin with an icon URL shows the mode icon, otherwise it shows the text labels.
        if (iconUrlHD != null) {
            String iconFileName = (String) CollectionsKt.last(StringsKt.split(tripData.getGpsPin().getIconUrlHD(), new String[]{"/"}, false, 0));
            String iconName = StringsKt.substringBeforeLast(iconFileName, ".", iconFileName);
            Integer item;
            // Same name-to-drawable mapping as the popup. Unknown names leave the inflated image
            // unchanged, but the icon view is still shown below because only the URL is tested.
            switch (iconName) {
                case "1":
                    item = 2131231071;
                    break;
                case "2":
                    item = 2131231072;
                    break;
                case "3":
                    item = 2131231073;
                    break;
                case "4":
                    item = 2131231074;
                    break;
                case "5":
                    item = 2131231075;
                    break;
                case "6":
                    item = 2131231076;
                    break;
                case "7":
                    item = 2131231077;
                    break;
                case "8":
                    item = 2131231078;
                    break;
                default:
                    item = null;
                    break;
            }
            if (item != null) {
                ((AppCompatImageView) inflate.findViewById(2131362168)).setImageResource(item);
            }
        } else {
            TextView appCompatTextView = (AppCompatTextView) inflate.findViewById(2131362517);
            if (tripData != null) {
                GpsPin gpsPin1 = tripData.getGpsPin();
                if (gpsPin1 != null) {
                    String name = gpsPin1.getName();
                    if (name != null) {
                        // A GpsPin name replaces the text argument, so the label appears only when
                        // that name is missing.
                        text = name;
                    }
                }
            }
            appCompatTextView.setText(text);
            AppCompatTextView newNameView = (AppCompatTextView) inflate.findViewById(2131362522);
            // findViewById returns null when the layout has no such view, and the whole new-name
            // block is then skipped.
            if (newNameView != null) {
                GpsPin gpsPin1;
                String newName;
                if (tripData == null || (gpsPin1 = tripData.getGpsPin()) == null || (newName = gpsPin1.getNewName()) == null) {
                    newName = "";
                }
                newNameView.setText(newName);
                GpsPin gpsPin2;
                String newName2;
                int newNameVisibility;
                if (tripData != null && (gpsPin2 = tripData.getGpsPin()) != null && (newName2 = gpsPin2.getNewName()) != null
                        && !StringsKt.isBlank(newName2)) {
                    newNameVisibility = 0;
                } else {
                    newNameVisibility = 8;
                }
                newNameView.setVisibility(newNameVisibility);
            }
        }
        // The icon view is visible exactly when the GpsPin has an HD icon URL, and text view
        // 2131362189 is visible exactly when it does not, so only one of the two shows.
        View iconView = inflate.findViewById(2131362168);
        GpsPin gpsPin1;
        String iconUrlHD1;
        if (tripData != null && (gpsPin1 = tripData.getGpsPin()) != null) {
            iconUrlHD1 = gpsPin1.getIconUrlHD();
        } else {
            iconUrlHD1 = null;
        }
        iconView.setVisibility(iconUrlHD1 != null ? 0 : 8);
        View textView = inflate.findViewById(2131362189);
        if (tripData != null) {
            GpsPin gpsPin2 = tripData.getGpsPin();
            if (gpsPin2 != null) {
                iconUrlHD2 = gpsPin2.getIconUrlHD();
            }
        }
        // iconUrlHD2 starts as null, so a missing trip or GpsPin leaves the text view visible.
        textView.setVisibility(iconUrlHD2 == null ? 0 : 8);
        Bitmap bmp2 = MapUtils.view2bitmap(inflate);
        // Throws NullPointerException with "view2bitmap(...)" if rendering returned null.
        Intrinsics.checkNotNullExpressionValue(bmp2, "view2bitmap(...)");
        return bmp2;
    }
}
