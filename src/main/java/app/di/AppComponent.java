/*
 * Holds the application's providers as public mutable fields with no logic of its own: every field
 * starts null, is assigned from outside, and is read by calling get on it. Most fields are typed
 * Provider<?>, so readers must cast what get returns; only the database, application, base URL,
 * remote service and Retrofit builder providers carry their types. DefaultBuilder and
 * InjectorFactoryProvider keep a reference to this one instance, so a field assigned later is seen
 * by their later calls.
 */
package app.di;

import android.app.Application;

import javax.inject.Provider;

import retrofit2.Retrofit;
import th.go.pridarix.namtang.data.local.AppDatabase;
import th.go.pridarix.namtang.data.remote.RemoteService;

/**
 * The application's object graph, filled by hand in MainApplication.onCreate: one injector factory
 * per activity, service and injected fragment, and the providers of the services, databases,
 * repositories, view models and the view-model factory that the injectors hand out.
 */
public final class AppComponent {
    /**
     * Calling get on any field before it is assigned throws NullPointerException, so every field
     * that a screen's injection touches must be filled before that screen is injected.
     */
    public Provider<?> aboutActivityInjectorFactory;
    public Provider<?> categoryActivityInjectorFactory;
    public Provider<?> guideActivityInjectorFactory;
    public Provider<?> helpActivityInjectorFactory;
    public Provider<?> loginActivityInjectorFactory;
    public Provider<?> mainActivityInjectorFactory;
    public Provider<?> newsActivityInjectorFactory;
    public Provider<?> openDataActivityInjectorFactory;
    public Provider<?> placeActivityInjectorFactory;
    public Provider<?> privacyActivityInjectorFactory;
    public Provider<?> reportActivityInjectorFactory;
    public Provider<?> routeServiceInjectorFactory;
    public Provider<?> searchActivityInjectorFactory;
    public Provider<?> searchStopActivityInjectorFactory;
    public Provider<?> searchStopFragmentInjectorFactory;
    public Provider<?> settingsActivityInjectorFactory;
    public Provider<?> splashActivityInjectorFactory;
    public Provider<?> tripInfoActivityInjectorFactory;

    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<Application> applicationProvider;
    public Provider<String> baseUrlProvider;
    public Provider<?> favoritesViewModelProvider;
    public Provider<?> historyListViewModelProvider;
    public Provider<?> historyViewModelProvider;
    public Provider<?> loadingObserverProvider;
    public Provider<?> loginViewModelProvider;
    public Provider<?> mainRepositoryProvider;
    public Provider<?> mapViewModelProvider;
    public Provider<?> nearbyViewModelProvider;
    public Provider<?> placeHistoryRepositoryProvider;
    public Provider<?> placeSearchViewModelProvider;
    public Provider<?> placeViewModelProvider;
    public Provider<?> recentHistoryViewModelProvider;
    public Provider<RemoteService> remoteServiceProvider;
    public Provider<?> reportFormViewModelProvider;
    public Provider<?> reportViewModelProvider;
    public Provider<Retrofit.Builder> retrofitBuilderProvider;
    public Provider<?> routeGuideViewModelProvider;
    public Provider<?> routeHistoryRepositoryProvider;
    public Provider<?> routeOptionViewModelProvider;
    public Provider<?> routePlanViewModelProvider;
    public Provider<?> routeResultViewModelProvider;
    public Provider<?> routeViewModelProvider;
    public Provider<?> searchPlaceViewModelProvider;
    public Provider<?> searchRepositoryProvider;
    public Provider<?> searchViewModelProvider;
    public Provider<?> stopListViewModelProvider;
    public Provider<?> syneraRepositoryProvider;
    public Provider<?> transitViewModelProvider;
    public Provider<?> tripDetailViewModel2Provider;
    /**
     * DefaultBuilder's injectors call get here on every injection and cast the result to
     * ViewModelProvider.Factory, so this must yield that type or the injection throws
     * ClassCastException.
     */
    public Provider<?> viewModelFactoryProvider;
}
