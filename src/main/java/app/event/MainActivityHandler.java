/*
 * Gathers several MainActivity callbacks in one object: an activity result, the map-created
 * callback that configures the map, the current-pin location source, and an Rx Action that
 * launches the stop search. A result either moves the map to a chosen place and reloads the nearby
 * list, or opens a trip fragment for a chosen trip. run() builds the search intent with the start
 * location. Until onMapCreated stores the map in MainActivity.map, the other paths skip their map
 * work, because each one checks that field for null.
 */
package app.event;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import com.synera.api.IMapListener;
import com.synera.api.Map;
import com.synera.api.location.IMapLocationListener;
import com.synera.api.type.MapLocation;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Maybe;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.functions.Action;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import app.config.AppConfig;
import app.functional.ResponseMapper;
import app.functional.TripLambda;
import app.guide.callbacks.TripMapFragment2;
import app.map.MapRotateListener;
import app.nearby.CallbackAdapter;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.search.SearchStopActivity;
import th.go.pridarix.namtang.util.list.viewmodel.BaseListViewModel;

public final class MainActivityHandler implements ActivityResultCallback, IMapListener, IMapLocationListener, Action {

    public final MainActivity activity;

    public MainActivityHandler(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Location location;
        Intent intent;
        Uri parse;
        ActivityResult activityResult = (ActivityResult) obj;
        MainActivity mainActivity = this.activity;
        // Only RESULT_OK (-1) with data is handled; a cancelled result or one without data does
        // nothing.
        if (activityResult.getResultCode() != -1 || (intent = activityResult.getData()) == null) {
            return;
        }
        // A location extra means a place was chosen. Otherwise the extras describe a trip and the
        // else branch opens it.
        if (intent.hasExtra("location")) {
            intent.getIntExtra("type", 0);
            intent.getStringExtra("word");
            intent.getStringExtra("detail");
            location = (Location) intent.getParcelableExtra("location");
            // A location extra that holds null ends the call.
            if (location == null) {
                return;
            }
        } else {
            int intExtra = intent.getIntExtra("tripId", 0);
            intent.getStringExtra("text");
            intent.getStringExtra("description");
            String stringExtra = intent.getStringExtra("iconUrl");
            // A missing iconUrl becomes empty, and an empty or blank URL falls back to the default
            // icon resource below.
            if (stringExtra == null) {
                stringExtra = "";
            }
            mainActivity.resetTagButtons();
            mainActivity.hideNearbyPins();
            mainActivity.removePinsByTag("gps");
            mainActivity.getBinding2().titleText.setText("");
            String iconUrl = !StringsKt.isBlank(stringExtra) ? stringExtra : null;
            if (iconUrl != null && (parse = Uri.parse(iconUrl)) != null) {
                Glide.with(mainActivity.getBinding2().getRoot()).load(parse).into(mainActivity.getBinding2().iconImage);
            } else {
                mainActivity.getBinding2().iconImage.setImageResource(2131230955);
            }
            // The view before the trip is pushed, one centre and one zoom per trip opened. This is
            // skipped when no map exists yet.
            Map map = mainActivity.map;
            if (map != null) {
                mainActivity.previousLocations.push(map.getLocation());
                mainActivity.previousZooms.push(map.getZoom());
            }
            TripMapFragment2 tripMapFragment2 = new TripMapFragment2();
            Bundle bundle = new Bundle();
            // tripId is 0 when the result carries none.
            bundle.putInt("tripId", intExtra);
            tripMapFragment2.setArguments(bundle);
            mainActivity.replaceFragment(tripMapFragment2);
            return;
        }
        // MapLocation takes longitude first, then latitude.
        MapLocation mapLocation = new MapLocation(location.getLon(), location.getLat());
        Map map2 = mainActivity.map;
        if (map2 != null) {
            map2.setLocation(mapLocation, true);
        }
        Fragment fragment = mainActivity.getSupportFragmentManager().findFragmentById(R.id.fragment2);
        if (fragment != null) {
            // Only a CategoryListFragment in fragment2 gets a nearby reload; with any other
            // fragment, only the map moves.
            if (!(fragment instanceof CategoryListFragment)) {
                fragment = null;
            }
            if (fragment != null) {
                CategoryListFragment categoryListFragment = (CategoryListFragment) fragment;
                List list = (List) categoryListFragment.getViewModel().items.getValue();
                // The first item before the reload is kept for the filter below. It is null when
                // the list is empty or unset.
                BaseListViewModel baseListViewModel = list != null ? (BaseListViewModel) CollectionsKt.firstOrNull(list) : null;
                categoryListFragment.getViewModel().loadNearby(location.getLat(), location.getLon(), AppConfig.getSettings().getLanguage());
                // Poll every second until the list's first item is no longer the one from before the
                // reload, then open that new first item. An unset list yields nothing for the tick.
                CallbackAdapter firstItem = new CallbackAdapter(17, new ModelLookupFunction(categoryListFragment, 0));
                mainActivity.disposables2.add(Observable.interval(1L, 1L, TimeUnit.SECONDS)
                        .flatMapMaybe(tick -> Maybe.fromCallable(() -> firstItem.apply(tick)))
                        .filter(new CallbackAdapter(18, new TripLambda(1, baseListViewModel)))
                        .take(1)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallbackAdapter(19, new ModelLookupFunction(categoryListFragment, 1)),
                                new CallbackAdapter(20, new ResponseMapper(26))));
            }
        }
    }

    @Override // com.synera.api.location.IMapLocationListener
    public final MapLocation getMapLocation() {
        // The current pin's location is the activity's startLocation, which may be null.
        return this.activity.startLocation;
    }

    @Override // com.synera.api.IMapListener
    public final void onMapCreated(Map map) {
        if (map == null) {
            return;
        }
        MainActivity mainActivity2 = this.activity;
        mainActivity2.map = map;
        // Sets bit 2 of the map's mode and keeps its other mode bits.
        map.setMode((short) (map.getMode() | 2));
        AppConfig.applyMapSettings(mainActivity2, map, mainActivity2.mapType, mainActivity2.mapLanguage);
        String str = mainActivity2.mapLanguage;
        MainActionHandler mainActionHandler = new MainActionHandler(mainActivity2, 5);
        map.setCanRotate(true);
        // Rotation events go to a MainActionHandler with code 5, which one second later refreshes
        // the trip fragment's routeName.
        map.setRotateListener(new MapRotateListener(mainActivity2, map, str, mainActionHandler));
        SharedPreferences defaultSharedPref = this.activity.getDefaultSharedPref();
        Double initLon = null;
        String string = defaultSharedPref.getString("initMapLat", null);
        // A saved position is used only when both initMapLat and initMapLon are stored; otherwise
        // DEFAULT_LOCATION is used. Stored strings must parse as doubles, or parseDouble throws.
        Double initLat = string != null ? Double.valueOf(Double.parseDouble(string)) : null;
        String string2 = this.activity.getDefaultSharedPref().getString("initMapLon", null);
        if (string2 != null) {
            initLon = Double.valueOf(Double.parseDouble(string2));
        }
        MapLocation mapLocation = (initLat == null || initLon == null) ? MainActivity.DEFAULT_LOCATION : new MapLocation(initLon.doubleValue(), initLat.doubleValue());
        mainActivity2.pendingLocation = mapLocation;
        map.setLocation(mapLocation);
        map.setTagOffset(new PointF(0.0f, -0.5f));
        map.setStatusListener(mainActivity2);
        map.setZoomListener(mainActivity2);
        map.setFeatureClickListener(mainActivity2);
        map.addLocationListener(new LocationCallback(mainActivity2, 0));
        // A new handler for the same activity serves as the current-pin location source through
        // getMapLocation.
        map.setCurrentPinMapLocationListener(new MainActivityHandler(mainActivity2));
        // The sheet's pins and the favourites that came before the map.
        if (mainActivity2.pinData.getValue() != null) {
            mainActivity2.showPins(mainActivity2.pinData.getValue());
        }
        if (mainActivity2.getViewModel().favoriteViewModels.getValue() != null) {
            mainActivity2.showPins((List) mainActivity2.getViewModel().favoriteViewModels.getValue());
        }
        // Permissions are requested only after the map has been set up.
        mainActivity2.requestPermissions();
    }

    @Override
    public final void run() {
        MainActivity mainActivity = this.activity;
        Intent intent = new Intent(mainActivity, SearchStopActivity.class);
        MapLocation mapLocation = this.activity.startLocation;
        // Start coordinates are added only when startLocation is known; otherwise the search
        // screen gets no start extras.
        if (mapLocation != null) {
            intent.putExtra("startLat", mapLocation.lat);
            intent.putExtra("startLon", mapLocation.lon);
        }
        this.activity.permissionLauncher.launch(intent);
    }
}
