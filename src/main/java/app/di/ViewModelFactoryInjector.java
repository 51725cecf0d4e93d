package app.di;

import androidx.lifecycle.ViewModelProvider;

import app.event.ImagePickerFragment;
import app.guide.callbacks.RouteMapFragment;
import injector.MembersInjector;
import switching.ProviderSwitch;

/**
 * Sets only viewModelFactory. Index 0 expects a RouteMapFragment and any other index an
 * ImagePickerFragment; a wrong type throws ClassCastException.
 */
public final class ViewModelFactoryInjector implements MembersInjector {
    public final int index;
    public final ProviderSwitch module;

    public ViewModelFactoryInjector(ProviderSwitch providerSwitch, int i) {
        this.index = i;
        this.module = providerSwitch;
    }

    @Override
    public final void injectMembers(Object obj) {
        switch (this.index) {
            // module.component must be an AppComponent. The factory provider's get() runs on every
            // injection.
            case 0:
                ((RouteMapFragment) obj).viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.component).viewModelFactoryProvider.get();
                return;
            default:
                ((ImagePickerFragment) obj).viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.component).viewModelFactoryProvider.get();
                return;
        }
    }
}
