/*
 * Fills dependencies on a LoginActivity, RouteService or SplashActivity, chosen by kind, reading
 * providers straight from an AppComponent. Kind 0 and any kind other than 1 set both a
 * dispatchingAndroidInjector and a viewModelFactory. Kind 1 sets only the RouteService repository.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;

import java.util.Collections;

import dagger.MembersInjector;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.service.RouteService;
import th.go.pridarix.namtang.splash.SplashActivity;
import app.imageloading.TaggedWrapper;

public final class ServiceMembersInjector implements MembersInjector {
    // Selects which target type injectMembers() fills.
    public final int kind;
    /**
     * Held directly as an AppComponent, so unlike the ComponentBase-based injectors no cast is
     * needed to reach its providers.
     */
    public final AppComponent owner;

    public ServiceMembersInjector(AppComponent appComponent, int i) {
        this.kind = i;
        this.owner = appComponent;
    }

    @Override // injector.MembersInjector
    public final void injectMembers(Object obj) {
        switch (this.kind) {
            case 0:
                LoginActivity loginActivity = (LoginActivity) obj;
                // A new wrapper around an immutable empty map is built per injection, so two
                // activities do not share one.
                TaggedWrapper taggedWrapper = new TaggedWrapper(2, Collections.emptyMap());
                loginActivity.dispatchingAndroidInjector = taggedWrapper;
                // Fetched from the provider on each call; sharing across activities depends on
                // that provider.
                loginActivity.viewModelFactory = (ViewModelProvider.Factory) this.owner.viewModelFactoryProvider.get();
                break;
            case 1:
                ((RouteService) obj).mainRepository = (MainRepository) this.owner.mainRepositoryProvider.get();
                break;
            // Kind 2 and any value other than 0 or 1 reach here, so SplashActivity is the fallback
            // cast.
            default:
                SplashActivity splashActivity = (SplashActivity) obj;
                TaggedWrapper taggedWrapper2 = new TaggedWrapper(2, Collections.emptyMap());
                splashActivity.dispatchingAndroidInjector = taggedWrapper2;
                splashActivity.viewModelFactory = (ViewModelProvider.Factory) this.owner.viewModelFactoryProvider.get();
                break;
        }
    }
}
