package app.place;

import runtime.Unit;

import android.os.Build;
import android.text.Html;

import androidx.lifecycle.LiveData;

import com.synera.api.type.MapLocation;

import html.HtmlCompat24;

import java.net.UnknownHostException;

import kotlin.jvm.functions.Function1;

import internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.data.remote.model.PoiData;
import th.go.pridarix.namtang.data.repository.MainRepository;

/**
 * One Function1 whose behaviour is chosen by kind. Each kind casts its argument to a different
 * type, so a handler may only receive values that match its kind.
 */
public final class PlaceDetailHandler implements Function1 {
    public final int kind;
    public final PlaceDetailViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Object string;
        switch (this.kind) {
            case 0:
                Boolean bool = (Boolean) obj;
                this.viewModel.showError.i(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                PoiData poiData = (PoiData) obj;
                PlaceDetailViewModel placeDetailViewModel = this.viewModel;
                if (poiData != null) {
                    placeDetailViewModel.placeName.i(poiData.getPoiName());
                    LiveData addressData = placeDetailViewModel.placeAddress;
                    String address = poiData.getAddress();
                    // A null or empty address becomes an empty string without HTML parsing.
                    // Otherwise the markup is parsed and only the plain text is kept.
                    if (address == null || address.length() == 0) {
                        string = "";
                    } else {
                        String address2 = poiData.getAddress();
                        // HtmlCompat24 is used from API 24 on; older devices fall back to
                        // Html.fromHtml(String).
                        string = Build.VERSION.SDK_INT >= 24 ? HtmlCompat24.fromHtml(address2) : Html.fromHtml(address2);
                    }
                    addressData.i(string.toString());
                    placeDetailViewModel.workingHours.i(poiData.getWorkingHours());
                    placeDetailViewModel.placeTel.i(poiData.getTel());
                    placeDetailViewModel.placeTelValue.i(poiData.getTelValue());
                    LiveData locationData = placeDetailViewModel.placeLocation;
                    Location location = poiData.getLocation();
                    // A POI without a location throws here. Name, address, hours and phone are
                    // already passed on by then, and the images and loading steps below never run.
                    Intrinsics.checkNotNull(location);
                    // MapLocation takes longitude first, then latitude.
                    locationData.i(new MapLocation(location.getLon(), poiData.getLocation().getLat()));
                    placeDetailViewModel.placeImages.i(poiData.getImages());
                }
                // Runs even when poiData is null, so a null result still ends the loading state.
                placeDetailViewModel.loading.i(Boolean.FALSE);
                return Unit.INSTANCE;
            case 2:
                Throwable th = (Throwable) obj;
                PlaceDetailViewModel placeDetailViewModel2 = this.viewModel;
                placeDetailViewModel2.loading.i(Boolean.FALSE);
                // UnknownHostException maps to error type 1, and every other failure maps to 3.
                placeDetailViewModel2.errorType.i(th instanceof UnknownHostException ? 1 : 3);
                return Unit.INSTANCE;
            case 3:
                this.viewModel.showError.i(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                String str = (String) obj;
                MainRepository mainRepository = this.viewModel.repository2;
                // A null query string throws before the repository is called.
                Intrinsics.checkNotNull(str);
                return mainRepository.favorite(str);
            case 5:
                this.viewModel.showError.i(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.viewModel.showError.i(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    public PlaceDetailHandler(PlaceDetailViewModel placeDetailViewModel, int i) {
        this.kind = i;
        this.viewModel = placeDetailViewModel;
    }
}
