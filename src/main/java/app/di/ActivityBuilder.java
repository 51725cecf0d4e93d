/*
 * Pairs a screen or service instance with the members injector that serves it, chosen by a fixed
 * index from 0 to 15, with every other index meaning TripInfoActivity. A caller first hands the
 * target to setTarget, which casts it to the class tied to the index and keeps it in activity.
 * create then checks that a target was stored and builds the injector from presenter. The target
 * itself is never passed on, so setTarget acts only as a guard that must run before create. The
 * type expected in presenter also depends on the index, so index and presenter must be chosen as a
 * pair.
 */
package app.di;

import android.content.ComponentCallbacks;

import th.go.pridarix.namtang.category.CategoryActivity;
import th.go.pridarix.namtang.guide.GuideActivity;
import th.go.pridarix.namtang.login.LoginActivity;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.news.NewsActivity;
import th.go.pridarix.namtang.place.PlaceActivity;
import th.go.pridarix.namtang.report.ReportActivity;
import th.go.pridarix.namtang.search.SearchActivity;
import th.go.pridarix.namtang.search.SearchStopActivity;
import th.go.pridarix.namtang.service.RouteService;
import th.go.pridarix.namtang.settings.SettingsActivity;
import th.go.pridarix.namtang.splash.SplashActivity;
import th.go.pridarix.namtang.tripinfo.TripInfoActivity;

import app.event.MultiRoleHelper;
import app.guide.callbacks.TripMapFragment2;
import callback.CallbackRegistry;
import component.ComponentBase;
import dagger.MembersInjector;
import injector.ProviderBase;
import news.detail.NewsDetailFragment;
import poi.detail.PoiDetailFragment;
import searchstop.SearchStopBuilder;
import settings.SearchSettingsFragment;
import stop.StopHolder;
import O.FloatRangeCalculator;
import transport.TransportRequest;

// Builds the members injector for the screen or service selected by index.
public final class ActivityBuilder extends ProviderBase {
    /**
     * Holds the target stored by setTarget, and create only tests it for null. It stays null until
     * setTarget succeeds, so calling create first throws IllegalStateException.
     */
    public ComponentCallbacks activity;
    /**
     * Selects both the target class in setTarget and the injector built in create; for example, 7
     * means PlaceActivity and a StopHolder. Values outside 0 to 15, negative ones included, take
     * the default branch for TripInfoActivity.
     */
    public final int index;
    /**
     * Dependency source handed to the new injector. Most indexes cast it to AppComponent, but 2
     * needs a MultiRoleHelper, 6 a TransportRequest, and 8 and 14 a StopHolder. A mismatch throws
     * ClassCastException in create, not at construction.
     */
    public final Object presenter;

    /**
     * Neither argument is checked here, so a bad index or presenter only shows up when setTarget
     * or create runs.
     */
    public ActivityBuilder(int i, Object obj) {
        super();
        this.index = i;
        this.presenter = obj;
    }

