/*
 * Each instance answers one no-argument request chosen by kind. Most kinds cast value to a
 * particular activity or fragment and return the view model of a given class for that owner; a few
 * return value itself, an iterator over it, or trigger a load-more on a scroll host. Owners with a
 * viewModelFactory field have it checked first, and the lookup then goes through AppConfig's
 * activity or fragment provider with that factory. Two fragment kinds use a plain
 * ViewModelProvider on the fragment instead.
 */
package app.functional;

import androidx.lifecycle.ViewModelProvider;

import app.event.CategoryListFragment;
import app.event.EventFragment;
import app.event.ImagePickerFragment;
import app.event.NearbyDetailFragment;
import app.guide.callbacks.GuideFragment2;
import app.guide.callbacks.TripMapFragment2;
import app.home.FavoritesViewModel;
import suggest.SuggestRouteViewModel;
import app.home.MapViewModel;
import app.home.NearbyViewModel;
import app.nearby.RouteGuideViewModel;
import app.nearby.StopListViewModel;
import app.nearby.TripDetailViewModel2;
import app.place.PlaceDetailViewModel;
import app.place.PlaceSearchViewModel;
import app.search.stop.SearchStopFragment;
import app.search.suggest.SuggestRouteFragment;
import app.search.ui.RouteFragment;
import app.search.ui.SearchStopItemSource;
import app.search.viewmodel.PlaceViewModel;
import app.search.viewmodel.ScreenViewModel;
import app.search.viewmodel.SearchViewModel;
import app.base.BaseViewModel;
import app.config.AppConfig;
import app.view.BaseFragment2;
import app.view.InfiniteScrollHost;
import app.viewmodel.LoginViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.favorite.FavoriteViewModel2;
import records.HistoryViewModel;
import news.detail.NewsDetailFragment;
import news.detail.NewsListFragment;
import poi.detail.PoiDetailFragment;
import settings.SearchSettingsFragment;
import settingsmodel.SettingsScreenViewModel;
import settingsmodel.SettingsViewModel;
import i8.LiveDataViewModel;
import i8.SyneraViewModel;

import timber.log.Timber;

import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.place.PlaceActivity;
import th.go.pridarix.namtang.search.SearchActivity;
import th.go.pridarix.namtang.search.SearchStopActivity;
import th.go.pridarix.namtang.settings.SettingsActivity;
import th.go.pridarix.namtang.splash.SplashActivity;

// Produces the value selected by kind, mostly a view model for the held screen.
public final class ViewModelSupplier implements Function0 {
    /**
     * Picks the case in invoke; 0 to 25 have their own branches and any other value, negative ones
     * included, is treated as the trip map fragment case.
     */
    public final int kind;
    /**
     * The owner or container that the chosen case casts to; passing the wrong type for a kind
     * fails with a ClassCastException only when invoke is called.
     */
    public final Object value;

