package search;

import app.base.BaseViewModel;

import suggest.SuggestRouteViewModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import th.go.pridarix.namtang.util.list.viewmodel.HistoryHeaderViewModel;

/**
 * Kind 0 feeds search results into a SearchViewModel. Any other kind feeds history into a
 * SuggestRouteViewModel. The viewModel must match the kind or the cast fails.
 */
public final class SearchPlaceHandler implements Function1 {
    public final boolean addHeader;
    public final int kind;
    public final BaseViewModel viewModel;

    public SearchPlaceHandler(boolean addHeader, BaseViewModel baseViewModel, int kind) {
        this.kind = kind;
        this.addHeader = addHeader;
        this.viewModel = baseViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseViewModel baseViewModel = this.viewModel;
        boolean addHeader = this.addHeader;
        switch (this.kind) {
            case 0:
                SearchViewModel searchViewModel = (SearchViewModel) baseViewModel;
                List list = (List) obj;
                // A single result, or addHeader, sends a copy of the list through
                // CollectionsKt.toMutableList. Otherwise the list is used as given. Both branches set the
                // empty state for an empty list.
                if (list.size() == 1 || addHeader) {
                    searchViewModel.setItems(CollectionsKt.toMutableList((java.util.Collection) CollectionsKt.toList(list)));
                    searchViewModel.hideLoading();
                    if (list.isEmpty()) {
                        searchViewModel.emptyState.postValue(2);
                    }
                } else {
                    searchViewModel.setItems(list);
                    searchViewModel.hideLoading();
                    if (list.isEmpty()) {
                        searchViewModel.emptyState.postValue(2);
                    }
                }
                return Unit.INSTANCE;
            default:
                SuggestRouteViewModel loadingObserver = (SuggestRouteViewModel) baseViewModel;
                List list2 = (List) obj;
                if (addHeader) {
                    // This inserts into the caller's list itself, so obj must be a mutable list. A
                    // fixed-size or unmodifiable list throws here.
                    list2.add(0, new HistoryHeaderViewModel());
                }
                loadingObserver.items.postValue(list2);
                return Unit.INSTANCE;
        }
    }
}
