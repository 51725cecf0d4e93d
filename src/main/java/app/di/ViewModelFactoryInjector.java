/*
 * Fills viewModelFactory on a fragment from the provider held by the app component inside the
 * given ComponentBase. ServiceBuilder creates it with index 0, and each injectMembers call asks
 * viewModelFactoryProvider again.
 */
package app.di;

import component.ComponentBase;

import androidx.lifecycle.ViewModelProvider;

import app.event.ImagePickerFragment;
import app.guide.callbacks.TripMapFragment2;
import dagger.MembersInjector;

/**
 * Sets only viewModelFactory. Index 0 expects a TripMapFragment2 and any other index an
 * ImagePickerFragment; a wrong type throws ClassCastException.
 */
public final class ViewModelFactoryInjector implements MembersInjector {
    public final int index;
    public final ComponentBase module;

    public ViewModelFactoryInjector(ComponentBase providerSwitch, int i) {
        this.index = i;
        this.module = providerSwitch;
    }

    @Override
    public final void injectMembers(Object obj) {
        // module.appComponent is cast to AppComponent on every call, so the ComponentBase must
        // carry one or the injection throws ClassCastException.
        switch (this.index) {
            case 0:
                ((TripMapFragment2) obj).viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.appComponent).viewModelFactoryProvider.get();
                return;
            default:
                ((ImagePickerFragment) obj).viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.appComponent).viewModelFactoryProvider.get();
                return;
        }
    }
}
