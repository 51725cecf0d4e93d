/*
 * View model that adds one MutableLiveData, created empty, to BaseViewModel.
 */
package search;

import app.base.BaseViewModel;

import androidx.lifecycle.MutableLiveData;

public final class HistoryViewModel extends BaseViewModel {
    public final MutableLiveData liveData = new MutableLiveData();
}
