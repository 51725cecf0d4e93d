/*
 * Returns a fresh factory or builder on each get(), all built on the same ComponentBase with
 * variant 1. Kind 0 gives a ViewModelSwitchFactory whose create() yields FragmentMembersInjector.
 * Kind 1 gives a LifecycleSwitchFactory whose create() yields ViewModelMembersInjector. Remaining
 * kinds give ServiceBuilder, FragmentViewModelBuilder, ViewModelBuilder or
 * ViewModelInjectorBuilder.
 */
package app.di;

import component.ComponentBase;
import javax.inject.Provider;

public final class ProviderSwitch2 implements Provider {
    // Selects which factory get() returns.
    public final int kind;
    public final ComponentBase module;

    public ProviderSwitch2(ComponentBase componentBase, int i) {
        this.kind = i;
        this.module = componentBase;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ViewModelSwitchFactory(this.module, 1);
            case 1:
                return new LifecycleSwitchFactory(this.module, 1);
            case 2:
                return new ServiceBuilder(this.module, 1);
            case 3:
                return new FragmentViewModelBuilder(this.module, 1);
            case 4:
                return new ViewModelBuilder(this.module, 1);
            default:
                return new ViewModelInjectorBuilder(this.module, 1);
        }
    }
}
