/*
 * Sets the viewModelFactory field on a TripSummaryFragment, TripMapFragment or GuideFragment2. The
 * factory comes from viewModelFactoryProvider on owner.fourth, cast to AppComponent. The
 * constructor overload fixes kind: two arguments give 0, an extra byte gives 1 and an extra char
 * gives 2. InjectorSwitchFactory.create() picks the matching overload for its own kind 0, 1 or 2,
 * after checking that its target is set.
 */
package app.di;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelProvider.Factory;
import holder.InjectorHolder;
import dagger.MembersInjector;
import app.event.MultiRoleHelper;
import app.guide.callbacks.GuideFragment2;
import app.guide.callbacks.TripMapFragment;
import app.guide.callbacks.TripSummaryFragment;

/**
 * Fills viewModelFactory on one of three fragment types. The object given to
 * injectMembers() must match kind, or the cast throws ClassCastException.
 */
public final class ActivityMembersInjector implements MembersInjector {
    // Selects which fragment type injectMembers() fills; set by the constructor overload used.
    public final int kind;
    /**
     * Its fourth field must hold an AppComponent, or every branch of injectMembers() fails on the
     * cast.
     */
    public final MultiRoleHelper owner;
    /**
     * Reference copied from the factory's cache at construction, so a later reassignment on the
     * factory is not seen here.
     */
    public final InjectorHolder cache;

    /**
     * The char value is ignored; its type only selects kind 2, the GuideFragment2 case.
     */
    public ActivityMembersInjector(MultiRoleHelper multiRoleHelper, InjectorSwitchFactory injectorSwitchFactory, char c) {
        this.kind = 2;
        this.owner = multiRoleHelper;
        this.cache = injectorSwitchFactory.cache;
    }

    /**
     * Calls viewModelFactoryProvider.get() on every injection instead of holding a factory, so the
     * provider decides whether fragments share one.
     */
    @Override // injector.MembersInjector
    public final void injectMembers(Object obj) {
        switch (this.kind) {
            case 0:
                TripSummaryFragment tripSummaryFragment = (TripSummaryFragment) obj;
                tripSummaryFragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.fourth).viewModelFactoryProvider.get();
                break;
            case 1:
                TripMapFragment tripMapFragment = (TripMapFragment) obj;
                tripMapFragment.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.fourth).viewModelFactoryProvider.get();
                break;
            // Kind 2 lands here, as does any other unmatched value, so GuideFragment2 is the
            // fallback cast.
            default:
                GuideFragment2 guideFragment2 = (GuideFragment2) obj;
                guideFragment2.viewModelFactory = (ViewModelProvider.Factory) ((AppComponent) this.owner.fourth).viewModelFactoryProvider.get();
                break;
        }
    }

    /**
     * The byte value is ignored; its type selects kind 1, the TripMapFragment case.
     */
    public ActivityMembersInjector(MultiRoleHelper multiRoleHelper, InjectorSwitchFactory injectorSwitchFactory, byte b) {
        this.kind = 1;
        this.owner = multiRoleHelper;
        this.cache = injectorSwitchFactory.cache;
    }

    /**
     * Kind 0, the TripSummaryFragment case, built by create() for InjectorSwitchFactory kind 0.
     */
    public ActivityMembersInjector(MultiRoleHelper multiRoleHelper, InjectorSwitchFactory injectorSwitchFactory) {
        this.kind = 0;
        this.owner = multiRoleHelper;
        this.cache = injectorSwitchFactory.cache;
    }
}
