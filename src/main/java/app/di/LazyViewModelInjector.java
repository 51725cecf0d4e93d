/*
 * Sets viewModelFactory on one of four fragment types, chosen by the constructor used. Each
 * builder class has its own constructor that fixes index and copies that builder's view-model
 * holder. injectMembers casts the target by index and fills the field from the app component's
 * viewModelFactoryProvider.
 */
package app.di;

import component.ComponentBase;

import androidx.lifecycle.ViewModelProvider;

import app.event.CategoryListFragment;
import app.event.NearbyDetailFragment;
import app.guide.callbacks.TripMapFragment;
import app.guide.callbacks.TripSummaryFragment;
import holder.InjectorHolder;
import dagger.MembersInjector;

// Injects a lazily created view model and the shared view model factory.
public final class LazyViewModelInjector implements MembersInjector {
    /**
     * Fixed per constructor: 0 for ViewModelBuilder, 1 for FragmentViewModelBuilder, 2 for
     * ViewModelInjectorBuilder and 3 for ViewModelSwitchFactory. It must match the fragment later
     * passed to injectMembers.
     */
    public final int index;
    public final ComponentBase module;
    /**
     * Holder reference taken from the builder at construction; the builders shown create it before
     * calling these constructors.
     */
    public final InjectorHolder viewModel;

    public LazyViewModelInjector(ComponentBase providerSwitch, ViewModelSwitchFactory viewModelSwitchFactory) {
        this.index = 3;
        this.module = providerSwitch;
        this.viewModel = viewModelSwitchFactory.cache;
    }

    public LazyViewModelInjector(ComponentBase providerSwitch, ViewModelBuilder viewModelBuilder) {
        this.index = 0;
        this.module = providerSwitch;
        this.viewModel = viewModelBuilder.viewModel;
    }

    public LazyViewModelInjector(ComponentBase providerSwitch, FragmentViewModelBuilder fragmentViewModelBuilder) {
        this.index = 1;
        this.module = providerSwitch;
        this.viewModel = fragmentViewModelBuilder.viewModel;
    }

    public LazyViewModelInjector(ComponentBase providerSwitch, ViewModelInjectorBuilder viewModelInjectorBuilder) {
        this.index = 2;
        this.module = providerSwitch;
        this.viewModel = viewModelInjectorBuilder.viewModel;
    }

    @Override
    public final void injectMembers(Object obj) {
        // Every case makes the same assignment on a different fragment class, and a target of the
        // wrong class throws ClassCastException before anything is set. module.appComponent is
        // cast to AppComponent on each call, so the ComponentBase must hold one.
        switch (this.index) {
            case 0: {
                TripSummaryFragment fragment = (TripSummaryFragment) obj;
                fragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.appComponent).viewModelFactoryProvider.get();
                return;
            }
            case 1: {
                TripMapFragment fragment = (TripMapFragment) obj;
                fragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.appComponent).viewModelFactoryProvider.get();
                return;
            }
            case 2: {
                CategoryListFragment fragment = (CategoryListFragment) obj;
                fragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.appComponent).viewModelFactoryProvider.get();
                return;
            }
            // Index 3 and any other value land here, so the ViewModelSwitchFactory constructor
            // expects a NearbyDetailFragment.
            default: {
                NearbyDetailFragment fragment = (NearbyDetailFragment) obj;
                fragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.module.appComponent).viewModelFactoryProvider.get();
                return;
            }
        }
    }
}
