/*
 * Holds the LiveData state of a place screen, seeds its defaults at construction and saves chosen
 * places to history through the repository. Beyond the constructor defaults, nothing here writes
 * the fields; they are exposed for other code to set and observe.
 */
package app.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.MediatorLiveData;

import com.synera.api.type.MapLocation;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.local.entity.PlaceHistory;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;

import app.base.BaseViewModel2;

public final class PlaceViewModel extends BaseViewModel2 {

    public final PlaceHistoryRepository placeHistoryRepository;

    public final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();

    public final MutableLiveData<String> errorMessage = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showEmpty = new MutableLiveData<>();

    public final MutableLiveData<Boolean> showContent = new MutableLiveData<>();

    /**
     * No sources are added to these mediators here, so they stay empty until other code adds one.
     */
    public final MediatorLiveData nearbyPlaces = new MediatorLiveData();

    public final MediatorLiveData historyPlaces = new MediatorLiveData();

    public final MutableLiveData<String> sortOption = new MutableLiveData<>();

    public final MutableLiveData<Integer> zoomLevel = new MutableLiveData<>();

    public final MutableLiveData<Integer> radius = new MutableLiveData<>();

    public final MutableLiveData<Integer> limit = new MutableLiveData<>();

    public final MutableLiveData<Integer> offset = new MutableLiveData<>();

    public final MutableLiveData<Integer> maxResults = new MutableLiveData<>();

    public final MutableLiveData selectedPlace = new MutableLiveData<>();

    public final MutableLiveData<Integer> selectedIndex = new MutableLiveData<>();

    public final MutableLiveData lastQuery = new MutableLiveData<>();

    public final MutableLiveData lastLocation = new MutableLiveData<>();

    public final MutableLiveData<Integer> resultCount = new MutableLiveData<>();

    public final void saveToHistory(String name, String detail, Location location) {
        // Without a location nothing is saved. A missing name or detail becomes an empty string
        // rather than null.
        if (location == null) return;
        name = name == null ? "" : name;
        // Longitude is passed first and latitude second, and the first PlaceHistory argument is
        // null.
        PlaceHistory entity = new PlaceHistory(null, name, detail == null ? "" : detail, new MapLocation(location.getLon(), location.getLat()));
        // Called directly on the caller's thread; no scheduler is applied here.
        placeHistoryRepository.insertIntoHistory(entity);
    }

    public PlaceViewModel(PlaceHistoryRepository placeHistoryRepository) {
        // Fails at once with an exception if the repository is null.
        Intrinsics.checkNotNullParameter(placeHistoryRepository, "placeHistoryRepository");
        this.placeHistoryRepository = placeHistoryRepository;
        // setValue requires the main thread, so this view model must be created there. showEmpty
        // and showContent both start true.
        this.sortOption.setValue("best");
        this.zoomLevel.setValue(1);
        this.radius.setValue(1);
        this.limit.setValue(1);
        this.offset.setValue(1);
        this.maxResults.setValue(1);
        this.showEmpty.setValue(true);
        this.showContent.setValue(true);
        this.selectedIndex.setValue(0);
    }
}