    @Override
    public final MembersInjector create() {
        // Each case follows one pattern: throw IllegalStateException naming the expected class via
        // FloatRangeCalculator.withClassName when no target is stored, otherwise build that
        // index's injector. The int handed to ComponentBase, MultiRoleHelper,
        // ServiceMembersInjector, StopHolder and CallbackRegistry differs from case to case, so
        // cases sharing a class cannot simply be merged.
        switch (this.index) {
            case 0:
                if (this.activity != null) {
                    return new ComponentBase((AppComponent) this.presenter, 2);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(CategoryActivity.class, new StringBuilder(), " must be set"));
            case 1:
                if (this.activity != null) {
                    return new MultiRoleHelper((AppComponent) this.presenter, 10);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(GuideActivity.class, new StringBuilder(), " must be set"));
            case 2:
                if (this.activity != null) {
                    // Case 2 wraps a MultiRoleHelper instead of the app component, so it works
                    // only when presenter was supplied as one.
                    return new CallbackRegistry(5, (MultiRoleHelper) this.presenter);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment2.class, new StringBuilder(), " must be set"));
            case 3:
                if (this.activity != null) {
                    return new ServiceMembersInjector((AppComponent) this.presenter, 0);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(LoginActivity.class, new StringBuilder(), " must be set"));
            case 4:
                if (this.activity != null) {
                    return new ComponentBase((AppComponent) this.presenter, 3);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(MainActivity.class, new StringBuilder(), " must be set"));
            case 5:
                if (this.activity != null) {
                    // For news, a TransportRequest is assembled in place: it receives the
                    // component, then two ProviderSwitch3 objects numbered 0 and 1, each given the
                    // request itself. The request, not a separate object, is returned as the
                    // injector.
                    AppComponent appComponent = (AppComponent) this.presenter;
                    TransportRequest transportRequest = new TransportRequest();
                    transportRequest.component = appComponent;
                    transportRequest.primary = new ProviderSwitch3(transportRequest, 0);
                    transportRequest.secondary = new ProviderSwitch3(transportRequest, 1);
                    return transportRequest;
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(NewsActivity.class, new StringBuilder(), " must be set"));
            case 6:
                if (this.activity != null) {
                    // Case 6 expects as presenter the same TransportRequest type that case 5
                    // builds.
                    return new CallbackRegistry(6, (TransportRequest) this.presenter);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(NewsDetailFragment.class, new StringBuilder(), " must be set"));
            case 7:
                if (this.activity != null) {
                    return new StopHolder((AppComponent) this.presenter, 22);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(PlaceActivity.class, new StringBuilder(), " must be set"));
            case 8:
                if (this.activity != null) {
                    return new CallbackRegistry(7, (StopHolder) this.presenter);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(PoiDetailFragment.class, new StringBuilder(), " must be set"));
            case 9:
                if (this.activity != null) {
                    return new ComponentBase((AppComponent) this.presenter, 4);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(ReportActivity.class, new StringBuilder(), " must be set"));
            case 10:
                if (this.activity != null) {
                    return new ServiceMembersInjector((AppComponent) this.presenter, 1);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(RouteService.class, new StringBuilder(), " must be set"));
            case 11:
                if (this.activity != null) {
                    return new MultiRoleHelper((AppComponent) this.presenter, 11);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(SearchActivity.class, new StringBuilder(), " must be set"));
            case 12:
                if (this.activity != null) {
                    // Assembled like case 5 but with more parts: seven ClickListeners numbered 0
                    // to 6 and an overlay provider, each given the builder itself, which is then
                    // returned as the injector.
                    SearchStopBuilder searchStopBuilder = new SearchStopBuilder();
                    searchStopBuilder.component = (AppComponent) this.presenter;
                    searchStopBuilder.firstClick = new ClickListener(searchStopBuilder, 0);
                    searchStopBuilder.secondClick = new ClickListener(searchStopBuilder, 1);
                    // SubcomponentProvider index 9 falls into its default case, so overlay.get()
                    // returns a new FragmentBuilder(4) and never reads the builder passed here.
                    searchStopBuilder.overlay = new SubcomponentProvider(9, searchStopBuilder);
                    searchStopBuilder.thirdClick = new ClickListener(searchStopBuilder, 2);
                    searchStopBuilder.fourthClick = new ClickListener(searchStopBuilder, 3);
                    searchStopBuilder.fifthClick = new ClickListener(searchStopBuilder, 4);
                    searchStopBuilder.sixthClick = new ClickListener(searchStopBuilder, 5);
                    searchStopBuilder.seventhClick = new ClickListener(searchStopBuilder, 6);
                    return searchStopBuilder;
                } else {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(SearchStopActivity.class, new StringBuilder(), " must be set"));
                }
            case 13:
                if (this.activity != null) {
                    return new StopHolder((AppComponent) this.presenter, 23);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(SettingsActivity.class, new StringBuilder(), " must be set"));
            case 14:
                if (this.activity != null) {
                    return new CallbackRegistry(9, (StopHolder) this.presenter);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(SearchSettingsFragment.class, new StringBuilder(), " must be set"));
            case 15:
                if (this.activity != null) {
                    return new ServiceMembersInjector((AppComponent) this.presenter, 2);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(SplashActivity.class, new StringBuilder(), " must be set"));
            // Reached for 16 and for any value outside 0 to 15; InjectorFactoryProvider produces
            // 16 for this case.
            default:
                if (this.activity != null) {
                    return new MultiRoleHelper((AppComponent) this.presenter, 12);
                }
                throw new IllegalStateException(FloatRangeCalculator.withClassName(TripInfoActivity.class, new StringBuilder(), " must be set"));
        }
    }

    @Override
    public final void setTarget(Object obj) {
        // Each case casts obj to the class that create names for the same index. A wrong type
        // throws ClassCastException and a null throws NullPointerException, both before activity
        // is assigned, so any earlier target is kept.
        switch (this.index) {
            case 0:
                CategoryActivity categoryActivity = (CategoryActivity) obj;
                // getClass is called only for its null check: it throws on null, so a null target
                // is never stored.
                categoryActivity.getClass();
                this.activity = categoryActivity;
                return;
            case 1:
                GuideActivity guideActivity = (GuideActivity) obj;
                guideActivity.getClass();
                this.activity = guideActivity;
                return;
            case 2:
                TripMapFragment2 routeMapFragment = (TripMapFragment2) obj;
                routeMapFragment.getClass();
                this.activity = routeMapFragment;
                return;
            case 3:
                LoginActivity loginActivity = (LoginActivity) obj;
                loginActivity.getClass();
                this.activity = loginActivity;
                return;
            case 4:
                MainActivity mainActivity = (MainActivity) obj;
                mainActivity.getClass();
                this.activity = mainActivity;
                return;
            case 5:
                NewsActivity newsActivity = (NewsActivity) obj;
                newsActivity.getClass();
                this.activity = newsActivity;
                return;
            case 6:
                NewsDetailFragment newsDetailFragment = (NewsDetailFragment) obj;
                newsDetailFragment.getClass();
                this.activity = newsDetailFragment;
                return;
            case 7:
                PlaceActivity placeActivity = (PlaceActivity) obj;
                placeActivity.getClass();
                this.activity = placeActivity;
                return;
            case 8:
                PoiDetailFragment poiDetailFragment = (PoiDetailFragment) obj;
                poiDetailFragment.getClass();
                this.activity = poiDetailFragment;
                return;
            case 9:
                ReportActivity reportActivity = (ReportActivity) obj;
                reportActivity.getClass();
                this.activity = reportActivity;
                return;
            case 10:
                RouteService routeService = (RouteService) obj;
                routeService.getClass();
                this.activity = routeService;
                return;
            case 11:
                SearchActivity searchActivity = (SearchActivity) obj;
                searchActivity.getClass();
                this.activity = searchActivity;
                return;
            case 12:
                SearchStopActivity searchStopActivity = (SearchStopActivity) obj;
                searchStopActivity.getClass();
                this.activity = searchStopActivity;
                return;
            case 13:
                SettingsActivity settingsActivity = (SettingsActivity) obj;
                settingsActivity.getClass();
                this.activity = settingsActivity;
                return;
            case 14:
                SearchSettingsFragment searchSettingsFragment = (SearchSettingsFragment) obj;
                searchSettingsFragment.getClass();
                this.activity = searchSettingsFragment;
                return;
            case 15:
                SplashActivity splashActivity = (SplashActivity) obj;
                splashActivity.getClass();
                this.activity = splashActivity;
                return;
            // Same fallback as create: any index outside 0 to 15 expects a TripInfoActivity.
            default:
                TripInfoActivity tripInfoActivity = (TripInfoActivity) obj;
                tripInfoActivity.getClass();
                this.activity = tripInfoActivity;
                return;
        }
    }
}
