/*
 * Callback that writes the result of a token request into LoginViewModel's LiveData. Type 0 treats
 * the argument as an AuthenResponse, and any other type treats it as a failure.
 */
package app.viewmodel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import app.state.LoadingState;

import th.go.pridarix.namtang.data.remote.model.AuthenResponse;

public final class LoginResultHandler implements Function1 {
    // 0 handles a successful login, anything else a failure.
    public final int type;
    public final LoginViewModel viewModel;

    public LoginResultHandler(LoginViewModel loginViewModel, int i) {
        this.type = i;
        this.viewModel = loginViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.type) {
            case 0:
                // If type 0 is given an argument that is not an AuthenResponse, this cast throws.
                AuthenResponse authenResponse = (AuthenResponse) obj;
                LoginViewModel loginViewModel = this.viewModel;
                loginViewModel.refreshTokenLiveData.setValue(authenResponse.getRefreshToken());
                loginViewModel.accessTokenLiveData.setValue(authenResponse.getAccessToken());
                // The state is set after both tokens, so an observer that reacts to TRUE can
                // already read the new tokens.
                loginViewModel.loginStateLiveData.setValue(new LoadingState(Boolean.TRUE));
                break;
            default:
                // The error is not examined, so every failure gives the same FALSE state.
                Throwable it = (Throwable) obj;
                this.viewModel.loginStateLiveData.setValue(new LoadingState(Boolean.FALSE));
                break;
        }
        return Unit.INSTANCE;
    }
}
