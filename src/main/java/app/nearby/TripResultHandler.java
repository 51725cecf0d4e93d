package app.nearby;

import java.net.UnknownHostException;
import java.util.List;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function1;

import m5.Intrinsics;

import P4.E_2;

import Z4.Unit;

import a5.CollectionsKt;
import a5.EmptyList;

import app.callbacks.MultiCallback;
import app.functional.ResponseMapper;
import app.ui.binding.LocaleChecker;
import O.FloatRangeCalculator;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.TripData;
import th.go.pridarix.namtang.util.list.viewmodel.StopViewModel;

/**
 * One handler whose callbackId picks the branch. Each id expects its own argument type, and any id
 * not listed takes the default branch, which writes routeName like id 6.
 */
public final class TripResultHandler implements Function1 {
    public final int callbackId;
    public final StopListViewModel viewModel;

    public TripResultHandler(StopListViewModel viewModel, int callbackId) {
        this.callbackId = callbackId;
        this.viewModel = viewModel;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        List list = EmptyList.INSTANCE;
        Unit unit = Unit.INSTANCE;
        StopListViewModel viewModel = this.viewModel;
        switch (this.callbackId) {
            case 0:
                // The emitted value is not read. A request starts only when waitTimes holds a
                // value, which is formatted into the trip id. Its result comes back through id 10,
                // the default branch.
                Long triggerValue = (Long) obj;
                Integer num = (Integer) viewModel.waitTimes.getValue();
                if (num != null) {
                    String str = FloatRangeCalculator.format(num.intValue(), "");
                    String language = f2.a_2.F().e();
                    Intrinsics.checkNotNullExpressionValue(language, "getLanguage(...)");
                    E4.d_2<BaseResponse<TripData>> single = viewModel.repository.getTripDetail(str, language);
                    E_2 observable = single.f(new CallbackAdapter(3, new ResponseMapper(20))).o(W4.e.c).l();
                    E4.d_2 mapped = new P4.h_2(observable, new CallbackAdapter(5, new ResponseMapper(22)), 4);
                    viewModel.disposables.a(mapped.m(new CallbackAdapter(6, new TripResultHandler(viewModel, 10)), new MultiCallback(new ResponseMapper(3), 12)));
                }
                return unit;

            case 1:
                List list2 = (List) obj;
                // The list must not be empty, or get(0) throws. With a single stop, that stop is
                // set to type 0 and then to 2, so it ends as 2.
                StopViewModel stopViewModel = (StopViewModel) list2.get(0);
                stopViewModel.stopType = 0;
                stopViewModel.notifyPropertyChanged(43);
                StopViewModel stopViewModel2 = (StopViewModel) list2.get(CollectionsKt.getLastIndex(list2));
                stopViewModel2.stopType = 2;
                stopViewModel2.notifyPropertyChanged(43);
                viewModel.stopList.i(list2);
                viewModel.isLoading.i(Boolean.FALSE);
                return unit;
            case 2:
                Throwable throwable = (Throwable) obj;
                viewModel.isLoading.i(Boolean.FALSE);
                // 1 when the host can't be reached, 3 for any other failure
                viewModel.errorMessage.i(Integer.valueOf(throwable instanceof UnknownHostException ? 1 : 3));
                return unit;
            case 3:
                List list3 = (List) obj;
                viewModel.arrivalTimes.i(list3);
                // An empty list is still published before error 2 is raised.
                if (list3.isEmpty()) {
                    viewModel.errorMessage.i(Integer.valueOf(2));
                }
                return unit;
            case 4:
                TripData tripData = (TripData) obj;
                viewModel.lastUpdated.i(tripData != null ? tripData.getBookingLink() : null);
                return unit;
            case 5:
                List list4 = (List) obj;
                viewModel.departureTimes.i(list4);
                return unit;
            case 6:
                List list5 = (List) obj;
                // A null list is replaced by an empty one, so observers never receive null here.
                viewModel.routeName.i(list5 != null ? list5 : list);
                return unit;
            case 7:
                TripData tripData2 = (TripData) obj;
                // Null trip data leaves both values unchanged.
                if (tripData2 != null) {
                    viewModel.tripName.i(tripData2.getPinImageUrlHD());
                    LiveData liveData = viewModel.stopWaitTimes;
                    StringBuilder sb = new StringBuilder();
                    sb.append(LocaleChecker.isLocale("th") ? "\u0E2A\u0E32\u0E22 " : "Line ");
                    sb.append(tripData2.getRouteShortName());
                    sb.append(' ');
                    sb.append(tripData2.getRouteLongName());
                    liveData.i(sb.toString());
                }
                return unit;
            case 8:
                viewModel.selectedStop.i((Integer) obj);
                return unit;
            case 9:
                // Clears the selection that id 8 sets.
                viewModel.selectedStop.i(null);
                return unit;
            default:
                List list6 = (List) obj;
                viewModel.routeName.i(list6 != null ? list6 : list);
                return unit;
        }
    }
}
