package app.di;

import injector.MembersInjector;
import provider.DependencyProvider;
import stops.StopHolder;

/**
 * The source must be a StopHolder, or get() throws ClassCastException. The two kinds differ only
 * in the number passed to ActivityBuilder, and each call builds a new object.
 */
public final class ProviderSwitch4 implements DependencyProvider {
    // Selects which builder variant get() returns.
    public final int kind;
    public final MembersInjector source;

    public ProviderSwitch4(MembersInjector membersInjector, int i) {
        this.kind = i;
        this.source = membersInjector;
    }

    @Override // provider.DependencyProvider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ActivityBuilder(8, (StopHolder) this.source);
            default:
                return new ActivityBuilder(14, (StopHolder) this.source);
        }
    }
}
