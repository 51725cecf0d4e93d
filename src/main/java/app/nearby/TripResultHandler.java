/*
 * Runs one of several callbacks against a shared StopListViewModel, chosen by the id given at
 * construction, and returns Unit so it works as a Kotlin Function1. Most branches publish a result
 * with postValue, which may be called from a background thread. Id 0 instead starts a trip-detail
 * request whose result comes back through a new handler with id 10. CallbackAdapter wraps these
 * handlers so they can subscribe to RxJava streams.
 */
package app.nearby;

import java.net.UnknownHostException;
import java.util.List;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import app.callbacks.MultiCallback;
import app.config.AppConfig;
import app.functional.ResponseMapper;
import app.ui.binding.LocaleChecker;
import O.FloatRangeCalculator;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.TripData;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

public final class TripResultHandler implements Function1 {
    public final int callbackId;
    public final StopListViewModel viewModel;

    public TripResultHandler(StopListViewModel viewModel, int callbackId) {
        this.callbackId = callbackId;
        this.viewModel = viewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        // Posted by id 6 and the default branch in place of a null list, so routeName observers
        // never receive null from them.
        List list = CollectionsKt.emptyList();
        Unit unit = Unit.INSTANCE;
        StopListViewModel viewModel = this.viewModel;
        switch (this.callbackId) {
            case 0:
                Long triggerValue = (Long) obj;
                // With no value in waitTimes nothing is requested. Otherwise the number is turned
                // into the id string by FloatRangeCalculator.format and sent with the app's
                // language.
                Integer num = (Integer) viewModel.waitTimes.getValue();
                if (num != null) {
                    String str = FloatRangeCalculator.format(num.intValue(), "");
                    String language = AppConfig.getSettings().getLanguage();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    Single<BaseResponse<TripData>> single = viewModel.repository.getTripDetail(str, language);
                    Observable observable = single.flatMapObservable(new CallbackAdapter(3, new ResponseMapper(20))).subscribeOn(Schedulers.io());
                    Observable mapped = observable.map(new CallbackAdapter(5, new ResponseMapper(22)));
                    // The subscriber is CallbackAdapter kind 6, which runs the new handler's id 10
                    // branch, so results land in routeName; errors go to the MultiCallback.
                    viewModel.disposables.add(mapped.subscribe(new CallbackAdapter(6, new TripResultHandler(viewModel, 10)), new MultiCallback(new ResponseMapper(3), 12)));
                }
                return unit;

            case 1:
                List list2 = (List) obj;
                // The list must be non-empty, or get(0) throws. The first row becomes type 0 and
                // the last type 2; in a one-element list both updates hit the same row, which ends
                // with type 2. Each change raises property change 43 on its row.
                StopViewModel stopViewModel = (StopViewModel) list2.get(0);
                stopViewModel.setStopType(0);
                stopViewModel.notifyPropertyChanged(43);
                StopViewModel stopViewModel2 = (StopViewModel) list2.get(CollectionsKt.getLastIndex(list2));
                stopViewModel2.setStopType(2);
                stopViewModel2.notifyPropertyChanged(43);
                viewModel.stopList.postValue(list2);
                viewModel.isLoading.postValue(Boolean.FALSE);
                return unit;
            case 2:
                Throwable throwable = (Throwable) obj;
                viewModel.isLoading.postValue(Boolean.FALSE);
                // 1 when the host can't be reached, 3 for any other failure
                viewModel.errorMessage.postValue(Integer.valueOf(throwable instanceof UnknownHostException ? 1 : 3));
                return unit;
            case 3:
                List list3 = (List) obj;
                viewModel.arrivalTimes.postValue(list3);
                // An empty list is still posted, followed by error code 2.
                if (list3.isEmpty()) {
                    viewModel.errorMessage.postValue(Integer.valueOf(2));
                }
                return unit;
            case 4:
                TripData tripData = (TripData) obj;
                // A null TripData posts null.
                viewModel.lastUpdated.postValue(tripData != null ? tripData.getBookingLink() : null);
                return unit;
            case 5:
                List list4 = (List) obj;
                viewModel.departureTimes.postValue(list4);
                return unit;
            case 6:
                List list5 = (List) obj;
                viewModel.routeName.postValue(list5 != null ? list5 : list);
                return unit;
            case 7:
                TripData tripData2 = (TripData) obj;
                if (tripData2 != null) {
                    viewModel.tripName.postValue(tripData2.getPinImageUrlHD());
                    MutableLiveData liveData = viewModel.stopWaitTimes;
                    StringBuilder sb = new StringBuilder();
                    sb.append(LocaleChecker.isLanguage("th") ? "\u0E2A\u0E32\u0E22 " : "Line ");
                    sb.append(tripData2.getRouteShortName());
                    sb.append(' ');
                    sb.append(tripData2.getRouteLongName());
                    liveData.postValue(sb.toString());
                }
                return unit;
            case 8:
                // Ids 8 and 9 write the same value: 8 posts the given Integer and 9 clears it to
                // null.
                viewModel.selectedStop.postValue((Integer) obj);
                return unit;
            case 9:
                viewModel.selectedStop.postValue(null);
                return unit;
            default:
                List list6 = (List) obj;
                viewModel.routeName.postValue(list6 != null ? list6 : list);
                return unit;
        }
    }
}
