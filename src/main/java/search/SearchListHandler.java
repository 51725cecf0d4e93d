/*
 * Applies a finished search or suggestion request to a SearchViewModel, and kind picks the
 * reaction. Kind 0 sets the items and hides loading, kind 1 hides loading and ignores the error,
 * and kind 3 also posts 2 to emptyState for an empty list. Any other kind passes the value to
 * onError as a Throwable. invoke always returns Unit.
 */
package search;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.List;

public final class SearchListHandler implements Function1 {
    public final int kind;
    public final SearchViewModel viewModel;

    public SearchListHandler(SearchViewModel searchViewModel, int kind) {
        this.kind = kind;
        this.viewModel = searchViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                List list = (List) obj;
                SearchViewModel searchViewModel = this.viewModel;
                searchViewModel.setItems(list);
                searchViewModel.hideLoading();
                break;
            case 1:
                Throwable error = (Throwable) obj;
                this.viewModel.hideLoading();
                break;
            case 3:
                List list2 = (List) obj;
                SearchViewModel searchViewModel2 = this.viewModel;
                searchViewModel2.setItems(list2);
                searchViewModel2.hideLoading();
                if (list2.isEmpty()) {
                    searchViewModel2.emptyState.postValue(2);
                    break;
                }
                break;
            default:
                // search uses kind 2, which lands here.
                this.viewModel.onError((Throwable) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