    /**
     * Stores both values as given; neither is checked against the other here.
     */
    public ViewModelSupplier(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /**
     * Runs the chosen branch anew on every call; this object keeps no result between invokes.
     */
    @Override
    public final Object invoke() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                // Returns the held object unchanged, so this kind acts as a constant supplier.
                return value;
            case 1: {
                LoginActivity activity = (LoginActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                // The factory is read at call time, so invoking before it has been assigned throws
                // UninitializedPropertyAccessException naming viewModelFactory; the throw null
                // after it is never reached and only ends the branch for Java's flow rules.
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // This is the LoginViewModel from app.login; case 17 returns a different class
                // with the same simple name from app.viewmodel, so check the package when editing
                // either.
                return (app.login.LoginViewModel) AppConfig.activityViewModelProvider(activity, factory).get(app.login.LoginViewModel.class);
            }
            case 2: {
                EventFragment fragment = (EventFragment) value;
                // No custom factory here: a ViewModelProvider built on the fragment uses the
                // fragment's own store and default factory, so repeated calls on the same fragment
                // return the same instance.
                return (LiveDataViewModel) new ViewModelProvider(fragment).get(LiveDataViewModel.class);
            }
            case 3: {
                MainActivity activity = (MainActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                // Same late-initialisation guard as case 1; every factory-based case below repeats
                // it for its own owner's field.
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (FavoritesViewModel) AppConfig.activityViewModelProvider(activity, factory).get(FavoritesViewModel.class);
            }
            case 4: {
                CategoryListFragment fragment = (CategoryListFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // Fragment cases pass the fragment as owner to
                // AppConfig.fragmentViewModelProvider, whereas activity cases use
                // activityViewModelProvider.
                return (NearbyViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(NearbyViewModel.class);
            }
            case 5: {
                NearbyDetailFragment fragment = (NearbyDetailFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (MapViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(MapViewModel.class);
            }
            case 6: {
                ImagePickerFragment fragment = (ImagePickerFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // As in every factory case, the cast only narrows the returned type; the class
                // literal passed to get decides which view model comes back.
                return (SyneraViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(SyneraViewModel.class);
            }
            case 7: {
                NewsDetailFragment fragment = (NewsDetailFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (FavoriteViewModel2) AppConfig.fragmentViewModelProvider(fragment, factory).get(FavoriteViewModel2.class);
            }
            case 8: {
                NewsListFragment fragment = (NewsListFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // This is records.HistoryViewModel, the type whose handleError is called by kind 4
                // of TripLambda; case 12 returns a different HistoryViewModel from
                // app.search.viewmodel.
                return (HistoryViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(HistoryViewModel.class);
            }
            case 9: {
                PlaceActivity activity = (PlaceActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (PlaceSearchViewModel) AppConfig.activityViewModelProvider(activity, factory).get(PlaceSearchViewModel.class);
            }
            case 10: {
                PoiDetailFragment fragment = (PoiDetailFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (PlaceDetailViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(PlaceDetailViewModel.class);
            }
            case 11: {
                RouteFragment fragment = (RouteFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (PlaceViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(PlaceViewModel.class);
            }
            case 12: {
                SearchStopItemSource fragment = (SearchStopItemSource) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // Fully qualified to keep it apart from the records.HistoryViewModel imported
                // above, which case 8 returns.
                return (app.search.viewmodel.HistoryViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(app.search.viewmodel.HistoryViewModel.class);
            }
            case 13: {
                SearchActivity activity = (SearchActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // The imported app.search.viewmodel.SearchViewModel; case 18 asks for
                // search.SearchViewModel, a separate class.
                return (SearchViewModel) AppConfig.activityViewModelProvider(activity, factory).get(SearchViewModel.class);
            }
            case 14: {
                SearchStopActivity activity = (SearchStopActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (ScreenViewModel) AppConfig.activityViewModelProvider(activity, factory).get(ScreenViewModel.class);
            }
            case 15: {
                SettingsActivity activity = (SettingsActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (SettingsViewModel) AppConfig.activityViewModelProvider(activity, factory).get(SettingsViewModel.class);
            }
            case 16: {
                SearchSettingsFragment fragment = (SearchSettingsFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (SettingsScreenViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(SettingsScreenViewModel.class);
            }
            case 17: {
                SplashActivity activity = (SplashActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // This LoginViewModel is the imported app.viewmodel one, not the app.login class
                // used by case 1.
                return (LoginViewModel) AppConfig.activityViewModelProvider(activity, factory).get(LoginViewModel.class);
            }
            case 18: {
                SearchStopFragment fragment = (SearchStopFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // Fully qualified because the simple name SearchViewModel already refers to the
                // app.search.viewmodel import used in case 13.
                return (search.SearchViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(search.SearchViewModel.class);
            }
            case 19: {
                SuggestRouteFragment fragment = (SuggestRouteFragment) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (SuggestRouteViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(SuggestRouteViewModel.class);
            }
            case 20:
                // Wraps the held array in an iterator; each call starts a fresh iterator at the
                // first element, and a non-array value fails the cast.
                return kotlin.jvm.internal.ArrayIteratorKt.iterator((Object[]) value);
            case 21:
                // Each call asks the Iterable for a new iterator, so two invokes iterate
                // independently of each other.
                return ((Iterable) value).iterator();
            case 22: {
                BaseFragment2 fragment = (BaseFragment2) value;
                // Like case 2, no custom factory: BaseViewModel comes from the fragment's own
                // store with its default factory.
                return (BaseViewModel) new ViewModelProvider(fragment).get(BaseViewModel.class);
            }
            case 23: {
                InfiniteScrollHost host = (InfiniteScrollHost) value;
                // Logs before delegating, so each load-more request shows under the InfiniteScroll
                // tag; the result is always Unit.
                Timber.tag("InfiniteScroll").d("loadMore");
                host.loadMore();
                return Unit.INSTANCE;
            }
            case 24: {
                GuideActivity activity = (GuideActivity) value;
                ViewModelProvider.Factory factory = activity.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (RouteGuideViewModel) AppConfig.activityViewModelProvider(activity, factory).get(RouteGuideViewModel.class);
            }
            case 25: {
                GuideFragment2 fragment = (GuideFragment2) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                return (TripDetailViewModel2) AppConfig.fragmentViewModelProvider(fragment, factory).get(TripDetailViewModel2.class);
            }
            default: {
                // Reached for 26 and for every kind not listed above, so an unexpected kind shows
                // up as a failed cast of value to TripMapFragment2 rather than as a missing
                // branch.
                TripMapFragment2 fragment = (TripMapFragment2) value;
                ViewModelProvider.Factory factory = fragment.viewModelFactory;
                if (factory == null) {
                    Intrinsics.throwUninitializedProperty("viewModelFactory");
                    throw null;
                }
                // Returns the StopListViewModel type, the same type whose fields TripLambda's
                // default branch resets and subscribes into.
                return (StopListViewModel) AppConfig.fragmentViewModelProvider(fragment, factory).get(StopListViewModel.class);
            }
        }
    }
}
