/*
 * Turns results of the place detail requests into updates of PlaceDetailViewModel's LiveData, with
 * kind choosing the update. fetchPlaceDetail uses kind 1 for a loaded place and kind 2 for a
 * failure. The view model's query switchMap uses kind 4 to load the favorite state. Kinds 0, 3 and
 * 5, and any unlisted kind, only reset showError. Updates use postValue, so the handler can run on
 * the io thread the requests subscribe on.
 */
package app.place;

import kotlin.Unit;

import android.os.Build;
import android.text.Html;

import androidx.core.text.HtmlCompat;
import androidx.lifecycle.MutableLiveData;

import com.synera.api.type.MapLocation;

import java.net.UnknownHostException;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.PoiData;
import th.go.pridarix.namtang.data.repository.MainRepository;

public final class PlaceDetailHandler implements Function1 {
    public final int kind;
    public final PlaceDetailViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Object string;
        switch (this.kind) {
            case 0:
                // The Boolean argument is not read; this kind only resets showError to FALSE.
                Boolean bool = (Boolean) obj;
                this.viewModel.showError.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                PoiData poiData = (PoiData) obj;
                PlaceDetailViewModel placeDetailViewModel = this.viewModel;
                // A null place still ends loading below and leaves the other fields as they were.
                if (poiData != null) {
                    placeDetailViewModel.placeName.postValue(poiData.getPoiName());
                    MutableLiveData addressData = placeDetailViewModel.placeAddress;
                    String address = poiData.getAddress();
                    // A null or empty address posts an empty string instead of parsing HTML.
                    if (address == null || address.length() == 0) {
                        string = "";
                    } else {
                        String address2 = poiData.getAddress();
                        // The API-24 form (legacy mode) is used from API 24 on; older devices fall
                        // back to Html.fromHtml(String).
                        string = Build.VERSION.SDK_INT >= 24 ? HtmlCompat.fromHtml(address2, HtmlCompat.FROM_HTML_MODE_LEGACY) : Html.fromHtml(address2);
                    }
                    // toString drops the HTML markup, so the LiveData holds plain text; for
                    // example "<b>Main</b> Road" becomes "Main Road".
                    addressData.postValue(string.toString());
                    placeDetailViewModel.workingHours.postValue(poiData.getWorkingHours());
                    placeDetailViewModel.placeTel.postValue(poiData.getTel());
                    placeDetailViewModel.placeTelValue.postValue(poiData.getTelValue());
                    MutableLiveData locationData = placeDetailViewModel.placeLocation;
                    Location location = poiData.getLocation();
                    // A place without a location throws here, before its coordinates are read.
                    Intrinsics.checkNotNull(location);
                    locationData.postValue(new MapLocation(location.getLon(), poiData.getLocation().getLat()));
                    placeDetailViewModel.placeImages.postValue(poiData.getImages());
                }
                placeDetailViewModel.loading.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable) obj;
                PlaceDetailViewModel placeDetailViewModel2 = this.viewModel;
                placeDetailViewModel2.loading.postValue(Boolean.FALSE);
                // An UnknownHostException, raised when the server's host name cannot be resolved,
                // maps to error type 1; any other failure maps to 3.
                placeDetailViewModel2.errorType.postValue(th instanceof UnknownHostException ? 1 : 3);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.showError.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                MainRepository mainRepository = this.viewModel.repository2;
                Intrinsics.checkNotNull(str);
                // Returns the repository's result instead of Unit, because this kind is the
                // switchMap function whose result becomes searchResult. A null query throws first.
                return mainRepository.favorite(str);
            case 5:
                this.viewModel.showError.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.viewModel.showError.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    /**
     * The view model comes first and the kind second, the reverse of ActionDispatcher's
     * constructor.
     */
    public PlaceDetailHandler(PlaceDetailViewModel placeDetailViewModel, int i) {
        this.kind = i;
        this.viewModel = placeDetailViewModel;
    }
}
