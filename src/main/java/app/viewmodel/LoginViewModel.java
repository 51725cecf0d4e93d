package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.base.BaseViewModel;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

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

    /**
     * Logs in again with the stored refresh token. Success stores the new tokens and turns the
     * state TRUE (LoginResultHandler 0); any failure turns it FALSE (LoginResultHandler 1).
     */
    public final void init(String refreshToken) {
        disposables.add(mainRepository.getUserToken("refresh_token", null, null, refreshToken)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ViewModelAdapter(2, new LoginResultHandler(this, 0)), new ViewModelAdapter(3, new LoginResultHandler(this, 1))));
    }

    /**
     * Without a refresh token there is nothing to renew: the state turns FALSE (ViewModelAdapter 0).
     */
    public final void refreshPostCreate() {
        disposables.add(Completable.complete().subscribe(new ViewModelAdapter(0, this)));
    }

    public final LiveData getLoginState() {
        return loginStateLiveData;
    }
}
