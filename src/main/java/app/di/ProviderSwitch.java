/*
 * Returns a new object on each get() around one MultiRoleHelper. Kind 0 gives
 * InjectorSwitchFactory kind 2 (GuideFragment2), kind 2 gives kind 1 (TripMapFragment), and any
 * other kind gives kind 0 (TripSummaryFragment). Kind 1 gives ActivityBuilder variant 2.
 */
package app.di;

import app.event.MultiRoleHelper;
import javax.inject.Provider;

public final class ProviderSwitch implements Provider {
    // Selects which object get() returns.
    public final int kind;
    public final MultiRoleHelper module;

    public ProviderSwitch(MultiRoleHelper multiRoleHelper, int i) {
        this.kind = i;
        this.module = multiRoleHelper;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new InjectorSwitchFactory(this.module, 2);
            case 1:
                return new ActivityBuilder(2, this.module);
            case 2:
                return new InjectorSwitchFactory(this.module, 1);
            default:
                return new InjectorSwitchFactory(this.module, 0);
        }
    }
}
