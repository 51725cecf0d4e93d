package place;

import androidx.lifecycle.ViewModel;

/**
 * The view model that app.nearby.ViewModelFactory kind 8 builds; no screen reads state from it.
 */
public final class PlaceListViewModel extends ViewModel {
}
