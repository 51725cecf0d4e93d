package app.place;

import app.base.BaseViewModel;
import dagger.internal.Factory;

/**
 * All its behaviour comes from BaseViewModel.
 */
public final class PlaceHost extends BaseViewModel {
    /** Builds a new PlaceHost on each get(). */
    public static final Factory<PlaceHost> INSTANCE = PlaceHost::new;
}
