/*
 * Receives a current-location fix from the map library and applies it to the activity that owns
 * this callback, chosen by kind. Kind 0 treats owner as a MainActivity. On the first fix after
 * autoLocate is set, it stores the fix as the start location, places or moves two pins, recentres
 * the map when the activity is the root, and then triggers the current-location button. Any other
 * kind treats owner as a GuideActivity and publishes the fix into its view model's routeStatus.
 */
package app.event;

import android.graphics.PointF;
import android.location.Location;

import app.view.BaseActivity;

import com.synera.api.Map;
import com.synera.api.Pin;
import com.synera.api.location.ILocationListener;
import com.synera.api.type.MapLocation;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.main.MainActivity;

public final class LocationCallback implements ILocationListener {
    public final int kind;
    public final BaseActivity owner;
    public LocationCallback(BaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
    @Override
    public final void onGetCurrentLocation(MapLocation mapLocation, Location location) {
        int kind = this.kind;
        BaseActivity owner = this.owner;
        switch(kind) {
        case 0: {
            MainActivity activity = (MainActivity) owner;
            // autoLocate is cleared at once, so only the first fix after it is raised updates
            // anything; later fixes in this branch do nothing.
            if (activity.autoLocate) {
                activity.autoLocate = false;
                // A null mapLocation throws here, before any activity state is changed.
                Intrinsics.checkNotNull(mapLocation);
                activity.startLocation = mapLocation;
                Pin currentDirectionPin = activity.currentDirectionPin;
                if (currentDirectionPin != null) {
                    currentDirectionPin.setLocation(mapLocation);
                } else {
                    Pin thispin = new Pin(mapLocation, activity, 2131231197);
                    thispin.setWeight(activity.getStartMode());
                    thispin.offset = new PointF(0.009F, -0.45F);
                    Map map = activity.map;
                    if (map != null) {
                        map.pushPin(thispin);
                    }
                    // The pin is stored on the activity even when no map exists yet, so later
                    // fixes take the setLocation branch above.
                    activity.currentDirectionPin = thispin;
                }

                Pin directionPin = activity.directionPin;
                if (directionPin != null) {
                    directionPin.setLocation(mapLocation);
                } else {
                    Pin pin = new Pin(mapLocation, activity, 2131230930);
                    pin.setWeight(activity.getStartMode());
                    pin.offset = new PointF(0.0F, -0.3F);
                    Map map = activity.map;
                    if (map != null) {
                        map.pushPin(pin);
                    }
                    activity.directionPin = pin;
                }

                // Only the root activity copies the start location into pendingLocation and jumps
                // the map there without animation; mapMoved is set only when a map exists.
                if (activity.isRootActivity) {
                    activity.pendingLocation = activity.startLocation;
                    MapLocation loc = activity.pendingLocation;
                    if (loc != null) {
                        Map map = activity.map;
                        if (map != null) {
                            map.setLocation(loc, false);
                            activity.mapMoved = true;
                        }
                    }
                }

                // Clicking the button programmatically runs its handler after the pins and the map
                // position are already updated.
                activity.getBinding2().currentLocationButton.callOnClick();
            }
            return;
        }
        default: {
            // The cast throws ClassCastException if kind is nonzero but owner is not a
            // GuideActivity.
            GuideActivity activity = (GuideActivity) owner;
            Intrinsics.checkNotNull(mapLocation);
            activity.getViewModel().routeStatus.setValue(mapLocation);
            return;
        }
        }
    }
}
