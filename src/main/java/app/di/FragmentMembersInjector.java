/*
 * Sets viewModelFactory on a TripSummaryFragment, TripMapFragment, CategoryListFragment or
 * NearbyDetailFragment. The value comes from viewModelFactoryProvider of owner.appComponent, cast
 * to AppComponent, and is fetched again on each call. The overload's argument type decides kind:
 * ViewModelBuilder 0, FragmentViewModelBuilder 1, ViewModelInjectorBuilder 2,
 * ViewModelSwitchFactory 3. ViewModelSwitchFactory.create() returns this class for its kinds 0 and
 * 1, passing itself, so both reach the NearbyDetailFragment branch.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;
import holder.InjectorHolder;
import component.ComponentBase;
import dagger.MembersInjector;
import app.event.CategoryListFragment;
import app.event.NearbyDetailFragment;
import app.guide.callbacks.TripMapFragment;
import app.guide.callbacks.TripSummaryFragment;

/**
 * Fills viewModelFactory on one of four fragment types. The constructor overload
 * fixes which type, and injectMembers() must get that type or the cast throws ClassCastException.
 */
public final class FragmentMembersInjector implements MembersInjector {
    // Selects which fragment type injectMembers() fills; set by the constructor overload used.
    public final int kind;
    /**
     * Its appComponent must be an AppComponent or the cast in injectMembers() throws
     * ClassCastException.
     */
    public final ComponentBase owner;
    /**
     * Copied by reference when constructed; the source object's field may be replaced later
     * without affecting this one.
     */
    public final InjectorHolder cache;

    /**
     * Kind 3; the factory has already filled its cache before this runs, so the copied reference
     * is non-null here.
     */
    public FragmentMembersInjector(ComponentBase componentBase, ViewModelSwitchFactory viewModelSwitchFactory) {
        this.kind = 3;
        this.owner = componentBase;
        this.cache = viewModelSwitchFactory.cache;
    }

    @Override // injector.MembersInjector
    public final void injectMembers(Object obj) {
        switch (this.kind) {
            case 0:
                TripSummaryFragment tripSummaryFragment = (TripSummaryFragment) obj;
                tripSummaryFragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.appComponent).viewModelFactoryProvider.get();
                break;
            case 1:
                TripMapFragment tripMapFragment = (TripMapFragment) obj;
                tripMapFragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.appComponent).viewModelFactoryProvider.get();
                break;
            case 2:
                CategoryListFragment categoryListFragment = (CategoryListFragment) obj;
                categoryListFragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.appComponent).viewModelFactoryProvider.get();
                break;
            // Kind 3 and any value outside 0 to 2 end here, making NearbyDetailFragment the
            // fallback cast.
            default:
                NearbyDetailFragment nearbyDetailFragment = (NearbyDetailFragment) obj;
                nearbyDetailFragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.appComponent).viewModelFactoryProvider.get();
                break;
        }
    }

    /**
     * Kind 1, TripMapFragment; the builder's viewModel field supplies cache.
     */
    public FragmentMembersInjector(ComponentBase componentBase, FragmentViewModelBuilder fragmentViewModelBuilder) {
        this.kind = 1;
        this.owner = componentBase;
        this.cache = fragmentViewModelBuilder.viewModel;
    }

    /**
     * Kind 0, TripSummaryFragment.
     */
    public FragmentMembersInjector(ComponentBase componentBase, ViewModelBuilder viewModelBuilder) {
        this.kind = 0;
        this.owner = componentBase;
        this.cache = viewModelBuilder.viewModel;
    }

    /**
     * Kind 2, CategoryListFragment.
     */
    public FragmentMembersInjector(ComponentBase componentBase, ViewModelInjectorBuilder viewModelInjectorBuilder) {
        this.kind = 2;
        this.owner = componentBase;
        this.cache = viewModelInjectorBuilder.viewModel;
    }
}
