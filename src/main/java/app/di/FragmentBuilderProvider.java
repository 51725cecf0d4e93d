package app.di;

import provider.DependencyProvider;
import switching.ProviderSwitch;

/**
 * Hands out a new builder on each call. Every builder gets sub-index 0 and the same
 * ProviderSwitch; index 5 and above give ViewModelInjectorBuilder.
 */
public final class FragmentBuilderProvider implements DependencyProvider {
    public final int index;
    public final ProviderSwitch presenter;

    public FragmentBuilderProvider(ProviderSwitch providerSwitch, int i) {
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
