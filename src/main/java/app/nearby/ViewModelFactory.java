/*
 * Dagger factory that builds a new view model on every get call, choosing the class from the type
 * code fixed at construction. Each branch takes one value from the provider and casts it to the
 * repository that class needs. That is SearchRepository for code 12, PlaceHistoryRepository for 13
 * and 14, and MainRepository for every other code. The provider must therefore match the code, or
 * the cast throws ClassCastException. Codes outside 0 to 15 fall to the default branch.
 */
package app.nearby;

import androidx.lifecycle.MutableLiveData;

import app.home.FavoritesViewModel;
import app.home.NearbyViewModel;
import app.login.LoginViewModel;
import app.place.PlaceDetailViewModel;
import place.PlaceListViewModel;
import app.place.PlaceSearchViewModel;
import app.place.PlaceViewModel;
import app.favorite.FavoriteViewModel2;
import records.HistoryViewModel;
import app.search.viewmodel.SearchViewModel;
import settingsmodel.SettingsViewModel;
import th.go.pridarix.namtang.data.repository.MainRepository;
import th.go.pridarix.namtang.data.repository.PlaceHistoryRepository;
import th.go.pridarix.namtang.data.repository.SearchRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements Factory {
    /**
     * Selects the branch of get and never changes after construction, so one factory instance
     * always builds the same class.
     */
    public final int type;
    /**
     * Queried once per get call; the factory keeps no reference to the view model it returns.
     */
    public final Provider provider;

    public ViewModelFactory(Provider provider, int type) {
        this.type = type;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        MainRepository mainRepository;
        Object viewModel;
        switch (this.type) {
            case 0:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new RouteGuideViewModel(mainRepository);
                break;
            case 1:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new TripDetailViewModel2(mainRepository);
                break;
            case 2:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new StopListViewModel(mainRepository);
                break;
            // Code 3 and the default branch both build a LoginViewModel, but from different
            // packages: app.viewmodel here and app.login for the default.
            case 3:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new app.viewmodel.LoginViewModel(mainRepository);
                break;
            case 4:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new NearbyViewModel(mainRepository);
                break;
            case 5:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new FavoritesViewModel(mainRepository);
                break;
            case 6:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new FavoriteViewModel2(mainRepository);
                break;
            // This is records.HistoryViewModel, whereas code 13 builds the search package's
            // HistoryViewModel from a PlaceHistoryRepository.
            case 7:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new HistoryViewModel(mainRepository);
                break;
            case 8:
                // The repository is fetched and null-checked even though PlaceListViewModel is
                // built without it, so a null provider value still fails here. This branch returns
                // at once instead of breaking out.
                Intrinsics.checkNotNullParameter((MainRepository) this.provider.get(), "mainRepository");
                PlaceListViewModel placeListViewModel = new PlaceListViewModel();
                new MutableLiveData();
                new MutableLiveData();
                new MutableLiveData();
                new MutableLiveData();
                return placeListViewModel;
            case 9:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new PlaceDetailViewModel(mainRepository);
                break;
            case 10:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new PlaceSearchViewModel(mainRepository);
                break;
            case 11:
                mainRepository = (MainRepository) this.provider.get();
                // Checked for null before PlaceViewModel is built, failing fast with the parameter
                // name mainRepository.
                Intrinsics.checkNotNullParameter(mainRepository, "mainRepository");
                viewModel = new PlaceViewModel(mainRepository);
                new MutableLiveData();
                new MutableLiveData();
                new MutableLiveData();
                new MutableLiveData();
                new MutableLiveData();
                new MutableLiveData();
                break;
            case 12:
                SearchRepository searchRepository = (SearchRepository) this.provider.get();
                viewModel = new SearchViewModel(searchRepository);
                break;
            case 13:
                PlaceHistoryRepository placeHistoryRepository = (PlaceHistoryRepository) this.provider.get();
                viewModel = new app.search.viewmodel.HistoryViewModel(placeHistoryRepository);
                break;
            // Code 14 yields the search package's PlaceViewModel, unlike code 11, which builds the
            // app.place one.
            case 14:
                PlaceHistoryRepository placeHistoryRepository2 = (PlaceHistoryRepository) this.provider.get();
                viewModel = new app.search.viewmodel.PlaceViewModel(placeHistoryRepository2);
                break;
            case 15:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new SettingsViewModel(mainRepository);
                break;
            // Any unlisted code, including negative ones, ends up here.
            default:
                mainRepository = (MainRepository) this.provider.get();
                viewModel = new LoginViewModel(mainRepository);
                break;
        }
        return viewModel;
    }
}
