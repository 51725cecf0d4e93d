/*
 * Holds the state of a place detail screen as LiveData and loads it. Setting query re-runs a
 * favorite lookup through switchMap into searchResult. fetchPlaceDetail uses the same query plus a
 * second string to load the place. PlaceDetailHandler then fills in its fields, the loading flag
 * and the error type. empty and popupError end a favorite action by clearing showError.
 */
package app.place;

import app.home.FavoritesViewModel;
import app.home.ListMapper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import com.synera.api.type.MapLocation;

import java.util.List;

import th.go.pridarix.namtang.data.remote.model.SyneraImage;

import th.go.pridarix.namtang.data.repository.MainRepository;

public final class PlaceDetailViewModel extends FavoritesViewModel {
    /**
     * Same repository the superclass receives, kept here for the place detail and favorite calls.
     */
    public final MainRepository repository2;
    public final MutableLiveData<String> query;
    public final LiveData searchResult;
    public final MutableLiveData<String> placeName;
    public final MutableLiveData<String> placeAddress;
    public final MutableLiveData<MapLocation> placeLocation;
    public final MutableLiveData<String> workingHours;
    public final MutableLiveData<String> placeTel;
    public final MutableLiveData<String> placeTelValue;
    public final MutableLiveData<List<SyneraImage>> placeImages;
    public final MutableLiveData<Boolean> loading;
    /**
     * Null while a load runs or after it succeeds; 1 or 3 after a failure, set by handler kind 2.
     */
    public final MutableLiveData<Integer> errorType;
    public final MutableLiveData<Boolean> showError;

    /**
     * Does nothing when query is null or empty. setValue runs on the caller's thread, which
     * LiveData requires to be the main thread. The results arrive later through postValue.
     */
    public final void fetchPlaceDetail(String str) {
        CharSequence charSequence = (CharSequence) this.query.getValue();
        if (charSequence == null || charSequence.length() == 0) {
            return;
        }
        this.loading.setValue(Boolean.TRUE);
        this.errorType.setValue(null);
        Object value = this.query.getValue();
        Intrinsics.checkNotNull(value);
        // Only a "200" reply gives a place (ListMapper 29). Success goes to handler kind 1 and
        // failure to kind 2. The subscription is kept in disposables.
        Disposable disposable = this.repository2.getPlaceDetail((String) value, str).flatMapObservable(response -> (ObservableSource) new ListMapper(29).invoke(response)).subscribeOn(Schedulers.io()).firstElement().subscribe(poiData -> new PlaceDetailHandler(this, 1).invoke(poiData), error -> new PlaceDetailHandler(this, 2).invoke(error));
        disposables.add(disposable);
    }

    /**
     * Ends a favourite save or delete (showError is TRUE while one runs).
     */
    public final void empty(Object result) {
        new PlaceDetailHandler(this, 5).invoke(result);
    }

    /**
     * The error itself is not stored; handler kind 3 only resets showError.
     */
    public final void popupError(Throwable error) {
        new PlaceDetailHandler(this, 3).invoke(error);
    }

    public PlaceDetailViewModel(MainRepository mainRepository) {
        super(mainRepository);
        Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
        this.repository2 = mainRepository;
        this.query = new MutableLiveData();
        // One handler instance serves every change of the query.
        PlaceDetailHandler favoriteLoader = new PlaceDetailHandler(this, 4);
        // Re-runs the favorite lookup whenever the query changes
        this.searchResult = Transformations.switchMap(this.query, favoriteLoader);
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
