package app.search.viewmodel;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.state.LoadingState;

/**
 * The search-stop screen: the text typed in its search panel, and the one-shot back event of the
 * panel's back button.
 */
public final class ScreenViewModel extends ViewModel {
    public final MutableLiveData<String> searchQuery = new MutableLiveData<>();
    public final MutableLiveData<LoadingState<Boolean>> backEvent = new MutableLiveData<>();
    /** The query sent with the keyboard's search action (SearchPanelBinding). */
    public final MutableLiveData<LoadingState<String>> searchEvent = new MutableLiveData<>();
}
