/*
 * LiveData Observer whose kind selects both what target is and how each new value is handled.
 * Kinds 0 and 1 forward a list to a category fragment's list listener or a nearby-detail
 * fragment's trip listener. Kind 4 handles a chosen search result, kind 2 re-arms endless
 * scrolling in a news list, and kind 3 finishes splash-screen login handling and then location
 * permission. Any other kind passes a search query to the route suggestion fragment. target is
 * cast inside each case, so a mismatched kind and target throws ClassCastException.
 */
package app.event;

import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.facebook.login.LoginManager;
import com.synera.api.type.MapLocation;

import java.util.List;

import app.search.stop.PlaceSelectListener;
import app.search.stop.SearchStopFragment;
import app.search.suggest.SuggestRouteFragment;
import app.state.LoadingState;
import app.view.EndlessScrollListener;
import app.view.InfiniteScrollHost;
import app.viewmodel.LoginViewModel;
import news.detail.NewsListFragment;
import search.SearchViewModel;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.local.entity.StopHistory;
import th.go.pridarix.namtang.data.remote.model.Location;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.search.SearchStopActivity;
import th.go.pridarix.namtang.splash.SplashActivity;
import th.go.pridarix.namtang.tripinfo.TripInfoActivity;
import th.go.pridarix.namtang.util.list.viewmodel.SearchResultViewModel;

public final class ResultObserver implements Observer {
    public final int kind;
    public final Object target;

    public ResultObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object it) {
        Object target = this.target;
        // Case labels match by value, not position, so the default branch placed before cases 3
        // and 2 only catches kinds other than 0 to 4.
        switch(this.kind) {
            case 0: {
                CategoryListFragment fragment = (CategoryListFragment) target;
                List list = (List) it;
                ListListener listener = fragment.getListListener();
                if (listener != null) {
                    // A null list throws here, but only when a listener is present.
                    Intrinsics.checkNotNull(list);
                    listener.onListChanged(list);
                }
                return;
            }
            case 4: {
                SearchStopFragment fragment = (SearchStopFragment) target;
                SearchResultViewModel result = (SearchResultViewModel) it;
                if (result != null) {
                    Location location = result.getLocation();
                    String detail = result.getSubtitle();
                    String name = result.getTitle();
                    // History is saved only when the fragment sits in a SearchStopActivity; the
                    // listener below is notified whatever the host.
                    if (fragment.getActivity() instanceof SearchStopActivity) {
                        SearchViewModel searchViewModel = fragment.getViewModel();
                        searchViewModel.getClass();
                        Intrinsics.checkNotNullParameter(name, "name");
                        Intrinsics.checkNotNullParameter(detail, "detail");
                        Intrinsics.checkNotNullParameter(location, "location");
                        // The StopHistory gets a null first field, the result's title and
                        // subtitle, and a MapLocation built with longitude before latitude.
                        StopHistory newHistory = new StopHistory(null, name, detail, new MapLocation(location.getLon(), location.getLat()));
                        searchViewModel.placeHistoryRepository.add(newHistory);
                    }

                    PlaceSelectListener listener = fragment.listener;
                    if (listener != null) {
                        // The view model's page is passed to the listener along with name, detail
                        // and location.
                        listener.onPlaceSelected(fragment.getViewModel().page, name, detail, location);
                    }
                }
                return;
            }
            case 1: {
                NearbyDetailFragment fragment = (NearbyDetailFragment) target;
                List list = (List) it;
                // The trip listener is cast to MainActivity, so any other implementation throws
                // ClassCastException.
                PlaceSelectionListener tripListener = fragment.getTripListener();
                if (tripListener != null) {
                    Intrinsics.checkNotNull(list);
                    ((MainActivity) tripListener).onListChanged(list);
                }
                return;
            }
            default: {
                TripInfoActivity activity = (TripInfoActivity) target;
                String query = (String) it;
                Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.search_route_container);
                if (fragment != null && fragment instanceof SuggestRouteFragment) {
                    // A non-empty query searches routes, and a null or empty one falls back to the
                    // stored stop history. Nothing happens unless search_route_container holds a
                    // SuggestRouteFragment.
                    if (query != null && query.length() != 0) {
                        ((SuggestRouteFragment) fragment).searchRoutes(query);
                    } else {
                        ((SuggestRouteFragment) fragment).loadStopHistory();
                    }
                }

                return;
            }
            case 3: {
                SplashActivity activity = (SplashActivity) target;
                Lazy userInfo = activity.loginViewModel;
                LoadingState isLogin = (LoadingState) it;
                if (isLogin != null) {
                    // A null state or null content skips the preference changes but still reaches
                    // the permission step below.
                    Boolean loggedIn = (Boolean) isLogin.getContent();
                    if (loggedIn != null) {
                        // On login both tokens from the login view model are written with apply,
                        // which saves in the background. On logout the preferences are cleared and
                        // the login manager also logs out.
                        if (loggedIn) {
                            SharedPreferences.Editor editor = activity.getUserSharedPref().edit();
                            editor.putString("accessToken", (String) ((LoginViewModel) userInfo.getValue()).accessTokenLiveData.getValue());
                            editor.putString("refreshToken", (String) ((LoginViewModel) userInfo.getValue()).refreshTokenLiveData.getValue());
                            editor.apply();
                        } else {
                            SharedPreferences.Editor editor = activity.getUserSharedPref().edit();
                            editor.clear();
                            editor.apply();
                            LoginManager.Companion.getInstance().logOut();
                        }
                    }
                }

                // checkSelfPermission returns 0 when granted. Permission is requested with code 1
                // only when neither fine nor coarse location is granted; holding either one goes
                // straight to requestLocation.
                if (ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_FINE_LOCATION") != 0
                        && ContextCompat.checkSelfPermission(activity, "android.permission.ACCESS_COARSE_LOCATION") != 0) {
                    ActivityCompat.requestPermissions(activity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 1);
                } else {
                    activity.requestLocation();
                }

                return;
            }
            case 2: {
                InfiniteScrollHost host = (NewsListFragment) target;
                // Any non-null list clears loadRequested so the scroll listener can ask for the
                // next page; an uninitialised endlessScrollListener throws.
                if ((List) it != null) {
                    EndlessScrollListener scrollListener = host.endlessScrollListener;
                    if (scrollListener == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("endlessScrollListener");
                        throw null;
                    }

                    scrollListener.loadRequested = false;
                }
                return;
            }
        }
    }

}
