/*
 * Returns a new ActivityBuilder per get(): variant 8 for kind 0, 14 otherwise. source is cast to
 * StopHolder on every call, so any other MembersInjector fails with ClassCastException at get(),
 * not at construction.
 */
package app.di;

import dagger.MembersInjector;
import javax.inject.Provider;
import stop.StopHolder;

public final class ProviderSwitch4 implements Provider {
    // Selects which builder variant get() returns.
    public final int kind;
    public final MembersInjector source;

    public ProviderSwitch4(MembersInjector membersInjector, int i) {
        this.kind = i;
        this.source = membersInjector;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ActivityBuilder(8, (StopHolder) this.source);
            default:
                return new ActivityBuilder(14, (StopHolder) this.source);
        }
    }
}
