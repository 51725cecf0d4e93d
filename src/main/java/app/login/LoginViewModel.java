/*
 * Holds the login screen's state as LiveData. UserConfigCallback writes it with postValue from
 * background callbacks, and LoginResultObserver instances watch it on the activity.
 */
package app.login;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.UserConfig;
import th.go.pridarix.namtang.data.repository.MainRepository;

import app.base.BaseViewModel2;

public final class LoginViewModel extends BaseViewModel2
{
    public final MainRepository mainRepository;
    public final MutableLiveData<String> accessToken;
    public final MutableLiveData<String> refreshToken;
    public final MutableLiveData<UserConfig> userConfig;
    public final MutableLiveData<Boolean> loading;
    /**
     * Holds LoadingState values; UserConfigCallback's error branch posts LoadingState(TRUE).
     */
    public final MutableLiveData<Object> error;
    
    public LoginViewModel(final MainRepository mainRepository) {
        super();
        Intrinsics.checkNotNullParameter((Object)mainRepository, "mainRepository");
        this.mainRepository = mainRepository;
        this.accessToken = new MutableLiveData();
        this.refreshToken = new MutableLiveData();
        this.userConfig = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        // Starting at FALSE means the first loading observer shows the content, not the progress
        // bar.
        this.loading.setValue(Boolean.FALSE);
    }
}
