/*
 * Builds the app's whole dependency graph by hand when the process starts and serves it to
 * activities, one fragment and a service. attachBaseContext runs first, wrapping the base context
 * in the language chosen through LanguageManager before installing MultiDex. onCreate then chains
 * modules into providers, repositories and view model factories, registers those factories in a
 * map keyed by ViewModel class, and puts the injector factories into class-keyed maps held by two
 * TaggedWrapper fields. Because the application registers itself for activity lifecycle callbacks,
 * each new activity goes through onActivityCreated, which injects it and attaches a fragment
 * lifecycle handler.
 */
package th.go.pridarix.namtang

import app.imageloading.TaggedWrapper

import app.config.AppConfig

import locale.LanguageManager

import app.injection.ActivityInjectorHolder
import app.injection.ReceiverInjectorHolder

import app.nearby.ViewModelFactory
import app.nearby.TripDetailViewModel2
import app.nearby.StopListViewModel
import app.nearby.RouteGuideViewModel

import app.login.LoginViewModel

import app.home.FavoritesViewModel
import app.home.NearbyViewModel
import app.home.MapViewModel
import app.home.DualRepositoryViewModelFactory

import suggest.SuggestRouteViewModel

import app.search.viewmodel.PlaceViewModel
import app.search.viewmodel.ScreenViewModel
import app.search.viewmodel.HistoryViewModel
import app.search.viewmodel.SearchViewModel
import app.search.viewmodel.ViewModelSupplier

import app.place.PlaceSearchViewModel
import app.place.PlaceDetailViewModel
import app.place.PlaceHost

import app.search.stop.SearchStopFragment

import i8.SyneraViewModel

import place.PlaceListViewModel


import app.favorite.FavoriteViewModel2

import settingsmodel.SettingsScreenViewModel
import settingsmodel.SettingsViewModel

import app.provider.DescriptorProvider

import app.di.AppComponent
import app.di.InjectorFactoryProvider
import app.di.SubcomponentProvider

import app.providers.CachedProvider
import app.providers.InstanceProvider
import app.providers.ProviderMapBuilder

import app.collections.MapFactory

import app.lifecycle.FragmentLifecycleHandler

import androidx.multidex.MultiDex

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle

import androidx.fragment.app.FragmentActivity

import com.synera.api.Settings

import java.util.Collections
import java.util.Locale

import th.go.pridarix.namtang.about.AboutActivity
import th.go.pridarix.namtang.category.CategoryActivity
import th.go.pridarix.namtang.data.local.LocalModule
import th.go.pridarix.namtang.data.local.LocalModule_ProvideAppDatabaseFactory
import th.go.pridarix.namtang.data.local.LocalModule_ProvideTempDatabaseFactory
import th.go.pridarix.namtang.data.remote.di.RemoteModule
import th.go.pridarix.namtang.data.remote.di.`RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.remote.di.`RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.remote.di.`RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.remote.di.`RemoteModule_ProvideRemoteService$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.remote.di.`RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.repository.RepositoryModule
import th.go.pridarix.namtang.data.repository.`RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.repository.`RepositoryModule_ProvideMainRepository$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.repository.`RepositoryModule_ProvidePlaceHistoryRepository$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.repository.`RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory`
import th.go.pridarix.namtang.data.repository.`RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory`
import th.go.pridarix.namtang.guide.GuideActivity
import th.go.pridarix.namtang.help.HelpActivity
import th.go.pridarix.namtang.login.LoginActivity
import th.go.pridarix.namtang.main.MainActivity
import th.go.pridarix.namtang.news.NewsActivity
import th.go.pridarix.namtang.opendata.OpenDataActivity
import th.go.pridarix.namtang.place.PlaceActivity
import th.go.pridarix.namtang.privacy.PrivacyActivity
import th.go.pridarix.namtang.report.ReportActivity
import th.go.pridarix.namtang.search.SearchActivity
import th.go.pridarix.namtang.search.SearchStopActivity
import th.go.pridarix.namtang.service.RouteService
import th.go.pridarix.namtang.settings.SettingsActivity
import th.go.pridarix.namtang.splash.SplashActivity
import th.go.pridarix.namtang.tripinfo.TripInfoActivity

/**
 * Acts as both injector holders and as its own activity lifecycle listener, so it needs no
 * separate callbacks object.
 */
