/*
 * Returns a new object per get() around one TransportRequest. Kind 0 gives an
 * InjectorSwitchFactory of kind 3, whose create() returns a StopHolder for NewsListFragment. Any
 * other kind gives an ActivityBuilder of variant 6.
 */
package app.di;

import javax.inject.Provider;
import transport.TransportRequest;

public final class ProviderSwitch3 implements Provider {
    // Selects which object get() returns.
    public final int kind;
    public final TransportRequest module;

    public ProviderSwitch3(TransportRequest transportRequest, int i) {
        this.kind = i;
        this.module = transportRequest;
    }

    @Override // javax.inject.Provider
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new InjectorSwitchFactory(this.module, 3);
            default:
                return new ActivityBuilder(6, this.module);
        }
    }
}
