package app.base;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.rxjava3.disposables.CompositeDisposable;

import java.net.UnknownHostException;
import java.util.List;

/**
 * Base of the list screens' view models: the subscriptions to drop with the view model, and the
 * items, loading flag and status code (1 no connection, 2 nothing found, 3 failure) that
 * BaseFragment2 shows.
 */
public abstract class BaseViewModel extends ViewModel {
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final MediatorLiveData<List<Object>> items = new MediatorLiveData<>();
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>();
    public final MutableLiveData<Integer> emptyState = new MutableLiveData<>();

    public void setItems(List<?> list) {
        items.postValue((List<Object>) list);
    }

    public void hideLoading() {
        isLoading.postValue(Boolean.FALSE);
    }

    public void onError(Throwable throwable) {
        isLoading.postValue(Boolean.FALSE);
        emptyState.postValue(throwable instanceof UnknownHostException ? 1 : 3);
    }

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