class MainApplication : Application(), ActivityInjectorHolder, ReceiverInjectorHolder,
    Application.ActivityLifecycleCallbacks {

    /**
     * Holds the activity and fragment injector map; it is assigned only at the end of onCreate,
     * and reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var activityDispatchingAndroidInjection: TaggedWrapper
    /**
     * Holds the one-entry map that covers RouteService.
     */
    lateinit var receiverInjector: TaggedWrapper

    companion object {
        /**
         * Shared process-wide through the companion object, and reassigned every time
         * attachBaseContext runs, from the raw base context rather than the localized one.
         */
        lateinit var appContainer: AppConfig
    }

    /**
     * Attaches the localized context as this application's base first: ContextWrapper methods fail
     * without a base context, and MultiDex.install reads data through this.
     */
    fun installMultiDex(context: Context) {
        super.attachBaseContext(context)
        MultiDex.install(this)
    }

    override fun attachBaseContext(base: Context?) {
        // The non-null assertion throws NullPointerException if the framework passes no context.
        appContainer = AppConfig(base!!)
        val language = LanguageManager.getInstance().language
        val myLocale = Locale(language)
        val res: Resources = base.resources
        // Edits a copy of the configuration, so the base context's own Resources keep their
        // settings; only the new context carries the locale.
        val conf = Configuration(res.configuration)
        conf.setLocale(myLocale)
        val context = base.createConfigurationContext(conf)
        // Passing the derived context makes every later resource lookup through the application
        // use the chosen language.
        installMultiDex(context)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only activities that implement DescriptorProvider are injected; all the others skip
        // straight to the fragment check.
        if (activity is DescriptorProvider) {
            // A host application that does not implement ActivityInjectorHolder fails at once with
            // a message naming both classes, instead of later with a null or cast error.
            val application = activity.application as? ActivityInjectorHolder
                ?: throw RuntimeException(
                    activity.application.javaClass.canonicalName + " does not implement " +
                            ActivityInjectorHolder::class.java.canonicalName
                )

            (application as MainApplication).activityDispatchingAndroidInjection.injectMembers(activity)
        }

        // Each FragmentActivity gets its own new FragmentLifecycleHandler; passing true also
        // reports events for fragments nested inside other fragments.
        if (activity is FragmentActivity) {
            val fragmentManager = activity.supportFragmentManager
            val fragmentLifecycleHandler = FragmentLifecycleHandler()

            fragmentManager.registerFragmentLifecycleCallbacks(fragmentLifecycleHandler, true)
        }
    }

    /**
     * Reapplies the chosen language after any system configuration change, which would otherwise
     * reset the application's Resources to the device locale.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        val language = LanguageManager.getInstance().language
        val myLocale = Locale(language)
        val res: Resources = resources
        val conf: Configuration = Configuration(res.configuration)
        conf.setLocale(myLocale);
        // Unlike attachBaseContext, this changes the application's existing Resources in place
        // rather than creating a new context.
        res.updateConfiguration(conf, res.displayMetrics)
    }

    /**
     * The order matters: each provider must be built before any provider that takes it as an
     * argument, for example applicationProvider before both databases and retrofitBuilderProvider
     * before both remote services.
     */
    override fun onCreate() {
        super.onCreate()

        val remoteModule = RemoteModule()
        val localModule = LocalModule()
        val repositoryModule = RepositoryModule()
        val factoryHolder = AppComponent()

        // Every injector factory gets factoryHolder plus an index. The two kinds are numbered
        // separately: InjectorFactoryProvider uses 0 to 12 once each, and SubcomponentProvider
        // uses 0 to 4 once each, so a new entry needs an index that is free within its own kind.
        factoryHolder.splashActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 4)
        factoryHolder.loginActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 5)
        factoryHolder.mainActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 6)
        factoryHolder.categoryActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 7)
        factoryHolder.tripInfoActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 8)
        factoryHolder.reportActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 9)
        factoryHolder.placeActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 10)
        factoryHolder.searchActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 11)
        factoryHolder.searchStopActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 12)
        factoryHolder.guideActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 0)
        factoryHolder.searchStopFragmentInjectorFactory = SubcomponentProvider(0, factoryHolder)
        factoryHolder.settingsActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 1)
        factoryHolder.aboutActivityInjectorFactory = SubcomponentProvider(1, factoryHolder)
        factoryHolder.openDataActivityInjectorFactory = SubcomponentProvider(2, factoryHolder)
        factoryHolder.privacyActivityInjectorFactory = SubcomponentProvider(3, factoryHolder)
        factoryHolder.newsActivityInjectorFactory = InjectorFactoryProvider(factoryHolder, 2)
        factoryHolder.helpActivityInjectorFactory = SubcomponentProvider(4, factoryHolder)
        factoryHolder.routeServiceInjectorFactory = InjectorFactoryProvider(factoryHolder, 3)
        // The base URL string is wrapped so that it can be passed wherever a provider is expected,
        // as it is for the main remote service.
        factoryHolder.baseUrlProvider = InstanceProvider(0, "https://api.transit.example/")

        // Built from the inside out: a logging interceptor provider feeds the OkHttp client
        // provider, which feeds the Retrofit builder provider, and each layer is wrapped by
        // CachedProvider.of.
        val retrofitBuilderProvider = CachedProvider.of(
            `RemoteModule_ProvideRetrofitBuilder$app_prodReleaseFactory`.create(
                remoteModule,
                CachedProvider.of(
                    `RemoteModule_ProvideOkHttpClient$app_prodReleaseFactory`.create(
                        remoteModule,
                        CachedProvider.of(
                            `RemoteModule_ProvideHttpLoggingInterceptor$app_prodReleaseFactory`.create(remoteModule)
                        )
                    )
                )
            )
        )
        // Also stored in factoryHolder because the Synera remote service on 370 reads it from
        // there, so both remote services are built from the same builder provider.
        factoryHolder.retrofitBuilderProvider = retrofitBuilderProvider
        // The main remote service combines the base URL provider with the shared builder provider;
        // the main repository and the search repository both depend on it.
        factoryHolder.remoteServiceProvider = CachedProvider.of(
            `RemoteModule_ProvideRemoteService$app_prodReleaseFactory`.create(
                remoteModule,
                factoryHolder.baseUrlProvider,
                retrofitBuilderProvider
            )
        )
        // Wraps this application. The temp database, the app database and the Synera repository
        // all read it.
        factoryHolder.applicationProvider = InstanceProvider(0, this)
        // The temp database is built only from the application provider, and is used only by the
        // main repository below.
        val tempDatabaseProvider = CachedProvider.of(
            LocalModule_ProvideTempDatabaseFactory.create(localModule, factoryHolder.applicationProvider)
        )
        // The main repository is the most used dependency: most ViewModelFactory entries and three
        // of the dual factories take it.
        val mainRepositoryProvider = CachedProvider.of(
            `RepositoryModule_ProvideMainRepository$app_prodReleaseFactory`.create(
                repositoryModule,
                factoryHolder.remoteServiceProvider,
                tempDatabaseProvider
            )
        )
        factoryHolder.mainRepositoryProvider = mainRepositoryProvider
        // Each ViewModelFactory receives one repository provider and an index; across onCreate the
        // indices 0 to 16 appear once each, whichever repository is passed.
        factoryHolder.transitViewModelProvider = ViewModelFactory(mainRepositoryProvider, 16)
        factoryHolder.loginViewModelProvider = ViewModelFactory(mainRepositoryProvider, 3)
        factoryHolder.favoritesViewModelProvider = ViewModelFactory(mainRepositoryProvider, 5)
        // The search repository needs only the remote service, so it can be built before either
        // database.
        factoryHolder.searchRepositoryProvider = CachedProvider.of(
            `RepositoryModule_ProvideSearchRepository$app_prodReleaseFactory`.create(
                repositoryModule,
                factoryHolder.remoteServiceProvider
            )
        )
        // One app database provider is shared by both the route history and the place history
        // repositories.
        factoryHolder.appDatabaseProvider = CachedProvider.of(
            LocalModule_ProvideAppDatabaseFactory.create(localModule, factoryHolder.applicationProvider)
        )
        val routeHistoryRepositoryProvider = CachedProvider.of(
            `RepositoryModule_ProvideRouteHistoryRepository$app_prodReleaseFactory`.create(
                repositoryModule,
                factoryHolder.appDatabaseProvider
            )
        )
        factoryHolder.routeHistoryRepositoryProvider = routeHistoryRepositoryProvider
        val searchRepositoryProvider = factoryHolder.searchRepositoryProvider
        // DualRepositoryViewModelFactory takes two repository providers and an index; here the
        // indices run from 0 to 4, once each. This one pairs search with route history.
        factoryHolder.loadingObserverProvider =
            DualRepositoryViewModelFactory(searchRepositoryProvider, routeHistoryRepositoryProvider, 3)
        val placeHistoryRepositoryProvider = CachedProvider.of(
            `RepositoryModule_ProvidePlaceHistoryRepository$app_prodReleaseFactory`.create(
                repositoryModule,
                factoryHolder.appDatabaseProvider
            )
        )
        factoryHolder.placeHistoryRepositoryProvider = placeHistoryRepositoryProvider
        // Place and history view models differ only by index, since both receive the place history
        // repository.
        factoryHolder.placeViewModelProvider = ViewModelFactory(placeHistoryRepositoryProvider, 14)
        factoryHolder.historyViewModelProvider = ViewModelFactory(placeHistoryRepositoryProvider, 13)
        factoryHolder.searchViewModelProvider = ViewModelFactory(searchRepositoryProvider, 12)
        factoryHolder.routeResultViewModelProvider = ViewModelFactory(mainRepositoryProvider, 11)
        factoryHolder.routeOptionViewModelProvider = ViewModelFactory(mainRepositoryProvider, 10)
        factoryHolder.routePlanViewModelProvider = ViewModelFactory(mainRepositoryProvider, 9)
        factoryHolder.routeViewModelProvider = ViewModelFactory(mainRepositoryProvider, 8)
        factoryHolder.routeGuideViewModelProvider = ViewModelFactory(mainRepositoryProvider, 0)
        factoryHolder.tripDetailViewModel2Provider = ViewModelFactory(mainRepositoryProvider, 1)
        factoryHolder.nearbyViewModelProvider = ViewModelFactory(mainRepositoryProvider, 4)
        factoryHolder.stopListViewModelProvider = ViewModelFactory(mainRepositoryProvider, 2)
        // This repository takes a second remote service, built from the same builder provider as
        // the main one, together with the application provider.
        val syneraRepositoryProvider = CachedProvider.of(
            `RepositoryModule_ProvideSyneraRepository$app_prodReleaseFactory`.create(
                repositoryModule,
                CachedProvider.of(
                    `RemoteModule_ProvideSyneraRemoteService$app_prodReleaseFactory`.create(
                        remoteModule,
                        factoryHolder.retrofitBuilderProvider
                    )
                ),
                factoryHolder.applicationProvider
            )
        )
        factoryHolder.syneraRepositoryProvider = syneraRepositoryProvider
        // The map and place search factories receive the same two repositories and differ only by
        // index, 0 versus 4.
        factoryHolder.mapViewModelProvider =
            DualRepositoryViewModelFactory(mainRepositoryProvider, syneraRepositoryProvider, 0)
        factoryHolder.searchPlaceViewModelProvider =
            DualRepositoryViewModelFactory(searchRepositoryProvider, placeHistoryRepositoryProvider, 2)
        factoryHolder.placeSearchViewModelProvider =
            DualRepositoryViewModelFactory(mainRepositoryProvider, syneraRepositoryProvider, 4)
        factoryHolder.reportViewModelProvider = ViewModelFactory(mainRepositoryProvider, 7)
        factoryHolder.reportFormViewModelProvider = ViewModelFactory(mainRepositoryProvider, 6)
        factoryHolder.historyListViewModelProvider = ViewModelFactory(mainRepositoryProvider, 15)
        factoryHolder.recentHistoryViewModelProvider =
            DualRepositoryViewModelFactory(placeHistoryRepositoryProvider, routeHistoryRepositoryProvider, 1)

        // Keys are ViewModel classes. ScreenViewModel and PlaceHost map to shared
        // INSTANCE objects rather than factories built above.
        val viewModelProviders = ProviderMapBuilder(0)
        // Field names do not match the keys: transitViewModelProvider serves LoginViewModel, and
        // loginViewModelProvider serves app.viewmodel.LoginViewModel. When changing an entry,
        // follow the key class rather than the field name.
        viewModelProviders.put(LoginViewModel::class.java, factoryHolder.transitViewModelProvider)
        viewModelProviders.put(app.viewmodel.LoginViewModel::class.java, factoryHolder.loginViewModelProvider)
        viewModelProviders.put(FavoritesViewModel::class.java, factoryHolder.favoritesViewModelProvider)
        viewModelProviders.put(SuggestRouteViewModel::class.java, factoryHolder.loadingObserverProvider)
        viewModelProviders.put(PlaceViewModel::class.java, factoryHolder.placeViewModelProvider)
        viewModelProviders.put(ScreenViewModel::class.java, ViewModelSupplier.INSTANCE)
        viewModelProviders.put(HistoryViewModel::class.java, factoryHolder.historyViewModelProvider)
        viewModelProviders.put(SearchViewModel::class.java, factoryHolder.searchViewModelProvider)
        viewModelProviders.put(app.place.PlaceViewModel::class.java, factoryHolder.routeResultViewModelProvider)
        viewModelProviders.put(PlaceSearchViewModel::class.java, factoryHolder.routeOptionViewModelProvider)
        viewModelProviders.put(PlaceDetailViewModel::class.java, factoryHolder.routePlanViewModelProvider)
        viewModelProviders.put(PlaceListViewModel::class.java, factoryHolder.routeViewModelProvider)
        viewModelProviders.put(RouteGuideViewModel::class.java, factoryHolder.routeGuideViewModelProvider)
        viewModelProviders.put(TripDetailViewModel2::class.java, factoryHolder.tripDetailViewModel2Provider)
        viewModelProviders.put(NearbyViewModel::class.java, factoryHolder.nearbyViewModelProvider)
        viewModelProviders.put(StopListViewModel::class.java, factoryHolder.stopListViewModelProvider)
        viewModelProviders.put(MapViewModel::class.java, factoryHolder.mapViewModelProvider)
        // Several keys share simple names with other keys in different packages, such as the two
        // SearchViewModel and the two HistoryViewModel classes, so the package prefix is what
        // tells them apart.
        viewModelProviders.put(search.SearchViewModel::class.java, factoryHolder.searchPlaceViewModelProvider)
        viewModelProviders.put(SyneraViewModel::class.java, factoryHolder.placeSearchViewModelProvider)
        viewModelProviders.put(PlaceHost::class.java, PlaceHost.INSTANCE)
        viewModelProviders.put(records.HistoryViewModel::class.java, factoryHolder.reportViewModelProvider)
        viewModelProviders.put(FavoriteViewModel2::class.java, factoryHolder.reportFormViewModelProvider)
        viewModelProviders.put(SettingsViewModel::class.java, factoryHolder.historyListViewModelProvider)
        viewModelProviders.put(SettingsScreenViewModel::class.java, factoryHolder.recentHistoryViewModelProvider)
        // The finished class-to-provider map is wrapped twice, once by a one-argument
        // InstanceProvider and once by a tagged one, before being stored as the view model factory
        // provider.
        val viewModelProviderMap = InstanceProvider(viewModelProviders.map)
        factoryHolder.viewModelFactoryProvider = CachedProvider.of(InstanceProvider(2, viewModelProviderMap))

        // The expected size matches the 17 entries put below: 16 activities plus
        // SearchStopFragment.
        val map = MapFactory.newMapWithExpectedSize(17)
        map.put(SplashActivity::class.java, factoryHolder.splashActivityInjectorFactory)
        map.put(LoginActivity::class.java, factoryHolder.loginActivityInjectorFactory)
        map.put(MainActivity::class.java, factoryHolder.mainActivityInjectorFactory)
        map.put(CategoryActivity::class.java, factoryHolder.categoryActivityInjectorFactory)
        map.put(TripInfoActivity::class.java, factoryHolder.tripInfoActivityInjectorFactory)
        map.put(ReportActivity::class.java, factoryHolder.reportActivityInjectorFactory)
        map.put(PlaceActivity::class.java, factoryHolder.placeActivityInjectorFactory)
        map.put(SearchActivity::class.java, factoryHolder.searchActivityInjectorFactory)
        map.put(SearchStopActivity::class.java, factoryHolder.searchStopActivityInjectorFactory)
        map.put(GuideActivity::class.java, factoryHolder.guideActivityInjectorFactory)
        map.put(SearchStopFragment::class.java, factoryHolder.searchStopFragmentInjectorFactory)
        map.put(SettingsActivity::class.java, factoryHolder.settingsActivityInjectorFactory)
        map.put(AboutActivity::class.java, factoryHolder.aboutActivityInjectorFactory)
        map.put(OpenDataActivity::class.java, factoryHolder.openDataActivityInjectorFactory)
        map.put(PrivacyActivity::class.java, factoryHolder.privacyActivityInjectorFactory)
        map.put(NewsActivity::class.java, factoryHolder.newsActivityInjectorFactory)
        map.put(HelpActivity::class.java, factoryHolder.helpActivityInjectorFactory)
        // Wrapping the map as unmodifiable means that code holding the map later cannot add or
        // remove injectors.
        val map1 = if (map.size != 0) Collections.unmodifiableMap(map) else Collections.EMPTY_MAP

        // The service map has exactly one entry, so it is built as a singleton map rather than
        // through MapFactory.
        val map2 = Collections.singletonMap(RouteService::class.java, factoryHolder.routeServiceInjectorFactory)

        // Both injectors use tag 2 and differ only in their maps. onActivityCreated reads the
        // first one, so it has to be assigned before callbacks are registered.
        activityDispatchingAndroidInjection = TaggedWrapper(2, map1)
        receiverInjector = TaggedWrapper(2, map2)
        // Registering last guarantees that any onActivityCreated call finds
        // activityDispatchingAndroidInjection already set.
        this.registerActivityLifecycleCallbacks(this)
        Settings.DEFAULT_BASE_INIT = false;
    }

    /**
     * The remaining lifecycle callbacks are empty because the interface requires them; only
     * activity creation triggers any work.
     */
    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
