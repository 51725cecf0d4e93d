package app.di;

import app.guide.callbacks.RouteMapFragment;
import factory.FactoryBase;
import injector.MembersInjector;
import switching.ProviderSwitch;
import text.ClassNames;

/**
 * Builder for RouteMapFragment. Unlike the view model builders, it keeps no holder.
 */
public final class ServiceBuilder extends FactoryBase {
    public RouteMapFragment owner;
    public final int index;
    /**
     * create casts this to ProviderSwitch for every index.
     */
    public final MembersInjector module;

    public ServiceBuilder(MembersInjector membersInjector, int i) {
        this.index = i;
        this.module = membersInjector;
    }

    @Override
    public final MembersInjector create() {
        // Index 0 gives ViewModelFactoryInjector, 1 ViewModelMembersInjector, and 2 or above
        // RouteMapMembersInjector, each always with sub-index 0.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (this.owner != null) {
                        return new RouteMapMembersInjector((ProviderSwitch) this.module, 0);
                    }
                    throw new IllegalStateException(ClassNames.describe(RouteMapFragment.class, new StringBuilder(), " must be set"));
                }
                if (this.owner == null) {
                    throw new IllegalStateException(ClassNames.describe(RouteMapFragment.class, new StringBuilder(), " must be set"));
                }
                return new RouteMapMembersInjector((ProviderSwitch) this.module, 0);
            } else if (this.owner != null) {
                return new ViewModelMembersInjector((ProviderSwitch) this.module, 0);
            } else {
                throw new IllegalStateException(ClassNames.describe(RouteMapFragment.class, new StringBuilder(), " must be set"));
            }
        } else if (this.owner != null) {
            // ViewModelFactoryInjector index 0 is its RouteMapFragment case, matching this
            // builder's target.
            return new ViewModelFactoryInjector((ProviderSwitch) this.module, 0);
        } else {
            throw new IllegalStateException(ClassNames.describe(RouteMapFragment.class, new StringBuilder(), " must be set"));
        }
    }

    /**
     * Every branch casts to RouteMapFragment. A wrong type throws ClassCastException and nothing
     * is stored.
     */
    @Override
    public final void setTarget(Object obj) {
        int i = this.index;
        RouteMapFragment object;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    object = (RouteMapFragment) obj;
                    // getClass() acts as a null check. A null target throws NullPointerException
                    // before it is stored.
                    object.getClass();
                    this.owner = object;
                    return;
                }
                object = (RouteMapFragment) obj;
                object.getClass();
                this.owner = object;
                return;
            }
            object = (RouteMapFragment) obj;
            object.getClass();
            this.owner = object;
            return;
        }
        object = (RouteMapFragment) obj;
        object.getClass();
        this.owner = object;
    }
}
