/*
 * Pairs a TripMapFragment2 target with an injector that sets its view-model factory. setTarget
 * must store the fragment first. create then checks that it is there and, depending on the index,
 * builds a ViewModelFactoryInjector or a ViewModelMembersInjector over the ComponentBase in
 * module. The fragment is only checked for null and is not handed to the injector.
 */
package app.di;

import component.ComponentBase;

import app.guide.callbacks.TripMapFragment2;
import injector.ProviderBase;
import dagger.MembersInjector;
import O.FloatRangeCalculator;

/**
 * Builder for TripMapFragment2. Unlike the view model builders, it keeps no holder.
 */
public final class ServiceBuilder extends ProviderBase {
    /**
     * Null until setTarget succeeds; while it is null, every branch of create throws
     * IllegalStateException.
     */
    public TripMapFragment2 owner;
    public final int index;
    /**
     * create casts this to ComponentBase for every index.
     */
    public final MembersInjector module;

    public ServiceBuilder(MembersInjector membersInjector, int i) {
        this.index = i;
        this.module = membersInjector;
    }

    @Override
    public final MembersInjector create() {
        // Index 0 gives ViewModelFactoryInjector, 1 ViewModelMembersInjector, and 2 or above
        // ViewModelFactoryInjector again, each always with sub-index 0.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (this.owner != null) {
                        return new ViewModelFactoryInjector((ComponentBase) this.module, 0);
                    }
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment2.class, new StringBuilder(), " must be set"));
                }
                if (this.owner == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment2.class, new StringBuilder(), " must be set"));
                }
                return new ViewModelFactoryInjector((ComponentBase) this.module, 0);
            } else if (this.owner != null) {
                // The only branch that builds ViewModelMembersInjector. FragmentBuilderProvider
                // always passes index 0, so builders made there never take this branch.
                return new ViewModelMembersInjector((ComponentBase) this.module, 0);
            } else {
                throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment2.class, new StringBuilder(), " must be set"));
            }
        } else if (this.owner != null) {
            // ViewModelFactoryInjector index 0 is its TripMapFragment2 case, matching this
            // builder's target.
            return new ViewModelFactoryInjector((ComponentBase) this.module, 0);
        } else {
            throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment2.class, new StringBuilder(), " must be set"));
        }
    }

    /**
     * Every branch casts to TripMapFragment2. A wrong type throws ClassCastException and nothing
     * is stored.
     */
    @Override
    public final void setTarget(Object obj) {
        int i = this.index;
        TripMapFragment2 object;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    object = (TripMapFragment2) obj;
                    // getClass throws NullPointerException on null, so a null target is rejected
                    // just as a wrong type is.
                    object.getClass();
                    this.owner = object;
                    return;
                }
                object = (TripMapFragment2) obj;
                object.getClass();
                this.owner = object;
                return;
            }
            object = (TripMapFragment2) obj;
            object.getClass();
            this.owner = object;
            return;
        }
        object = (TripMapFragment2) obj;
        object.getClass();
        this.owner = object;
    }
}
