package app.login;

import androidx.lifecycle.MutableLiveData;

import intrinsics.Intrinsics;

import th.go.pridarix.namtang.data.repository.MainRepository;

import common.BaseViewModel2;

public final class LoginViewModel extends BaseViewModel2
{
    public final MainRepository mainRepository;
    public final MutableLiveData accessToken;
    public final MutableLiveData refreshToken;
    public final MutableLiveData userConfig;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    
    public LoginViewModel(final MainRepository mainRepository) {
        super();
        Intrinsics.checkNotNullParameter((Object)mainRepository, "mainRepository");
        this.mainRepository = mainRepository;
        this.accessToken = new MutableLiveData();
        this.refreshToken = new MutableLiveData();
        this.userConfig = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        // Loading starts as FALSE, so the loading view stays hidden until a request begins.
        this.loading.l(Boolean.FALSE);
    }
}
