/*
 * Turns a navigation drawer tap into a MenuAction and publishes it to the favorites view model.
 * Each known menu item id maps to one action; that action's value is wrapped in a LoadingState and
 * set on searchResults for observers to act on. The return value tells NavigationView whether the
 * tap was handled.
 */
package app.ui.binding;

import android.view.MenuItem;

import com.google.android.material.navigation.NavigationView;

import app.home.FavoritesViewModel;
import app.menu.MenuAction;
import app.state.LoadingState;
import th.go.pridarix.namtang.R;

public final class MainMenuListener implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Must be assigned before a recognised item is tapped, because it is dereferenced without a
     * null check.
     */
    public FavoritesViewModel viewModel;

    @Override // com.google.android.material.navigation.NavigationView.OnNavigationItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem item) {
        MenuAction action;
        FavoritesViewModel favoritesViewModel = viewModel;
        // Each id maps to exactly one action, and item and action names need not match. For
        // example, R.id.poiItem yields IMPORTANT_PLACE and R.id.trailItem yields TRIP_INFO.
        switch (item.getItemId()) {
            case R.id.favoriteItem /* 2131362088 */:
                action = MenuAction.FAVORITE;
                break;
            case R.id.feedbackItem /* 2131362089 */:
                action = MenuAction.FEEDBACK;
                break;
            case R.id.helpItem /* 2131362136 */:
                action = MenuAction.HELP;
                break;
            case R.id.languageItem /* 2131362186 */:
                action = MenuAction.LANGUAGE_MENU;
                break;
            case R.id.logoutItem /* 2131362209 */:
                action = MenuAction.LOGOUT;
                break;
            case R.id.newsItem /* 2131362307 */:
                action = MenuAction.NEWS;
                break;
            case R.id.openDataItem /* 2131362334 */:
                action = MenuAction.OPEN_DATA;
                break;
            case R.id.poiItem /* 2131362371 */:
                action = MenuAction.IMPORTANT_PLACE;
                break;
            case R.id.privacyItem /* 2131362377 */:
                action = MenuAction.PRIVACY;
                break;
            case R.id.reportItem /* 2131362389 */:
                action = MenuAction.REPORT;
                break;
            case R.id.settingsItem /* 2131362440 */:
                action = MenuAction.SETTINGS;
                break;
            case R.id.trailItem /* 2131362574 */:
                action = MenuAction.TRIP_INFO;
                break;
            case R.id.aboutItem /* 2131361806 */:
                action = MenuAction.ABOUT;
                break;
            case R.id.eventItem /* 2131362082 */:
                action = MenuAction.EVENT;
                break;
            default:
                // An unknown id gives null: nothing is posted, and false is returned so
                // NavigationView does not show the item as selected.
                action = null;
                break;
        }
        if (action != null) {
            // setValue needs the main thread, where NavigationView delivers this callback. Each
            // tap posts a new LoadingState, even when the action repeats.
            favoritesViewModel.searchResults.setValue(new LoadingState(action.value));
        }
        return action != null;
    }
}
