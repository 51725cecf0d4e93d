package app.nearby;

import app.callbacks.MultiCallback;
import app.callbacks.ProxyCallback;
import app.core.UnitValue;
import app.disposables.DisposableBag;
import app.functional.ResponseMapper;
import app.observers.CallbackObserver;
import app.reactive.AsyncObservable;
import app.reactive.AsyncSingle;
import app.reactive.operators.SingleOperator;
import app.schedulers.SchedulerPool;

import java.util.List;

import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.data.remote.model.BaseResponse;
import th.go.pridarix.namtang.data.remote.model.Location;

/**
 * kind 0 loads the path for a route key; every other kind publishes a loaded path list.
 */
public final class RoutePathLoader implements Function1 {

    public final int kind;

    public final RouteGuideViewModel viewModel;

    public RoutePathLoader(RouteGuideViewModel routeGuideViewModel, int kind) {
        this.kind = kind;
        this.viewModel = routeGuideViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                String routeKey = (String) obj;
                // A null route key starts no request but still returns Unit.
                if (routeKey != null) {
                    RouteGuideViewModel routeGuideViewModel = this.viewModel;
                    DisposableBag disposables = routeGuideViewModel.disposables;
                    AsyncSingle<BaseResponse<List<List<Location>>>> path = routeGuideViewModel.repository.getPath(routeKey, null);
                    // The request runs on the IO scheduler and its response is mapped before
                    // reaching the observer.
                    SingleOperator mapped = path.map(new MultiCallback(1, new ResponseMapper(4))).subscribeOn(SchedulerPool.IO);
                    AsyncObservable observable = new SingleOperator(mapped, new MultiCallback(2, new ResponseMapper(5)), 4).toObservable();
                    // The success callback is a kind 1 loader on the same view model, so results
                    // land in combined.
                    MultiCallback onSuccess = new MultiCallback(3, new RoutePathLoader(routeGuideViewModel, 1));
                    ProxyCallback onError = new ProxyCallback(new ResponseMapper(3), 3);
                    CallbackObserver callbackObserver = new CallbackObserver(1, onSuccess, onError);
                    observable.subscribe(callbackObserver);
                    // Adding the observer to the view model's bag ties the subscription's lifetime
                    // to that bag.
                    disposables.add(callbackObserver);
                }
                return UnitValue.INSTANCE;
            default:
                List list = (List) obj;
                this.viewModel.combined.i(list);
                return UnitValue.INSTANCE;
        }
    }
}
