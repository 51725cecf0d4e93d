/*
 * Loads a route's path for RouteGuideViewModel in two steps chosen by kind. Kind 0 takes a route
 * key, requests the path from the repository, turns the response into a list of lines and
 * subscribes with a kind 1 loader as the success callback, keeping the subscription in the view
 * model's disposables. Kind 1 then posts that list to the view model's combined LiveData.
 */
package app.nearby;

import app.adapters.FunctionAdapter;
import app.functional.ResponseMapper;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.Location;

public final class RoutePathLoader implements Function1 {

    public final int kind;

    public final RouteGuideViewModel viewModel;

    public RoutePathLoader(RouteGuideViewModel routeGuideViewModel, int kind) {
        this.kind = kind;
        this.viewModel = routeGuideViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 takes the default branch and is treated as the posting step.
        switch (this.kind) {
            case 0:
                String routeKey = (String) obj;
                // A null key requests nothing, and Unit is still returned.
                if (routeKey != null) {
                    RouteGuideViewModel routeGuideViewModel = this.viewModel;
                    CompositeDisposable disposables = routeGuideViewModel.disposables;
                    Single<BaseResponse<List<List<Location>>>> path = routeGuideViewModel.repository.getPath(routeKey, null);
                    // The request runs on the IO scheduler; each point list of the response
                    // becomes a Line, and the lines arrive as one list.
                    Single observable = path.flatMapObservable(new FunctionAdapter(1, new ResponseMapper(4))).subscribeOn(Schedulers.io())
                            .map(new FunctionAdapter(1, new ResponseMapper(5))).toList();
                    // The success callback is a new kind 1 loader on the same view model, so the
                    // results land in the default branch below.
                    FunctionAdapter onSuccess = new FunctionAdapter(3, new RoutePathLoader(routeGuideViewModel, 1));
                    FunctionAdapter onError = new FunctionAdapter(3, new ResponseMapper(3));
                    Disposable callbackObserver = observable.subscribe(onSuccess, onError);
                    // Because the subscription is registered, disposing that composite cancels a
                    // request that is still in flight.
                    disposables.add(callbackObserver);
                }
                return Unit.INSTANCE;
            default:
                List list = (List) obj;
                // This uses postValue rather than setValue because no observeOn is applied, so the
                // callback runs on an IO thread.
                this.viewModel.combined.postValue(list);
                return Unit.INSTANCE;
        }
    }
}
