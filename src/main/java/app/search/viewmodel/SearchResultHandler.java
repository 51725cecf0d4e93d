/*
 * Kotlin callback for the route search. Action 0 publishes car data, action 1 publishes the mapped
 * route list, and any other action hands the error to onError.
 */
package app.search.viewmodel;

import java.util.List;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import th.go.pridarix.namtang.data.remote.model.CarData;
import th.go.pridarix.namtang.util.list.viewmodel.GuideItemViewModel;

public final class SearchResultHandler implements Function1 {
    public final int action;
    public final SearchViewModel viewModel;

    public SearchResultHandler(SearchViewModel viewModel, int i10) {
        this.action = i10;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                CarData carData = (CarData) obj;
                // postValue, because these callbacks run on the io thread that the search
                // subscribes on.
                this.viewModel.carData.postValue(carData);
                return Unit.INSTANCE;
            case 1:
                List<Object> it = (List) obj;
                SearchViewModel searchViewModel = this.viewModel;
                GuideItemViewModel guideItemViewModel = new GuideItemViewModel();
                // The guide item always goes last. For example, three routes post four items and
                // no empty state, while an empty result posts one item and empty state 2.
                it.add(guideItemViewModel);
                searchViewModel.items.postValue(it);
                searchViewModel.isLoading.postValue(Boolean.FALSE);
                // only the trailing guide item was added, so there are no results
                if (it.size() == 1) {
                    searchViewModel.emptyState.postValue(2);
                }
                return Unit.INSTANCE;
        }
        Throwable e10 = (Throwable) obj;
        this.viewModel.onError(e10);
        return Unit.INSTANCE;
    }
}
