package app.place;

import app.home.DispatchAdapter;
import app.home.FavoritesViewModel;
import app.home.ListMapper;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.O_2;

import disposable.Disposable;

import internal.Intrinsics;

import schedulers.Schedulers;

import th.go.pridarix.namtang.data.repository.MainRepository;

public final class PlaceDetailViewModel extends FavoritesViewModel {
    public final MainRepository repository2;
    public final MutableLiveData query;
    public final MediatorLiveData searchResult;
    public final MutableLiveData placeName;
    public final MutableLiveData placeAddress;
    public final MutableLiveData placeLocation;
    public final MutableLiveData workingHours;
    public final MutableLiveData placeTel;
    public final MutableLiveData placeTelValue;
    public final MutableLiveData placeImages;
    public final MutableLiveData loading;
    public final MutableLiveData errorType;
    public final MutableLiveData showError;

    /**
     * Does nothing while query is null or empty, leaving loading and errorType as they were. str
     * is passed to getPlaceDetail along with the query.
     */
    public final void fetchPlaceDetail(String str) {
        CharSequence charSequence = (CharSequence) this.query.d();
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        // Loading is set and the previous error type reset to null before the request starts, so a
        // retry does not keep showing an old error.
        this.loading.l(Boolean.TRUE);
        this.errorType.l(null);
        Object value = this.query.d();
        Intrinsics.checkNotNull(value);
        // Success goes to handler kind 1 and failure to kind 2. The subscription is kept in
        // disposables.
        Disposable disposable = this.repository2.getPlaceDetail((String) value, str).f(new DispatchAdapter(27, new ListMapper(29))).o(Schedulers.c).l().subscribe(new DispatchAdapter(28, new PlaceDetailHandler(this, 1)), new DispatchAdapter(29, new PlaceDetailHandler(this, 2)));
        disposables.a(disposable);
    }

    public PlaceDetailViewModel(MainRepository mainRepository) {
        super(mainRepository);
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository2 = mainRepository;
        this.query = new MutableLiveData();
        // Kind 4 passes the query string to MainRepository.favorite and returns its result.
        PlaceDetailHandler favoriteLoader = new PlaceDetailHandler(this, 4);
        MediatorLiveData mediator = new MediatorLiveData();
        // Re-runs the favorite lookup whenever the query changes
        mediator.addSource(this.query, new O_2(favoriteLoader, mediator));
        this.searchResult = mediator;
        this.placeName = new MutableLiveData();
        this.placeAddress = new MutableLiveData();
        this.placeLocation = new MutableLiveData();
        this.workingHours = new MutableLiveData();
        this.placeTel = new MutableLiveData();
        this.placeTelValue = new MutableLiveData();
        this.placeImages = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.errorType = new MutableLiveData();
        this.showError = new MutableLiveData();
    }
}
