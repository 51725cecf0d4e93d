/*
 * Observes login LiveData and reacts according to kind. Kind 0 gets the access token: it stores
 * the tokens and profile, then requests the user config. Kind 1 gets that config, copies it into
 * the default preferences and closes the activity with RESULT_OK. Kind 2 switches between the
 * progress bar and the content. Any other kind gets an error state and shows a toast. A successful
 * login runs from kind 0 through the config request in LoginViewModel to kind 1.
 */
package app.login;

import app.functional.ResponseMapper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.Observer;

import com.facebook.login.LoginManager;

import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.schedulers.Schedulers;

import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.data.remote.model.UserConfig;
import th.go.pridarix.namtang.login.LoginActivity;

import app.state.LoadingState;

public final class LoginResultObserver implements Observer
{
    public final int kind;
    public final LoginActivity activity;
    
    public LoginResultObserver(final LoginActivity activity, final int kind) {
        this.kind = kind;
        this.activity = activity;
    }
    
    @Override
    public final void onChanged(final Object o) {
        final int kind = this.kind;
        // Stays GONE unless kind 2 finds that loading is not TRUE.
        int contentVisibility = View.GONE;
        final LoginActivity loginActivity = this.activity;
        // Used as the stored value when the config has no wheelchair flag.
        boolean usingWheelchair = false;
        switch (kind) {
            default: {
                final LoadingState loadingState = (LoadingState)o;
                final Boolean hasError = (Boolean)loadingState.getContent();
                // Null or false does nothing. TRUE comes from UserConfigCallback's error branch.
                if (hasError != null && hasError) {
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(loginActivity, 2131952023, 0).show();
                    // Ends the Facebook session so the next attempt starts signed out.
                    LoginManager.getInstance().logOut();
                }
                return;
            }
            case 2: {
                final Boolean loading = (Boolean)o;
                final View loadingView = loginActivity.getBinding2().progressBar;
                final Boolean trueValue = Boolean.TRUE;
                int visibility;
                // Only Boolean.TRUE shows the loading view. Null counts
                // as not loading. Exactly one of the two views is visible at a time.
                if (Intrinsics.areEqual((Object)loading, (Object)trueValue)) {
                    visibility = View.VISIBLE;
                }
                else {
                    visibility = View.GONE;
                }
                loadingView.setVisibility(visibility);
                final View contentView = loginActivity.getBinding2().container;
                if (!Intrinsics.areEqual((Object)loading, (Object)trueValue)) {
                    contentVisibility = View.VISIBLE;
                }
                contentView.setVisibility(contentVisibility);
                return;
            }
            case 1: {
                final UserConfig userConfig = (UserConfig)o;
                if (userConfig != null) {
                    final SharedPreferences.Editor edit = loginActivity.getDefaultSharedPref().edit();
                    edit.putString("ui_language", userConfig.getUiLocale());
                    edit.putString("map_language", userConfig.getMapLocale());
                    // max_walk is written as the decimal text of the number, not as an int.
                    edit.putString("max_walk", String.valueOf(userConfig.getMaxWalk()));
                    final Boolean accessibility_mode_flag = userConfig.getWheelchair();
                    if (accessibility_mode_flag != null) {
                        usingWheelchair = accessibility_mode_flag;
                    }
                    edit.putBoolean("using_wheelchair", usingWheelchair);
                    // commit writes synchronously, so the values are stored before the activity
                    // finishes.
                    edit.commit();
                }
                else {
                    // A null config comes from a failed config request. It skips the preference
                    // writes but still closes the activity with RESULT_OK.
                    loginActivity.getClass();
                }
                new Intent();
                // -1 is Activity.RESULT_OK.
                loginActivity.setResult(-1);
                loginActivity.finish();
                return;
            }
            case 0: {
                final String s = (String)o;
                // A null or empty token does nothing, so no config request is made.
                if (s != null && s.length() != 0) {
                    // Mode 0 is MODE_PRIVATE. apply below writes in the background.
                    final SharedPreferences.Editor editor = loginActivity.getSharedPreferences("user", 0).edit();
                    editor.putString("accessToken", (String)loginActivity.getViewModel().accessToken.getValue());
                    editor.putString("refreshToken", (String)loginActivity.getViewModel().refreshToken.getValue());
                    editor.putString("profileName", loginActivity.displayName);
                    editor.putString("profileImageUrl", loginActivity.pictureUrl);
                    editor.putString("profileEmail", loginActivity.pendingMessage);
                    editor.apply();
                    final LoginViewModel viewModel = loginActivity.getViewModel();
                    // The token is read again from the view model, not taken from s.
                    final String authHeader = "Bearer " + (String)loginActivity.getViewModel().accessToken.getValue();
                    viewModel.getClass();
                    Intrinsics.checkNotNullParameter((Object)authHeader, "authHeader");
                    // Setting loading to TRUE makes the kind 2 observer show the progress bar
                    // until a callback clears it.
                    viewModel.loading.setValue(Boolean.TRUE);
                    // The request runs on the io scheduler. On success, UserConfigCallback kind 3
                    // falls into its default branch and posts the config. On failure, kind 0 posts
                    // a null config. Both clear loading, and the subscription is kept in
                    // disposables.
                    viewModel.disposables.add(viewModel.mainRepository.getConfig(authHeader).flatMapObservable(response -> (ObservableSource) new ResponseMapper(24).invoke(response)).subscribeOn(Schedulers.io()).subscribe(config -> new UserConfigCallback(viewModel, 3).invoke(config), error -> new UserConfigCallback(viewModel, 0).invoke(error)));
                }
                return;
            }
        }
    }
}
