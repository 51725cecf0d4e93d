/*
 * Kotlin callback for the history load. Action 0 takes the loaded list and publishes it with the
 * header rows; any other action receives the error and only ends loading.
 */
package app.search.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.util.list.viewmodel.HistoryCurrentViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.HistoryHeaderViewModel;

public final class HistoryListHandler implements Function1 {
    public final int action;
    public final HistoryViewModel viewModel;

    public HistoryListHandler(HistoryViewModel viewModel, int i10) {
        this.action = i10;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                List<Object> it = (List) obj;
                HistoryViewModel historyViewModel = this.viewModel;
                HistoryHeaderViewModel item = new HistoryHeaderViewModel();
                // The header always takes index 0. While showCurrent is TRUE the current-item row
                // takes index 1, ahead of the history entries. The list must be mutable.
                it.add(0, item);
                // Compared with TRUE, so a null showCurrent counts as off. For example, entries A,
                // B become header, current, A, B when it is on, and header, A, B otherwise.
                if (Intrinsics.areEqual(historyViewModel.showCurrent.getValue(), Boolean.TRUE)) {
                    HistoryCurrentViewModel currentItem = new HistoryCurrentViewModel(16);
                    it.add(1, currentItem);
                }
                // postValue, because the load is subscribed on the io scheduler and this callback
                // runs off the main thread.
                historyViewModel.items.postValue(it);
                break;
            default:
                Throwable e10 = (Throwable) obj;
                this.viewModel.isLoading.postValue(Boolean.FALSE);
                break;
        }
        return Unit.INSTANCE;
    }
}
