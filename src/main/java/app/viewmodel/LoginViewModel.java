package app.viewmodel;

import androidx.lifecycle.MutableLiveData;

import base.BaseViewModel;

import th.go.pridarix.namtang.data.repository.MainRepository;

public final class LoginViewModel extends BaseViewModel {

    public final MainRepository mainRepository;
    /**
     * These are raw LiveData fields. loginStateLiveData holds LoadingState values written by
     * LoginResultHandler and ViewModelAdapter.
     */
    public final MutableLiveData accessTokenLiveData = new MutableLiveData();
    public final MutableLiveData refreshTokenLiveData = new MutableLiveData();
    public final MutableLiveData loginStateLiveData = new MutableLiveData();

    public LoginViewModel(MainRepository mainRepository) {
        this.mainRepository = mainRepository;
    }
}
