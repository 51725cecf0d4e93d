/*
 * Each branch reads the ListAdapter in target and the row view model in extra, asks the adapter
 * for the fragment that listens for that row type, and returns quietly when it is missing. Kinds 2
 * to 4 go one step further, to that fragment's own listener cast to MainActivity or NewsActivity,
 * which shows the next screen. Kind 1 hands the row to the fragment as a ViewModelHost, and kind 5
 * records the route in history and then calls the fragment's SuggestRouteListener. The handler
 * keeps no state between clicks; the news and route kinds write to shared preferences and to route
 * history.
 */
package snackbar;

import app.event.CategoryListFragment;
import app.event.EventFragment;
import app.event.NearbyDetailFragment;

import app.listeners.ListAdapter;
import app.listeners.ViewModelHost;

import app.search.suggest.SuggestRouteFragment;
import app.search.suggest.SuggestRouteListener;

import app.view.BaseFragment2;

import news.detail.NewsDetailFragment;
import news.detail.NewsListFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.synera.api.Map;

import image.ImageSources;

import kotlin.text.StringsKt;

import suggest.SuggestRouteViewModel;

import th.go.pridarix.namtang.R;
import th.go.pridarix.namtang.data.local.entity.RouteHistory;
import th.go.pridarix.namtang.main.MainActivity;
import th.go.pridarix.namtang.news.NewsActivity;
import th.go.pridarix.namtang.util.list.viewmodel.EventViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.ImportantViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NearViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.NewsViewModel;
import th.go.pridarix.namtang.util.list.viewmodel.RouteResultViewModel;

/**
 * One click listener for the list rows, whose action is chosen by kind. target and extra are cast
 * per kind, so a pair of the wrong types throws ClassCastException on the first click, not at
 * construction. (The material Snackbar action and the LINE SDK dialog and login-button roles that
 * shared this class used those libraries' internals and are gone.)
 */
