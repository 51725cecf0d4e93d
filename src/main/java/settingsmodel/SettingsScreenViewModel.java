package settingsmodel;

import androidx.lifecycle.ViewModel;

import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;
import th.go.pridarix.namtang.data.repository.RouteHistoryRepository;

/**
 * The search settings' view model: the histories that "clear search history" empties
 * (PlaceHistoryRepository clears the place and stop histories, RouteHistoryRepository the routes).
 */
public final class SettingsScreenViewModel extends ViewModel {
    public final PlaceHistoryRepository stopHistory;
    public final RouteHistoryRepository routeHistory;

    public SettingsScreenViewModel(PlaceHistoryRepository stopHistory, RouteHistoryRepository routeHistory) {
        this.stopHistory = stopHistory;
        this.routeHistory = routeHistory;
    }
}
