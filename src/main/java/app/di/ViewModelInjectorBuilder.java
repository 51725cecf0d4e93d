/*
 * Builds the injector for a CategoryListFragment along with the view-model holder shared with it.
 * Each create call ensures viewModel is an InjectorHolder(15), then insists that setTarget stored
 * a fragment. It then returns LazyViewModelInjector for index 0, FragmentMembersInjector for 1 and
 * DialogMembersInjector for anything else, each built from the ComponentBase and this builder.
 */
package app.di;

import component.ComponentBase;

import app.event.CategoryListFragment;
import injector.ProviderBase;
import holder.InjectorHolder;
import dagger.MembersInjector;
import O.FloatRangeCalculator;

public final class ViewModelInjectorBuilder extends ProviderBase {
    /**
     * Created on the first create call, including one that then throws, and not replaced
     * afterwards; all injectors from this builder share it.
     */
    public InjectorHolder viewModel;
    /**
     * Target from setTarget, tested only for null by create.
     */
    public CategoryListFragment object;
    public final int index;
    /**
     * Must be a ComponentBase, because every branch of create casts it.
     */
    public final MembersInjector injector;

    public ViewModelInjectorBuilder(MembersInjector membersInjector, int i) {
        super();
        this.index = i;
        this.injector = membersInjector;
    }

    @Override
    public final MembersInjector create() {
        // Example: the default case of FragmentBuilderProvider passes index 0, so its builders
        // always reach the LazyViewModelInjector branch.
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
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(CategoryListFragment.class, new StringBuilder(), " must be set"));
                }
                if (this.viewModel == null) {
                    this.viewModel = new InjectorHolder(15);
                }
                if (this.object == null) {
                    throw new IllegalStateException(FloatRangeCalculator.withClassName(CategoryListFragment.class, new StringBuilder(), " must be set"));
                }
                return new DialogMembersInjector((ComponentBase) this.injector, this);
            }
            if (this.viewModel == null) {
                this.viewModel = new InjectorHolder(15);
            }
            if (this.object == null) {
                throw new IllegalStateException(FloatRangeCalculator.withClassName(CategoryListFragment.class, new StringBuilder(), " must be set"));
            }
            return new FragmentMembersInjector((ComponentBase) this.injector, this);
        } else if (this.viewModel == null) {
            this.viewModel = new InjectorHolder(15);
        }
        // The holder exists by now because LazyViewModelInjector reads viewModel when constructed.
        // This constructor selects the injector's CategoryListFragment case, index 2.
        if (this.object != null) {
            return new LazyViewModelInjector((ComponentBase) this.injector, this);
        }
        throw new IllegalStateException(FloatRangeCalculator.withClassName(CategoryListFragment.class, new StringBuilder(), " must be set"));
    }

    @Override
    public final void setTarget(Object obj) {
        // All branches store the fragment identically: a null triggers NullPointerException
        // through getClass, a wrong class triggers ClassCastException, and in either case object
        // stays as it was.
        int i = this.index;
        CategoryListFragment object;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    object = (CategoryListFragment) obj;
                    object.getClass();
                    this.object = object;
                    return;
                }
                object = (CategoryListFragment) obj;
                object.getClass();
                this.object = object;
                return;
            }
            object = (CategoryListFragment) obj;
            object.getClass();
            this.object = object;
            return;
        }
        object = (CategoryListFragment) obj;
        object.getClass();
        this.object = object;
    }
}
