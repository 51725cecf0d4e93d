/*
 * Mirrors ProviderSwitch2 with variant 2 instead of 1, returning a fresh object per get(). Kind 0
 * gives a ViewModelSwitchFactory whose create() returns DialogMembersInjector. Kind 1 gives a
 * LifecycleSwitchFactory whose create() returns ServiceMembersInjector2. The rest give the four
 * builder types.
 */
package app.di;

import component.ComponentBase;
import javax.inject.Provider;

public final class ProviderSwitch5 implements Provider {
    // Selects which factory get() returns.
    public final int kind;
    public final ComponentBase module;

    public ProviderSwitch5(ComponentBase componentBase, int i) {
        this.kind = i;
        this.module = componentBase;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ViewModelSwitchFactory(this.module, 2);
            case 1:
                return new LifecycleSwitchFactory(this.module, 2);
            case 2:
                return new ServiceBuilder(this.module, 2);
            case 3:
                return new FragmentViewModelBuilder(this.module, 2);
            case 4:
                return new ViewModelBuilder(this.module, 2);
            default:
                return new ViewModelInjectorBuilder(this.module, 2);
        }
    }
}
