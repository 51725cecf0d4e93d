/*
 * Dagger factory whose get() builds a fresh ScreenViewModel on each call; INSTANCE is its shared
 * instance.
 */
package app.search.viewmodel;

import dagger.internal.Factory;

public final class ViewModelSupplier implements Factory {
    public static final ViewModelSupplier INSTANCE = new ViewModelSupplier();

    @Override
    public final Object get() {
        return new ScreenViewModel();
    }
}