public final class ClickHandler implements View.OnClickListener {
    /**
     * Only values 1 to 5 act; any other value, 0 included, makes a click do nothing.
     */
    public final int kind;
    /**
     * For kinds 1 to 5 this must be a NearViewModel, ImportantViewModel, EventViewModel,
     * NewsViewModel or RouteResultViewModel, in that order.
     */
    public final Object extra;
    /**
     * For every acting kind this must be the ListAdapter that owns the clicked row.
     */
    public final Object target;

    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ListAdapter listAdapter = (ListAdapter) this.target;
                NearViewModel nearViewModel = (NearViewModel) this.extra;
                // A null item listener means the click is ignored; a non-null one must also
                // implement ViewModelHost, or the cast throws.
                BaseFragment2 baseFragment2 = listAdapter.getItemListener();
                if (baseFragment2 != null) {
                    ((ViewModelHost) baseFragment2).showNearbyDetail(nearViewModel);
                    return;
                }
                return;
            case 2:
                ListAdapter listAdapter2 = (ListAdapter) this.target;
                ImportantViewModel importantViewModel = (ImportantViewModel) this.extra;
                CategoryListFragment categoryListFragment = listAdapter2.getDetailListener();
                // Both the fragment and its detail listener must be set, and that listener must be
                // a MainActivity.
                if (categoryListFragment != null && categoryListFragment.getDetailListener() != null) {
                    MainActivity mainActivity = (MainActivity) categoryListFragment.getDetailListener();
                    String tag = importantViewModel.getTagName();
                    // The tag is registered with its pin icon URL, a fixed base prefix plus
                    // getIconPinUrl, before the map check, so registration happens even when no
                    // detail screen opens.
                    mainActivity.addCustomTag(tag, "https://api.routes.example/" + importantViewModel.getIconPinUrl(), mainActivity);
                    String title = importantViewModel.getDisplayText();
                    String iconUrl = "https://api.routes.example/" + importantViewModel.getIconUrl();
                    Map map = mainActivity.map;
                    // Without a map there is no current location to send, so the detail fragment
                    // is skipped.
                    if (map != null) {
                        Bundle bundle = new Bundle();
                        NearbyDetailFragment nearbyDetailFragment = new NearbyDetailFragment();
                        bundle.putString("title", title);
                        bundle.putString("iconUrl", iconUrl);
                        // The detail screen gets the map's current location, not the item's, as
                        // lat and lon.
                        bundle.putDouble("lat", map.getLocation().lat);
                        bundle.putDouble("lon", map.getLocation().lon);
                        bundle.putString("tag", tag);
                        nearbyDetailFragment.setArguments(bundle);
                        mainActivity.replaceFragment(nearbyDetailFragment);
                        return;
                    }
                    return;
                }
                return;
            case 3:
                ListAdapter listAdapter3 = (ListAdapter) this.target;
                EventViewModel eventViewModel = (EventViewModel) this.extra;
                CategoryListFragment categoryListFragment2 = listAdapter3.getCategoryListener();
                // Same guard as kind 2, but through the category listener.
                if (categoryListFragment2 != null && categoryListFragment2.getCategoryListener() != null) {
                    MainActivity mainActivity2 = (MainActivity) categoryListFragment2.getCategoryListener();
                    Map map2 = mainActivity2.map;
                    // The map centers on the event at zoom 15 only when it exists; the event
                    // screen still opens without it.
                    if (map2 != null) {
                        map2.setLocation(eventViewModel.getLocation());
                        map2.setZoom(15);
                    }
                    String eventType = eventViewModel.getEventType();
                    if (eventType != null) {
                        // A null or non-numeric event type skips the label, the row and the icon.
                        // For example, "3" selects entry 3 of the string array resource as the
                        // event type text.
                        Number parseNumber = StringsKt.toIntOrNull(eventType);
                        if (parseNumber != null) {
                            int intValue = parseNumber.intValue();
                            mainActivity2.getBinding2().eventTypeText.setText(mainActivity2.getResources().getStringArray(2130903050)[intValue]);
                            mainActivity2.findViewById(R.id.eventRow).setVisibility(View.VISIBLE);
                            String icon = eventViewModel.getIcon();
                            if (icon != null) {
                                AppCompatImageView appCompatImageView = mainActivity2.getBinding2().ic;
                                // Shows the event icon in the image view.
                                ImageSources.load(appCompatImageView, icon);
                            }
                        }
                    }
                    // Opened for every event whose listener is set, whatever the event type
                    // parsing did.
                    EventFragment eventFragment = new EventFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("event_topic", eventViewModel.getTopic());
                    bundle2.putString("event_detail", eventViewModel.getDetail());
                    eventFragment.setArguments(bundle2);
                    mainActivity2.replaceFragment(eventFragment);
                    return;
                }
                return;
            case 4:
                ListAdapter listAdapter4 = (ListAdapter) this.target;
                NewsViewModel newsViewModel = (NewsViewModel) this.extra;
                NewsListFragment newsListFragment = listAdapter4.getNewsListener();
                // The news fragment's listener must be set and must be a NewsActivity.
                if (newsListFragment != null && newsListFragment.getListener() != null) {
                    NewsActivity newsActivity = (NewsActivity) newsListFragment.getListener();
                    int newsId = newsViewModel.getId();
                    String latestNewsId = newsActivity.getDefaultSharedPref().getString("latest_news_id", null);
                    // Keeps the highest news id opened. With "12" stored, a click on 15 stores
                    // "15" and a click on 9 leaves "12"; a missing or empty value is always
                    // replaced.
                    if (latestNewsId == null || latestNewsId.length() == 0 || Integer.parseInt(latestNewsId) < newsId) {
                        SharedPreferences.Editor edit = newsActivity.getDefaultSharedPref().edit();
                        edit.putString("latest_news_id", String.valueOf(newsId));
                        // apply writes the preference asynchronously, so the navigation below does
                        // not wait for it.
                        edit.apply();
                    }
                    Fragment newsDetailFragment = new NewsDetailFragment();
                    Bundle bundle3 = new Bundle();
                    // The detail fragment gets the id as a string under news_id.
                    bundle3.putString("news_id", String.valueOf(newsId));
                    newsDetailFragment.setArguments(bundle3);
                    FragmentManager supportFragmentManager = newsActivity.getSupportFragmentManager();
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    // Enter and exit animations, then the pop enter and pop exit used when back
                    // returns to the list.
                    transaction.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right);
                    transaction.replace(R.id.container, newsDetailFragment);
                    // The back stack entry lets back return to the list; its name is the
                    // fragment's toString.
                    transaction.addToBackStack(newsDetailFragment.toString());
                    transaction.commit();
                    return;
                }
                return;
            case 5:
                ListAdapter listAdapter5 = (ListAdapter) this.target;
                RouteResultViewModel routeResultViewModel = (RouteResultViewModel) this.extra;
                SuggestRouteFragment suggestRouteFragment = listAdapter5.getNetworkMonitor();
                if (suggestRouteFragment != null) {
                    int routeId = routeResultViewModel.getId();
                    String transportType = routeResultViewModel.getName();
                    // A null name or description becomes an empty string, both in the stored
                    // history row and in the listener call; the absolute URL passes through as is.
                    if (transportType == null) {
                        transportType = "";
                    }
                    String transportPrice = routeResultViewModel.getDescription();
                    if (transportPrice == null) {
                        transportPrice = "";
                    }
                    String absoluteUrl = routeResultViewModel.getAbsoluteUrl();
                    SuggestRouteViewModel viewModel = suggestRouteFragment.getViewModel();
                    // The history row, built with a null first argument, is inserted before the
                    // listener check, so a selection is recorded even with no listener.
                    RouteHistory routeHistory = new RouteHistory(null, routeId, transportType, transportPrice, absoluteUrl);
                    viewModel.historyRepository.insertIntoHistory(routeHistory);
                    SuggestRouteListener suggestListener = suggestRouteFragment.listener;
                    if (suggestListener != null) {
                        // Arguments go in the order name, id, description, absolute URL.
                        suggestListener.onRouteSelected(transportType, routeId, transportPrice, absoluteUrl);
                        return;
                    }
                    return;
                }
                return;
            default:
                return;
        }
    }
}
