/*
 * Builds the injector for a TripMapFragment together with the view-model holder it shares. create
 * first makes sure viewModel holds an InjectorHolder(15), then demands that setTarget stored a
 * fragment, then returns one of three injectors, handing over this builder. Index 0 gives
 * LazyViewModelInjector, which copies viewModel from the builder, 1 gives FragmentMembersInjector,
 * and any other value gives DialogMembersInjector.
 */
package app.di;

import component.ComponentBase;

import app.guide.callbacks.TripMapFragment;
import injector.ProviderBase;
import holder.InjectorHolder;
import dagger.MembersInjector;
import O.FloatRangeCalculator;

public final class FragmentViewModelBuilder extends ProviderBase {
    /**
     * Created on the first create call and reused afterwards, so every injector from one builder
     * sees the same holder. It is set even when create then throws for a missing target.
     */
    public InjectorHolder viewModel;
    /**
     * Target from setTarget, which create tests only for null.
     */
    public TripMapFragment object;
    public final int index;
    /**
     * create casts this to ComponentBase, so any other injector type throws ClassCastException.
     */
    public final MembersInjector injector;

    public FragmentViewModelBuilder(MembersInjector membersInjector, int i) {
        super();
        this.index = i;
        this.injector = membersInjector;
    }

    @Override
    public final MembersInjector create() {
        // Example: FragmentBuilderProvider case 3 passes index 0, so builders made there always
        // reach the LazyViewModelInjector branch.
        int i = this.index;
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (this.viewModel == null) {
                        this.viewModel = new InjectorHolder(15);
                    }
                    if (this.object != null) {
                        return new DialogMembersInjector((ComponentBase) this.injector, this);
                    }
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment.class, new StringBuilder(), " must be set"));
                }
                if (this.viewModel == null) {
                    this.viewModel = new InjectorHolder(15);
                }
                if (this.object == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment.class, new StringBuilder(), " must be set"));
                }
                return new DialogMembersInjector((ComponentBase) this.injector, this);
            }
            if (this.viewModel == null) {
                this.viewModel = new InjectorHolder(15);
            }
            if (this.object == null) {
                throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment.class, new StringBuilder(), " must be set"));
            }
            return new FragmentMembersInjector((ComponentBase) this.injector, this);
        } else if (this.viewModel == null) {
            this.viewModel = new InjectorHolder(15);
        }
        // The holder must exist before LazyViewModelInjector is built, because its constructor
        // copies viewModel from this builder. That constructor gives the injector its
        // TripMapFragment case, index 1.
        if (this.object != null) {
            return new LazyViewModelInjector((ComponentBase) this.injector, this);
        }
        throw new IllegalStateException(FloatRangeCalculator.withClassName(TripMapFragment.class, new StringBuilder(), " must be set"));
    }

    @Override
    public final void setTarget(Object obj) {
        // Every index stores a TripMapFragment the same way; getClass throws on null, so a null
        // target is never kept.
        int i = this.index;
        if (i == 0) {
            TripMapFragment fragment = (TripMapFragment) obj;
            fragment.getClass();
            this.object = fragment;
        } else if (i != 1) {
            TripMapFragment tripMapFragment = (TripMapFragment) obj;
            tripMapFragment.getClass();
            this.object = tripMapFragment;
        } else {
            TripMapFragment fragment = (TripMapFragment) obj;
            fragment.getClass();
            this.object = fragment;
        }
    }
}
