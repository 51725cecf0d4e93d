/*
 * Prepares the map once it is created and supplies a location for the current pin. onMapCreated
 * stores the map on the activity, applies the saved language and map type, restores a saved start
 * point, installs listeners and the custom cluster tag layer, and starts the activity's LiveData
 * observers; getMapLocation reads the view model's routeStatus.
 */
package app.guide.callbacks;

import android.content.SharedPreferences;

import com.synera.api.IMapListener;
import com.synera.api.Map;
import com.synera.api.location.IMapLocationListener;
import com.synera.api.type.MapLocation;

import java.util.Locale;

import app.config.AppConfig;
import app.event.LocationCallback;
import app.map.MapRotateListener;
import kotlin.jvm.internal.Intrinsics;
import th.go.pridarix.namtang.guide.GuideActivity;

public final class MapSetupListener implements IMapListener, IMapLocationListener {

    public final GuideActivity activity;

    public MapSetupListener(GuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public MapLocation getMapLocation() {
        return (MapLocation) activity.getViewModel().routeStatus.getValue();
    }

    @Override
    public void onMapCreated(Map map) {
        Double d;
        Double d2;
        if (map != null) {
            GuideActivity activity = this.activity;
            activity.map = map;
            SharedPreferences preferences = activity.getDefaultSharedPref();
            String string = preferences.getString("map_language", null);
            String string2 = activity.getDefaultSharedPref().getString("map_type", null);
            // loading is set true only when the saved map type is exactly traffic; a missing type
            // gives false.
            activity.getViewModel().loading.setValue(Intrinsics.areEqual(string2, "traffic"));
            // A missing or empty language falls back to the device locale's language code.
            if (string == null || string.length() == 0) {
                string = Locale.getDefault().getLanguage();
            }
            AppConfig.applyMapSettings(activity, map, string2, string);
            MapPinCallback zoomCallback = new MapPinCallback(activity, 0);
            map.setCanRotate(true);
            map.setRotateListener(new MapRotateListener(activity, map, string, zoomCallback));
            map.setStatusListener(activity);
            map.setZoomListener(activity);
            String string3 = activity.getDefaultSharedPref().getString("initMapLat", null);
            if (string3 != null) {
                d = Double.valueOf(Double.parseDouble(string3));
            } else {
                d = null;
            }
            String string4 = activity.getDefaultSharedPref().getString("initMapLon", null);
            if (string4 != null) {
                d2 = Double.valueOf(Double.parseDouble(string4));
            } else {
                d2 = null;
            }
            // The start point is restored only when both coordinates are saved, and each must
            // parse as a double; MapLocation takes longitude first, hence d2 before d.
            if (d != null && d2 != null) {
                map.setLocation(new MapLocation(d2.doubleValue(), d.doubleValue()));
            }
            Map currentMap = activity.map;
            if (currentMap != null) {
                currentMap.addCustomTag("custom", new ClusterTagCallback(activity, activity, currentMap), 0, 20);
                currentMap.zoomIn(false);
                currentMap.zoomOut(false);
            }
            // A second instance of this class serves as the current-pin location listener.
            map.setCurrentPinMapLocationListener(new MapSetupListener(activity));
            // These observers are tied to the activity's lifecycle and differ only by
            // GuideObserver mode, 3 through 9.
            activity.getViewModel().combined.observe(activity, new GuideObserver(activity, 3));
            activity.getViewModel().startLocation.observe(activity, new GuideObserver(activity, 4));
            activity.getViewModel().destination.observe(activity, new GuideObserver(activity, 5));
            activity.pinData.observe(activity, new GuideObserver(activity, 6));
            activity.getViewModel().routeStatus.observe(activity, new GuideObserver(activity, 7));
            activity.getViewModel().mapVisible.observe(activity, new GuideObserver(activity, 8));
            activity.getViewModel().errorMessage.observe(activity, new GuideObserver(activity, 9));
            // LocationCallback here is the app.event class imported above, not the interface of
            // the same name in this package.
            map.addLocationListener(new LocationCallback(activity, 1));
            // OR-ing in 2 sets that mode bit while keeping the others; a mode of 1 becomes 3.
            map.setMode((short) (map.getMode() | 2));
        }
    }
}
