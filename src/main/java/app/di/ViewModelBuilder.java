/*
 * Builds the injector for a TripSummaryFragment and owns the view-model holder it shares with that
 * injector. create lazily makes viewModel an InjectorHolder(15) and requires that setTarget stored
 * a fragment. It then returns LazyViewModelInjector for index 0, FragmentMembersInjector for 1, or
 * DialogMembersInjector for any other value, each given this builder. The same logic exists for
 * TripMapFragment and CategoryListFragment in the two sibling builders.
 */
package app.di;

import component.ComponentBase;

import app.guide.callbacks.TripSummaryFragment;
import injector.ProviderBase;
import holder.InjectorHolder;
import dagger.MembersInjector;
import O.FloatRangeCalculator;

public final class ViewModelBuilder extends ProviderBase {
    /**
     * Filled on the first create call, even one that then throws, and kept for later calls, so
     * repeated create calls hand out injectors that share one holder.
     */
    public InjectorHolder viewModel;
    /**
     * Set by setTarget; create only checks it for null.
     */
    public TripSummaryFragment object;
    public final int index;
    /**
     * Must be a ComponentBase. create casts it for every index.
     */
    public final MembersInjector injector;

    public ViewModelBuilder(MembersInjector membersInjector, int i) {
        super();
        this.index = i;
        this.injector = membersInjector;
    }

    @Override
    public final MembersInjector create() {
        // Example: FragmentBuilderProvider case 4 passes index 0, so its builders always reach the
        // LazyViewModelInjector branch.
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
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripSummaryFragment.class, new StringBuilder(), " must be set"));
                }
                if (this.viewModel == null) {
                    this.viewModel = new InjectorHolder(15);
                }
                if (this.object == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(TripSummaryFragment.class, new StringBuilder(), " must be set"));
                }
                return new DialogMembersInjector((ComponentBase) this.injector, this);
            }
            if (this.viewModel == null) {
                this.viewModel = new InjectorHolder(15);
            }
            if (this.object == null) {
                throw new IllegalStateException(FloatRangeCalculator.withClassName(TripSummaryFragment.class, new StringBuilder(), " must be set"));
            }
            return new FragmentMembersInjector((ComponentBase) this.injector, this);
        } else if (this.viewModel == null) {
            this.viewModel = new InjectorHolder(15);
        }
        // LazyViewModelInjector copies viewModel in its constructor, which is why the holder is
        // made before this point. That constructor gives the injector its TripSummaryFragment
        // case, index 0.
        if (this.object != null) {
            return new LazyViewModelInjector((ComponentBase) this.injector, this);
        }
        throw new IllegalStateException(FloatRangeCalculator.withClassName(TripSummaryFragment.class, new StringBuilder(), " must be set"));
    }

    @Override
    public final void setTarget(Object obj) {
        // Every index stores the fragment the same way: getClass turns a null target into
        // NullPointerException, a wrong type fails the cast, and in both cases object is left
        // unchanged.
        int i = this.index;
        TripSummaryFragment object;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    object = (TripSummaryFragment) obj;
                    object.getClass();
                    this.object = object;
                    return;
                }
                object = (TripSummaryFragment) obj;
                object.getClass();
                this.object = object;
                return;
            }
            object = (TripSummaryFragment) obj;
            object.getClass();
            this.object = object;
            return;
        }
        object = (TripSummaryFragment) obj;
        object.getClass();
        this.object = object;
    }
}
