/*
 * Adapts SearchStopActivity methods into Kotlin Function1 callbacks, chosen by mode, each
 * returning Unit. Mode 0 closes the search when a LoadingState event yields content. Mode 1
 * forwards a LoadingState event's String to updateQuery, and any other mode forwards a plain
 * String.
 */
package app.search.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.state.LoadingState;

import th.go.pridarix.namtang.search.SearchStopActivity;

public final class SearchStopCallback implements Function1 {
    public final int mode;
    public final SearchStopActivity activity;

    public SearchStopCallback(SearchStopActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        Unit unit = Unit.INSTANCE;
        SearchStopActivity activity = this.activity;
        switch (mode) {
            case 0:
                LoadingState loadingState = (LoadingState) obj;
                // Only non-null content matters; the Boolean's value is not checked, so false also
                // closes the search.
                if (((Boolean) loadingState.getContentIfNotHandled()) != null) {
                    activity.closeSearch();
                }
                return unit;
            case 1:
                LoadingState queryState = (LoadingState) obj;
                // updateQuery receives null whenever getContentIfNotHandled returns null.
                activity.updateQuery((String) queryState.getContentIfNotHandled());
                return unit;
            default:
                String str = (String) obj;
                activity.updateQuery(str);
                return unit;
        }
    }
}
