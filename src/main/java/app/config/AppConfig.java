package app.config;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.synera.api.Map;
import com.synera.api.Settings;
import com.synera.api.SyneraBoxLayer;
import com.synera.api.layer.TrafficLayer;
import com.synera.api.type.MapLocation;

import java.util.Locale;

import locale.LanguageManager;

/**
 * App-wide helpers: the language setting, view-model providers, and how the map and locations are
 * set up and written. MainApplication builds it from the base context, which sets up the language
 * setting.
 */
public final class AppConfig {

    public AppConfig(Context base) {
        LanguageManager.init(base);
    }

    public static LanguageManager getSettings() {
        return LanguageManager.getInstance();
    }

    public static Locale currentLocale() {
        return new Locale(getSettings().getLanguage());
    }

    public static ViewModelProvider activityViewModelProvider(FragmentActivity activity, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(activity, factory);
    }

    public static ViewModelProvider fragmentViewModelProvider(Fragment fragment, ViewModelProvider.Factory factory) {
        return new ViewModelProvider(fragment, factory);
    }

    /**
     * The map's base layer in the map language (the app language when none is stored) and, for the
     * map type "traffic", the traffic overlay on top of it.
     */
    public static void applyMapSettings(Context context, Map map, String mapType, String mapLanguage) {
        String language = mapLanguage == null || mapLanguage.isEmpty() ? getSettings().getLanguage() : mapLanguage;
        map.setBase(new SyneraBoxLayer(context, Settings.DEFAULT_BASE_LAYER_URL, Settings.DEFAULT_BASE_LAYER_NAME, 0, 1, 20, language));
        if ("traffic".equals(mapType)) {
            map.addLayer(new TrafficLayer(context));
        } else {
            map.removeLayer(new TrafficLayer(context));
        }
    }

    /**
     * "lat,lon", as the share link carries a point.
     */
    public static String formatLocation(MapLocation location) {
        return location.lat + "," + location.lon;
    }
}
