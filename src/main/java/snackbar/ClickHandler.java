package snackbar;

import app.event.CategoryListFragment;
import app.event.EventFragment;
import app.event.NearbyDetailFragment;

import app.listeners.ListAdapter;
import app.listeners.ViewModelHost;

import app.loading.LoadingObserver;

import app.search.StringHelper;

import app.search.suggest.SuggestListener;
import app.search.suggest.SuggestRouteFragment;

import app.view.BaseFragment2;

import app.widget.ActionView;

import news.detail.NewsDetailFragment;
import news.detail.NewsListFragment;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.linecorp.linesdk.dialog.SendMessageDialog;
import com.linecorp.linesdk.dialog.internal.TargetUser;
import com.linecorp.linesdk.widget.LoginButton;
import com.synera.api.Map;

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
 * One click listener whose action is chosen by kind. target and extra are cast per kind, so a pair
 * of the wrong types throws ClassCastException on the first click, not at construction.
 */
public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object extra;
    public final Object target;

    /**
     * kind must match the types onClick expects for target and extra.
     */
    public ClickHandler(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseTransientBottomBar snackbar = (Snackbar) this.target;
                View.OnClickListener onClickListener = (View.OnClickListener) this.extra;
                int[] styleAttrs = Snackbar.J;
                // The caller's listener runs first, then snackbar.a(1).
                onClickListener.onClick(view);
                snackbar.a(1);
                return;
            case 1:
                ListAdapter listAdapter = (ListAdapter) this.target;
                NearViewModel nearViewModel = (NearViewModel) this.extra;
                BaseFragment2 baseFragment2 = listAdapter.onClick;
                // With no listener set, the click is ignored.
                if (baseFragment2 != null) {
                    ((ViewModelHost) baseFragment2).onNearbyClick(nearViewModel);
                    return;
                }
                return;
            case 2:
                ListAdapter listAdapter2 = (ListAdapter) this.target;
                ImportantViewModel importantViewModel = (ImportantViewModel) this.extra;
                CategoryListFragment categoryListFragment = listAdapter2.descriptionClick;
                // Both the fragment and its listener must exist, and the listener must be a
                // MainActivity or the cast fails.
                if (categoryListFragment != null && categoryListFragment.sideListenerY != null) {
                    MainActivity mainActivity = (MainActivity) categoryListFragment.sideListenerY;
                    String tag = importantViewModel.tag;
                    // The custom tag is added even when the map is missing and no detail opens.
                    mainActivity.addCustomTag(tag, "https://api.routes.example/" + importantViewModel.imagePath, mainActivity);
                    String title = importantViewModel.title;
                    String iconUrl = "https://api.routes.example/" + importantViewModel.iconPath;
                    Map map = mainActivity.map;
                    // With no map, no detail fragment opens, because its coordinates come from the
                    // map.
                    if (map != null) {
                        Bundle bundle = new Bundle();
                        NearbyDetailFragment nearbyDetailFragment = new NearbyDetailFragment();
                        bundle.putString("title", title);
                        bundle.putString("iconUrl", iconUrl);
                        // lat and lon come from the map's location at click time, not from the
                        // item.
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
                CategoryListFragment categoryListFragment2 = listAdapter3.service;
                if (categoryListFragment2 != null && categoryListFragment2.sideListenerW != null) {
                    MainActivity mainActivity2 = (MainActivity) categoryListFragment2.sideListenerW;
                    Map map2 = mainActivity2.map;
                    if (map2 != null) {
                        // The map is moved only when present. Zoom 15 is fixed.
                        map2.setLocation(eventViewModel.location);
                        map2.setZoom(15);
                    }
                    String eventType = eventViewModel.eventType;
                    if (eventType != null) {
                        // A missing or unparsable type skips the text and icon, but the event
                        // detail still opens.
                        Number parseNumber = StringHelper.parseNumber(eventType);
                        if (parseNumber != null) {
                            int intValue = parseNumber.intValue();
                            // The parsed number indexes a string array. A negative value or one
                            // past its end throws.
                            mainActivity2.getBinding2().eventTypeText.setText(mainActivity2.getResources().getStringArray(2130903050)[intValue]);
                            String icon = eventViewModel.icon;
                            if (icon != null) {
                                AppCompatImageView appCompatImageView = mainActivity2.getBinding2().ic;
                                // Shows the event icon in the image view.
                                android.support.v4.media.session.b_2.g(appCompatImageView, icon);
                            }
                        }
                    }
                    EventFragment eventFragment = new EventFragment();
                    Bundle bundle2 = new Bundle();
                    bundle2.putString("event_topic", eventViewModel.topic);
                    bundle2.putString("event_detail", eventViewModel.detail);
                    eventFragment.setArguments(bundle2);
                    mainActivity2.replaceFragment(eventFragment);
                    return;
                }
                return;
            case 4:
                ListAdapter listAdapter4 = (ListAdapter) this.target;
                NewsViewModel newsViewModel = (NewsViewModel) this.extra;
                NewsListFragment newsListFragment = listAdapter4.mapController;
                if (newsListFragment != null && newsListFragment.listener != null) {
                    NewsActivity newsActivity = (NewsActivity) newsListFragment.listener;
                    int newsId = newsViewModel.id;
                    String latestNewsId = newsActivity.getSharedPref().getString("latest_news_id", null);
                    // newsId is saved only when nothing is stored or it beats the stored id. With
                    // 12 stored, a click on 15 saves 15 and a click on 9 keeps 12. A stored value
                    // that is not an integer throws NumberFormatException.
                    if (latestNewsId == null || latestNewsId.length() == 0 || Integer.parseInt(latestNewsId) < newsId) {
                        SharedPreferences.Editor edit = newsActivity.getSharedPref().edit();
                        edit.putString("latest_news_id", String.valueOf(newsId));
                        // apply writes in the background, so the detail opens without waiting.
                        edit.apply();
                    }
                    Fragment newsDetailFragment = new NewsDetailFragment();
                    Bundle bundle3 = new Bundle();
                    bundle3.putString("news_id", String.valueOf(newsId));
                    newsDetailFragment.setArguments(bundle3);
                    FragmentManager supportFragmentManager = newsActivity.getSupportFragmentManager();
                    androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                    transaction.g(2130771998, 2130772014, 2130771997, 2130772015);
                    transaction.f(newsDetailFragment, R.id.container);
                    transaction.c(newsDetailFragment.toString());
                    transaction.i(false);
                    return;
                }
                return;
            case 5:
                ListAdapter listAdapter5 = (ListAdapter) this.target;
                RouteResultViewModel routeResultViewModel = (RouteResultViewModel) this.extra;
                SuggestRouteFragment suggestRouteFragment = listAdapter5.resourceProvider;
                if (suggestRouteFragment != null) {
                    int routeId = routeResultViewModel.routeId;
                    String transportType = routeResultViewModel.transportType;
                    // A null type or price becomes an empty string, so neither the history row nor
                    // the callback receives null.
                    if (transportType == null) {
                        transportType = "";
                    }
                    String transportPrice = routeResultViewModel.transportPrice;
                    if (transportPrice == null) {
                        transportPrice = "";
                    }
                    String absoluteUrl = routeResultViewModel.getAbsoluteUrl();
                    LoadingObserver viewModel = suggestRouteFragment.getViewModel();
                    RouteHistory routeHistory = new RouteHistory(null, routeId, transportType, transportPrice, absoluteUrl);
                    // History is saved before the parent is told, and is saved even when no parent
                    // listener is set.
                    viewModel.historyRepository.insertIntoHistory(routeHistory);
                    SuggestListener suggestListener = suggestRouteFragment.parentFragment;
                    if (suggestListener != null) {
                        suggestListener.onRouteSelected(transportType, routeId, transportPrice, absoluteUrl);
                        return;
                    }
                    return;
                }
                return;
            case 6:
                View.OnClickListener onClickListener2 = (View.OnClickListener) this.extra;
                ActionView actionView = (ActionView) this.target;
                // A null listener makes this click a no-op.
                if (onClickListener2 == null) {
                    return;
                }
                onClickListener2.onClick(actionView);
                return;
            case 7:
                SendMessageDialog sendMessageDialog = (SendMessageDialog) this.target;
                TargetUser targetUser = (TargetUser) this.extra;
                sendMessageDialog.t.removeTargetUser(targetUser);
                return;
            // Every other kind, including any value above 7, goes to LoginButton.d together with
            // the clicked view.
            default:
                LoginButton.d((LoginButton) this.target, (View.OnClickListener) this.extra, view);
                return;
        }
    }

    /**
     * Shortcut for kind 6. The click is forwarded with the ActionView as the clicked view, not the
     * view passed to onClick.
     */
    public ClickHandler(View.OnClickListener onClickListener, ActionView actionView) {
        this.kind = 6;
        this.extra = onClickListener;
        this.target = actionView;
    }
}
