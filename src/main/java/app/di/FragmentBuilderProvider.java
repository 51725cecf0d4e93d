package app.di;

import component.ComponentBase;

import javax.inject.Provider;

/**
 * Hands out a new builder on each call. Every builder gets sub-index 0 and the same
 * ComponentBase; index 5 and above give ViewModelInjectorBuilder.
 */
public final class FragmentBuilderProvider implements Provider {
    public final int index;
    public final ComponentBase presenter;

    public FragmentBuilderProvider(ComponentBase providerSwitch, int i) {
        this.index = i;
        this.presenter = providerSwitch;
    }

    @Override
    public final Object get() {
        switch (this.index) {
            case 0:
                return new ViewModelSwitchFactory(this.presenter, 0);
            case 1:
                return new LifecycleSwitchFactory(this.presenter, 0);
            case 2:
                return new ServiceBuilder(this.presenter, 0);
            case 3:
                return new FragmentViewModelBuilder(this.presenter, 0);
            case 4:
                return new ViewModelBuilder(this.presenter, 0);
            default:
                return new ViewModelInjectorBuilder(this.presenter, 0);
        }
    }
}
