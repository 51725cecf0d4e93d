package app.search.viewmodel;

import inject.Provider2;

/**
 * A shared stateless provider. Each get() returns a new ScreenViewModel.
 */
public final class ViewModelSupplier implements Provider2 {
    public static final ViewModelSupplier INSTANCE = new ViewModelSupplier();

    @Override
    public final Object get() {
        return new ScreenViewModel();
    }
}
