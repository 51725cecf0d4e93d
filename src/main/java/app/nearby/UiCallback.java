/*
 * Holds several unrelated callbacks in one Function1, picked by kind. Each case casts the target
 * and argument captured at construction, plus the value passed to invoke, to the types it needs.
 * Kinds 0, 1, 3, 4 and 5 update a view model, activity or service and return Unit, while kind 2
 * and the default case return the result of another call. The two-argument constructor always
 * builds kind 3.
 */
package app.nearby;

import app.event.NearbyDetailFragment;
import app.home.FavoritesViewModel;
import app.home.MapViewModel;
import search.SearchViewModel;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import mapoverlay.StopPin;

import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.News;
import th.go.pridarix.namtang.guide.StopWaitingTime;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.service.RouteService;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

public final class UiCallback implements Function1 {

    public final int kind;

    public final Object target;

    public final Object argument;

    public UiCallback(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object argument = this.argument;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                RouteGuideViewModel routeGuideViewModel = (RouteGuideViewModel) target;
                String str = (String) argument;
                // The first stop is marked type 0 and the last type 2, so a one-stop list ends
                // with type 2 after both writes. An empty list makes get(0) throw
                // IndexOutOfBoundsException. The list is then cached under the captured key, and
                // refreshing is cleared.
                List list = (List) obj;
                ((StopViewModel) list.get(0)).setStopType(0);
                ((StopViewModel) list.get(0)).notifyPropertyChanged(43);
                ((StopViewModel) list.get(CollectionsKt.getLastIndex(list))).setStopType(2);
                ((StopViewModel) list.get(CollectionsKt.getLastIndex(list))).notifyPropertyChanged(43);
                routeGuideViewModel.stopIndexMap.put(str, list);
                routeGuideViewModel.refreshing.postValue(Boolean.FALSE);
                return unit;
            case 1:
                Map properties = (Map) target;
                MainActivity mainActivity = (MainActivity) argument;
                String stopIdText = (String) obj;
                NearbyDetailFragment nearbyDetailFragment = new NearbyDetailFragment();
                String title = (String) properties.get("name");
                // With no name entry the title stays null and goes into both the view model and
                // the bundle as null. Otherwise the fixed prefix text is removed and the rest is
                // trimmed.
                if (title != null) {
                    title = StringsKt.trim(StringsKt.replace(title, "ป้ายรถประจำทาง", "", false)).toString();
                }
                Intrinsics.checkNotNull(stopIdText);
                // The stop id text must be a decimal integer, or parseInt throws
                // NumberFormatException. The lat and lon entries must be present Doubles, or
                // checkNotNull throws.
                int stopId = Integer.parseInt(stopIdText);
                Double latitude = (Double) properties.get("lat");
                Intrinsics.checkNotNull(latitude);
                double doubleValue = latitude.doubleValue();
                Double longitude = (Double) properties.get("lon");
                Intrinsics.checkNotNull(longitude);
                NearViewModel nearViewModel = new NearViewModel(stopId, title, null, new Location(doubleValue, longitude.doubleValue()), null, "images/stop_icon/2x/6.png", "images/stop_icon/2x/pin_6_selected.png", true);
                Bundle bundle = new Bundle();
                bundle.putString("title", title);
                bundle.putString("iconUrl", "https://api.transit.example/images/stop_icon/2x/6.png");
                Double latitudeArg = (Double) properties.get("lat");
                Intrinsics.checkNotNull(latitudeArg);
                bundle.putDouble("lat", latitudeArg.doubleValue());
                Double longitudeArg = (Double) properties.get("lon");
                Intrinsics.checkNotNull(longitudeArg);
                bundle.putDouble("lon", longitudeArg.doubleValue());
                bundle.putParcelable("nearViewModel", nearViewModel);
                nearbyDetailFragment.setArguments(bundle);
                mainActivity.prepareFragment();
                mainActivity.openFragment(nearbyDetailFragment);
                mainActivity.pendingStart = false;
                return unit;
            case 2:
                return StopPin.createPinFor((StopPin) target, (Context) argument, (Context) obj);
            case 3:
                String lastNewsId = (String) argument;
                FavoritesViewModel favoritesViewModel = (FavoritesViewModel) target;
                List newsList = (List) obj;
                // Only the first item is considered. It is posted when no last id is stored (null
                // or empty) or when the stored id is lower: a stored "12" with news id 15 posts,
                // but with id 12 it does not. The null and empty checks come first so parseInt
                // never sees them; a non-numeric stored id still throws NumberFormatException.
                if (newsList.size() > 0) {
                    News news = (News) newsList.get(0);
                    if (lastNewsId == null || lastNewsId.length() == 0 || Integer.parseInt(lastNewsId) < news.getId()) {
                        favoritesViewModel.eventItems.postValue(news);
                    }
                }
                return unit;
            case 4:
                NearViewModel selected = (NearViewModel) target;
                MapViewModel mapViewModel = (MapViewModel) argument;
                List nearList = (List) obj;
                // A copy of the selected stop, with its last flag set to false, goes to the front,
                // so nearList must be mutable. With nothing selected, the list is used as given.
                if (selected != null) {
                    nearList.add(0, new NearViewModel(selected.getId(), selected.getName(), selected.getCount(), selected.getLocation(), selected.getItems(), selected.getPath(), selected.getExtra(), false));
                }
                Intrinsics.checkNotNull(nearList);
                mapViewModel.setItems(nearList);
                mapViewModel.refresh();
                return unit;
            case 5:
                StopWaitingTime stopWaitingTime = (StopWaitingTime) target;
                RouteService routeService = (RouteService) argument;
                Integer waitingTime = (Integer) obj;
                stopWaitingTime.currentWaitingTime = waitingTime;
                routeService.stopWaitingTimes.add(stopWaitingTime);
                // Each call rewrites the whole log as JSON under waitingTimeLog in the guide
                // preferences, opened with mode 0 (private). The apply call writes it in the
                // background.
                SharedPreferences.Editor editor = routeService.getSharedPreferences("guide", 0).edit();
                Gson jsonWriter = new Gson();
                editor.putString("waitingTimeLog", jsonWriter.toJson(routeService.stopWaitingTimes));
                editor.apply();
                return unit;
            default:
                SearchViewModel searchViewModel = (SearchViewModel) target;
                String query = (String) argument;
                // The passed text is only checked for null; the suggestions are fetched for the
                // captured query instead.
                Intrinsics.checkNotNullParameter((String) obj, "it");
                return searchViewModel.searchRepository.getSuggestObservable(query);
        }
    }

    public UiCallback(String argument, FavoritesViewModel target) {
        this.kind = 3;
        this.argument = argument;
        this.target = target;
    }
}
