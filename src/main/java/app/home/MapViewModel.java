package app.home;

import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;
import app.functional.ResponseMapper;
import app.functional.TripLambda;
import app.nearby.ResultCallback;
import app.nearby.UiCallback;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.subjects.PublishSubject;

import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.data.repository.SyneraRepository;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;

/**
 * The view model of NearbyDetailFragment: the trips passing a stop (filtered by the typed text),
 * or the places of a tag around a point, and the stop pins around the shown point (nearby).
 */
public final class MapViewModel extends BaseViewModel {
    public final MainRepository repository;
    public final SyneraRepository syneraRepository;

    /** The stop pins around the shown point. */
    public final MutableLiveData nearby = new MutableLiveData();

    /** The filter's subscription, dropped on each new filter and on pause. */
    public final CompositeDisposable listDispose = new CompositeDisposable();

    /** The typed filter text; each value refilters the trips. */
    public final PublishSubject<String> queryUpdates = PublishSubject.create();

    public String query;

    /** The loaded trips, before filtering. */
    public List allItems = CollectionsKt.emptyList();

    public String filterText = "";

    public MapViewModel(MainRepository mainRepository, SyneraRepository syneraRepository) {
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        Intrinsics.checkNotNullParameter(syneraRepository, "syneraRepository");
        this.repository = mainRepository;
        this.syneraRepository = syneraRepository;
    }

    /** Loads the trips passing the stop, and refilters them as the text changes. */
    public final void loadNearbyTrips(Integer stopId) {
        CompositeDisposable disposables = this.disposables;
        disposables.clear();
        this.isLoading.setValue(Boolean.TRUE);
        this.emptyState.setValue(null);
        disposables.add(this.repository.getPassingtrips(stopId)
                .flatMapObservable(new DispatchAdapter(1, new ListMapper(27)))
                .subscribeOn(Schedulers.io())
                .map(new DispatchAdapter(12, new PassingTripMapper(stopId, 1)))
                .toList()
                .subscribe(new DispatchAdapter(9, new PlaceListHandler(this, 1)), new DispatchAdapter(14, new PlaceListHandler(this, 0))));
        disposables.add(this.queryUpdates
                .debounce(300L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DispatchAdapter(19, new PlaceListHandler(this, 3))));
    }

    /**
     * Loads the places of the tag around the point. A given stop leads the list; places without
     * an icon of their own get iconUrl.
     */
    public final void loadNearbyPlaces(double lat, double lon, String language, String key, String tag, String iconUrl, NearViewModel nearViewModel) {
        CompositeDisposable disposables = this.disposables;
        disposables.clear();
        this.isLoading.setValue(Boolean.TRUE);
        this.emptyState.setValue(null);
        disposables.add(this.syneraRepository.search(lat, lon, 20, language, key, "A", tag)
                .flatMapObservable(new DispatchAdapter(0, new ListMapper(25)))
                .subscribeOn(Schedulers.io())
                .map(new DispatchAdapter(7, new TripLambda(2, iconUrl)))
                .toList()
                .subscribe(new DispatchAdapter(8, new UiCallback(4, nearViewModel, this)), new DispatchAdapter(14, new PlaceListHandler(this, 0))));
    }

    /** Loads the pins of the stops around the point. */
    public final void loadItemDetail(double lat, double lon, String language, Integer stopId) {
        this.disposables.add(this.repository.nearbyPlace(lat, lon, language)
                .flatMapObservable(new DispatchAdapter(1, new ListMapper(1)))
                .subscribeOn(Schedulers.io())
                .filter(new CallbackAdapter(new ResponseMapper(28), 0))
                .map(new DispatchAdapter(18, new ListMapper(24)))
                .toList()
                .subscribe(pins -> this.nearby.postValue(pins), new ResultCallback(3, new ResponseMapper(3))));
    }

    /** Shows the loaded trips whose name contains text. */
    public final void applyFilter(String text) {
        this.filterText = text;
        CompositeDisposable listDispose = this.listDispose;
        listDispose.clear();
        listDispose.add(Observable.fromIterable(this.allItems)
                .filter(new DispatchAdapter(13, new PassingTripMapper(text, 0)))
                .toList()
                .subscribe(new DispatchAdapter(15, new PlaceListHandler(this, 4)), new DispatchAdapter(16, new PlaceListHandler(this, 2))));
    }

    /** Ends the loading state once the list is shown. */
    public final void refresh() {
        hideLoading();
    }

    @Override
    protected void onCleared() {
        this.listDispose.clear();
        super.onCleared();
    }
}
