/*
 * Builds view models on demand for dependency injection. The constructor fixes two providers and a
 * type number, and get() picks a constructor by that type, casting each provider's result to the
 * repository that constructor takes.
 */
package app.home;

import javax.inject.Provider;

import dagger.internal.Factory;
import i8.SyneraViewModel;
import search.SearchViewModel;
import settingsmodel.SettingsScreenViewModel;
import suggest.SuggestRouteViewModel;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;
import th.go.pridarix.namtang.data.repository.RouteHistoryRepository;
import th.go.pridarix.namtang.data.repository.SearchRepository;
import th.go.pridarix.namtang.data.repository.SyneraRepository;

/**
 * Creates the view models that need two repositories, chosen by type: 0 the map's, 1 the search
 * settings', 2 the stop search's, 3 the line search's and 4 the problem report's. Every call to
 * get() builds a new instance.
 */
public final class DualRepositoryViewModelFactory implements Factory<Object> {
    /**
     * Must supply a MainRepository for type 0 and the default branch, a PlaceHistoryRepository for
     * 1, and a SearchRepository for 2 and 3. A provider of another kind makes the cast in get()
     * throw a ClassCastException.
     */
    public final Provider first;
    public final Provider second;
    public final int type;

    public DualRepositoryViewModelFactory(Provider first, Provider second, int type) {
        this.first = first;
        this.second = second;
        this.type = type;
    }

    @Override
    public Object get() {
        switch (this.type) {
            case 0:
                return new MapViewModel((MainRepository) first.get(), (SyneraRepository) second.get());
            case 1:
                return new SettingsScreenViewModel((PlaceHistoryRepository) first.get(), (RouteHistoryRepository) second.get());
            case 2:
                return new SearchViewModel((SearchRepository) first.get(), (PlaceHistoryRepository) second.get());
            case 3:
                return new SuggestRouteViewModel((SearchRepository) first.get(), (RouteHistoryRepository) second.get());
            // Covers 4 and every other value outside 0 to 3, negatives included.
            default:
                return new SyneraViewModel((MainRepository) first.get(), (SyneraRepository) second.get());
        }
    }
}
