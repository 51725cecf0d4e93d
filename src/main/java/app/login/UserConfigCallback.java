/*
 * Adapts request results into LoginViewModel LiveData updates, with kind choosing how the result
 * is read. Each branch posts loading FALSE. postValue is used because the callbacks run off the
 * main thread. Kinds 0 and 2 take a Throwable, kind 1 an AuthenResponse, and any other kind a
 * UserConfig.
 */
package app.login;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import th.go.pridarix.namtang.data.remote.model.AuthenResponse;
import th.go.pridarix.namtang.data.remote.model.UserConfig;

import app.state.LoadingState;

public final class UserConfigCallback implements Function1
{
    public final int kind;
    public final LoginViewModel viewModel;
    
    public UserConfigCallback(final LoginViewModel viewModel, final int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke(final Object o) {
        switch (this.kind) {
            // Reached by kind 3 from LoginResultObserver, and by any kind above 2.
            default: {
                final UserConfig userConfig = (UserConfig)o;
                final LoginViewModel viewModel = this.viewModel;
                viewModel.userConfig.postValue(userConfig);
                viewModel.loading.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 2: {
                final Throwable error = (Throwable)o;
                final LoginViewModel viewModel = this.viewModel;
                viewModel.loading.postValue(Boolean.FALSE);
                // The Throwable is dropped; only LoadingState(TRUE) is posted, which the observer
                // turns into a toast and a Facebook logout.
                viewModel.error.postValue(new LoadingState(Boolean.TRUE));
                return Unit.INSTANCE;
            }
            case 1: {
                final AuthenResponse authenResponse = (AuthenResponse)o;
                final LoginViewModel viewModel = this.viewModel;
                // The refresh token is posted before the access token. The access-token observer
                // reads refreshToken's current value when it fires, so this order makes the new
                // value the one stored.
                viewModel.refreshToken.postValue(authenResponse.getRefreshToken());
                viewModel.accessToken.postValue(authenResponse.getAccessToken());
                viewModel.loading.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 0: {
                final Throwable error = (Throwable)o;
                final LoginViewModel viewModel = this.viewModel;
                // A null config tells the observer to finish without writing preferences. The
                // error itself is not kept.
                viewModel.userConfig.postValue(null);
                viewModel.loading.postValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
        }
    }
}
