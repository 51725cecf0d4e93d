/*
 * Supplies the two pages of SearchStopActivity's ViewPager2: position 0 builds a
 * SearchStopFragment and position 1 a SuggestRouteFragment. Each new fragment is also stored on
 * the activity, as searchFragment or callback, so the activity can reach the page it last created.
 */
package app.search.ui;

import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.search.stop.SearchStopFragment;
import app.search.suggest.SuggestRouteFragment;
import O.FloatRangeCalculator;
import app.view.BaseFragment2;

import th.go.pridarix.namtang.search.SearchStopActivity;

public final class SearchPagerAdapter extends FragmentStateAdapter {
    public final SearchStopActivity activity;

    public SearchPagerAdapter(SearchStopActivity searchStopActivity) {
        super(searchStopActivity.getSupportFragmentManager(), searchStopActivity.getLifecycle());
        this.activity = searchStopActivity;
    }

    @Override
    public final BaseFragment2 createFragment(int position) {
        SearchStopActivity searchStopActivity = this.activity;
        if (position != 0) {
            if (position != 1) {
                // Any other position throws, which the item count of 2 keeps from happening.
                throw new NullPointerException(FloatRangeCalculator.concat(position, "Invalid position "));
            }
            SuggestRouteFragment suggestRouteFragment = new SuggestRouteFragment();
            // Each call replaces the stored reference, so after the adapter recreates a page the
            // activity points at the new instance.
            searchStopActivity.callback = suggestRouteFragment;
            return suggestRouteFragment;
        }
        SearchStopFragment searchStopFragment = new SearchStopFragment();
        searchStopActivity.searchFragment = searchStopFragment;
        return searchStopFragment;
    }

    @Override
    public final int getItemCount() {
        return 2;
    }
}
