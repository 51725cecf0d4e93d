/*
 * Function1 that publishes a StopWaitingTime entry to the view model's routeTitle with postValue,
 * which may be called off the main thread. The constructor's argument order fixes the mode.
 * (entry, view model) gives mode 0, which first stores the Integer argument as currentWaitingTime.
 * (view model, entry) gives mode 1, which ignores the argument.
 */
package app.nearby;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.guide.StopWaitingTime;

public final class StopWaitingTimeCallback implements Function1 {
    public final int mode;
    public final StopWaitingTime stopWaitingTime;
    public final TripDetailViewModel2 viewModel;

    public StopWaitingTimeCallback(StopWaitingTime stopWaitingTime, TripDetailViewModel2 tripDetailViewModel2) {
        this.mode = 0;
        this.stopWaitingTime = stopWaitingTime;
        this.viewModel = tripDetailViewModel2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                Integer waitingTime = (Integer) obj;
                StopWaitingTime stopWaitingTime = this.stopWaitingTime;
                // The entry is changed in place, so anyone holding the same object sees the new
                // time.
                stopWaitingTime.currentWaitingTime = waitingTime;
                this.viewModel.routeTitle.postValue(stopWaitingTime);
                break;
            default:
                // on failure the entry is published unchanged
                this.viewModel.routeTitle.postValue(this.stopWaitingTime);
                break;
        }
        return Unit.INSTANCE;
    }

    public StopWaitingTimeCallback(TripDetailViewModel2 tripDetailViewModel2, StopWaitingTime stopWaitingTime) {
        this.mode = 1;
        this.viewModel = tripDetailViewModel2;
        this.stopWaitingTime = stopWaitingTime;
    }
}
